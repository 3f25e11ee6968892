/*
 * Runs the startup checks behind the progress screen and ends by switching to the screen the
 * stored state calls for. The chain is ReadSQLiteDatabase, LoadCompanyDetail, StartServer and
 * showGui, all on one worker thread. Each step stops early and shows a setup screen when its
 * condition fails: no soft user, a zero COMPANY_ID, or CheckFYear reporting no database. Static
 * Application fields set along the way carry the user id, validity and company data to the later
 * steps.
 */
package app.start.ui;

import app.db2.conn.DbServer;
import app.fyear.CheckFYear;
import app.start.util.Xmls;

import fxapp.conf.Application;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.sqlite.config.DB__User;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.sqlite.models.SoftUser;
import fxapp.sqlite.tables.check.CheckSQLiteDb;
import fxapp.ui.screen.Switcher;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;

import px.pubapp.tables.check.CheckTables;

public class CheckConfig implements Initializable, Xmls {

    private boolean SmoothProgress;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // The checks run off the FX thread so the indeterminate bar keeps animating while
                // SQLite and server work blocks.
                ReadSQLiteDatabase();
            }
        };
        new Thread(r).start();
    }

    private void ReadSQLiteDatabase() {
        Application.APP_NAME = "PUBAPP";

        // -1.0 makes the ProgressBar indeterminate; the change is queued with runLater because
        // this code runs on the worker thread.
        Platform.runLater(() -> Progress.setProgress(-1.0));
        CheckSQLiteDb st = new CheckSQLiteDb();
        st.checkDb();

        SoftUser user = new DB__User().Load_Soft_User();
        // Id 0 means no stored soft user, which sends the flow to NO_USER_FOUND and ends the chain
        // here.
        if (user.getId() == 0) {
            SmoothProgress = false;
            Platform.runLater(() -> {
                Switcher.show(NO_USER_FOUND);
                L_Message.setText("No database found");
            });

        } else {
            Application.PEASX_USER_ID = user.getId();
            Application.VALID_TILL = user.getValidTill();
            LoadCompanyDetail();

        }

    }

    private void LoadCompanyDetail() {
        DB__CompanyConfig loader = new DB__CompanyConfig();
        CompanyDetail company = loader.getDefaultCompany();
        // Only a company with a positive id is applied to the app data; COMPANY_ID is read right
        // after, and a value of 0 sends the user to registration.
        if (company.getId() > 0) {
            loader.setAppData(company);
        }

        if (Application.COMPANY_ID == 0) {
            SmoothProgress = false;
            Platform.runLater(() -> Switcher.show(REGISTER_COMPANY));
        } else {
            StartServer();
        }
    }

    /**
     * Steps 2 to 5 label the stages on L_Message. DbServer.connect and the table check both
     * complete on the calling thread before showGui switches screens.
     */
    public void StartServer() {
        showProgress(2);
        CheckFYear dfy = new CheckFYear();
        if (dfy.DatabaseExist()) {
            showProgress(3);
            System.out.println("Database exists");
            showProgress(4);
            DbServer.connect();
            System.out.println("Checking tables");
            new CheckTables().check();
            showProgress(5);
            showGui();

        } else {
            SmoothProgress = false;
            Platform.runLater(() -> Switcher.show(CREATE_F_YEAR));
        }
    }

    private void showGui() {

        // A USE_LOGIN value exactly three characters long routes through the login screen; any
        // other length goes straight to MAIN.
        if (Application.USE_LOGIN.length() == 3) {
            Platform.runLater(() -> Switcher.show(APP_LOGIN));
        } else {
            Platform.runLater(() -> Switcher.show(MAIN));
        }
    }

    /**
     * Codes outside 0 to 5 leave progMessage unchanged, so the previous text is shown again. The
     * value is copied into a local because the lambda needs an effectively final variable, and the
     * field may change before the queued update runs.
     */
    private void showProgress(int i) {
        switch (i) {
            case 0:
                progMessage = "Starting application";
                break;
            case 1:
                progMessage = "Loading company detail";
                break;
            case 2:
                progMessage = "Checking data";
                break;
            case 3:
                progMessage = "Starting server.";
                break;
            case 4:
                progMessage = "Checking data compatibility";
                break;
            case 5:
                progMessage = "Checking complete. Loading main interface";
                break;
        }

        String message = progMessage;
        Platform.runLater(() -> L_Message.setText(message));
    }

    private String progMessage = "";
    @FXML
    private Label L_Message;
    @FXML
    private ProgressBar Progress;

}
