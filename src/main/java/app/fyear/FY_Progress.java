/*
 * Turns a numeric progress code into a styled message on a label. show can be called from any
 * thread, because the label is updated through Platform.runLater. A code outside the six constants
 * leaves the label unchanged.
 */
package app.fyear;

import fxapp.ui.style.Labels;

import javafx.application.Platform;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;

public class FY_Progress {

    public FY_Progress(ProgressBar pBar, Label lMessage) {
        this.pBar = pBar;
        this.lMessage = lMessage;
    }

    public FY_Progress(Label lMessage) {
        this.lMessage = lMessage;
    }

    /**
     * The Labels wrapper is built on the calling thread, and only the text change is deferred to
     * the FX thread. For example, show(FY_MERGED_OK) sets "Fiscal year merged successfully." in
     * success style. Codes 1, 2 and 5 use error style; 0 and 3 use info style.
     */
    public void show(int progress) {

        Labels lbl = new Labels(lMessage);

        Platform.runLater(() -> {

            switch (progress) {
                case FY_Progress.INITIALIZEING:
                    lbl.setInfoText("Initializing..");
                    break;
                case FY_Progress.FY_ALREADY_EXISTS:
                    lbl.setErrorText("Target fiscal year already exists.");
                    break;
                case FY_Progress.FY_NOT_FOUND:
                    lbl.setErrorText("Source year not found.");
                    break;
                case FY_Progress.FY_MERGING:
                    lbl.setInfoText("Please wait while data is being merged...");
                    break;
                case FY_Progress.FY_MERGED_OK:
                    lbl.setSuccessText("Fiscal year merged successfully.");
                    break;
                case FY_Progress.FY_MERGED_FAIL:
                    lbl.setErrorText("Failed to merge data. Unknown Error.");
                    break;
            }

        });

    }

    ProgressBar pBar;
    Label lMessage;

    /**
     * These values matter only as switch keys, so they must stay distinct.
     */
    public static final int INITIALIZEING = 0;
    public static final int FY_ALREADY_EXISTS = 1;
    public static final int FY_NOT_FOUND = 2;
    public static final int FY_MERGING = 3;
    public static final int FY_MERGED_OK = 4;
    public static final int FY_MERGED_FAIL = 5;
}
