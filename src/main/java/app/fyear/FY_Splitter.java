/*
 * Screen for the split, merge and closing jobs. The constructor loads the FXML and binds Enter on
 * each of the three buttons. Each press starts a fresh worker thread running the matching job,
 * since a Task runs only once. Every job reads the source and destination year fields from the
 * controller, and brackets its work with setRunning(true) and setRunning(false) to show progress
 * and lock the buttons.
 */
package app.fyear;

import app.start.util.Xmls;

import fxapp.ui.action.BtnKey;
import fxapp.ui.screen.InternalScreen;

import javafx.concurrent.Task;

public class FY_Splitter extends InternalScreen {

    Ctrlr__FYSplit ctrlr;

    public FY_Splitter() {
        super(Xmls.SPLIT_F_YEAR);
        setAction();
    }

    private void setAction() {

        ctrlr = getLoader().getController();

        BtnKey btnSplit = new BtnKey(ctrlr.getBtnSplit());
        BtnKey btnMerge = new BtnKey(ctrlr.getBtnMerge());
        BtnKey btnClosing = new BtnKey(ctrlr.getBtnClosing());

        btnMerge.onEnter(() -> {
            Task task = new Task<Integer>() {
                @Override
                protected Integer call() throws Exception {
                    merge();
                    return 0;
                }
            };
            new Thread(task).start();
        });

        btnSplit.onEnter(() -> {
            Task task = new Task<Integer>() {
                @Override
                protected Integer call() throws Exception {
                    split();
                    return 0;
                }
            };

            new Thread(task).start();

        });

        btnClosing.onEnter(() -> {
            Task task = new Task<Integer>() {
                @Override
                protected Integer call() throws Exception {
                    closing();
                    return 0;
                }
            };

            new Thread(task).start();
        });

    }

    /**
     * The source is the previous-year field and the destination is the current-year field, as
     * filled by the controller.
     */
    private void split() {
        ctrlr.setRunning(true);
        String src = ctrlr.getTF_SrcFY().getText();
        String dest = ctrlr.getTF_DestFY().getText();
        System.out.println("split started..");
        Data_Splitter split = new Data_Splitter(src, dest).setUI(ctrlr.getL_message());
        split.split();

        ctrlr.setRunning(false);
    }

    private void merge() {
        ctrlr.setRunning(true);
        String src = ctrlr.getTF_SrcFY().getText();
        String dest = ctrlr.getTF_DestFY().getText();

        Data_Marge marge = new Data_Marge(src, dest).setUI(ctrlr.getL_message());
        marge.marge();

        ctrlr.setRunning(false);
    }

    /**
     * Carries the source year's closing stock into the destination year's opening stock.
     * Marge_Closing switches the server between the two years to do this.
     */
    private void closing() {
        ctrlr.setRunning(true);
        String src = ctrlr.getTF_SrcFY().getText();
        String dest = ctrlr.getTF_DestFY().getText();

        Marge_Closing marge = new Marge_Closing(src, dest).setUI(ctrlr.getL_message());
        marge.merge();

        ctrlr.setRunning(false);
    }

}
