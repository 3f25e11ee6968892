/*
 * Screen that switches the open fiscal year. Pressing Enter on proceed runs change on a new worker
 * thread. change first checks that the year's folder exists under the working directory. It then
 * shuts the current server down, sets the chosen year and data-update mode in Application, and
 * reconnects. On a connection it notifies OnFYChange and closes the screen; with no connection it
 * puts the previous year and mode back.
 */
package app.fyear;

import app.db2.conn.DbServer;
import app.db2.conn.Kanexon;
import app.db2.query.DbObjects;
import app.start.util.Xmls;

import fxapp.company.db.Company;
import fxapp.conf.Application;
import fxapp.ui.action.BtnKey;
import fxapp.ui.screen.InternalScreen;

import java.io.File;
import java.sql.Connection;

import javafx.application.Platform;
import javafx.concurrent.Task;

public class FY_Change extends InternalScreen {

    Ctrlr__FY_Change ctrlr;
    OnFYChange onChange;

    public FY_Change(OnFYChange onChange) {
        super(Xmls.CHANGE_F_YEAR);
        this.onChange=onChange;
        init();
    }

    private void init() {

        ctrlr = getLoader().getController();

        BtnKey btnKey = new BtnKey(ctrlr.getBtn_proceed());
        // The work runs off the FX thread, started when Enter is pressed on proceed. A Task runs
        // only once, so each press builds its own; proceed is enabled again when it ends.
        btnKey.onEnter(() -> {
            ctrlr.getBtn_proceed().setDisable(true);
            Task t = new Task<Integer>() {
                @Override
                protected Integer call() throws Exception {
                    change();
                    Platform.runLater(() -> ctrlr.getBtn_proceed().setDisable(false));
                    return 0;
                }
            };
            new Thread(t).start();
        });

    }

    /**
     * A missing folder returns before anything is shut down, so the current year stays open. The
     * path is relative to user.dir and uses the field text exactly as typed.
     */
    private void change() {

        String userDir = System.getProperty("user.dir");
        File f = new File(userDir + File.separator + "data" + File.separator + Application.COMPANY_ID + File.separator + ctrlr.getTf_fyear().getText());
        if (!f.exists()) {
            System.out.println("File not found.");
            return;
        }

        shutDownCurrent();

        BootDatabase();

    }

    private void shutDownCurrent() {
        Kanexon cn = new Kanexon();
        cn.shutDownServer();
    }

    /**
     * The listener receives the new year before the company record is loaded and the screen
     * closed. An exception only gets printed, and the catch does not restore the saved year and
     * mode.
     */
    private void BootDatabase() {
        // The open year and mode, restored if the chosen year cannot be connected.
        String year = Application.FISCAL_YEAR;
        boolean updateEnabled = Application.DATA_UPDATE_ENABLED;
        try {

            Application.FISCAL_YEAR = ctrlr.getTf_fyear().getText();
            Application.DATA_UPDATE_ENABLED = !ctrlr.getCheckBox().isSelected();

            DbServer.connect();
            Connection conn = new Kanexon().db();

            if (conn != null) {
                onChange.newFY(Application.FISCAL_YEAR);
                Company comp = new DbObjects<>(Company.class).loadById(Application.COMPANY_ID);

                System.out.println(comp.getCompanyName());
                doDefaultClose();

            } else {
                System.out.println("No connection to database " + Application.FISCAL_YEAR);
                Application.FISCAL_YEAR = year;
                Application.DATA_UPDATE_ENABLED = updateEnabled;
            }

        } catch (Exception ex) {
            System.out.println(ex.toString());
        }

    }

}
