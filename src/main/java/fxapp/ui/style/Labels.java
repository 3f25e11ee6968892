/*
 * Sets a label's text and one of three style classes, running on the FX thread directly or through
 * Platform.runLater from other threads.
 */
package fxapp.ui.style;

import javafx.application.Platform;
import javafx.scene.control.Label;

/**
 * Shows error, success and info texts in a label; callable from any thread.
 */
public class Labels {

    Label label;

    /**
     * Leaves label null; setLabel must be called before any text is shown.
     */
    public Labels() {
    }

    public Labels(Label label) {
        this.label = label;
    }

    public Labels setLabel(Label label) {
        this.label = label;
        return this;
    }

    public void setErrorText(String text) {
        show(text, "label_error");
    }

    public void setSuccessText(String text) {
        show(text, "label_success");
    }

    public void setInfoText(String text) {
        show(text, "label_info");
    }

    private void show(String text, String style) {
        Runnable r = () -> {
            label.setText(text);
            // Removing all three first leaves exactly one state class, so an error after a success
            // loses the success style.
            label.getStyleClass().removeAll("label_error", "label_success", "label_info");
            label.getStyleClass().add(style);
        };
        if (Platform.isFxApplicationThread()) {
            r.run();
        } else {
            Platform.runLater(r);
        }
    }
}
