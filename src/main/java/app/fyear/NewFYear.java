/*
 * FXML controller for creating a fiscal year. It fills the year field with today's fiscal year
 * label. Enter on proceed saves the year to Application and the company config on the FX thread. A
 * worker thread then deletes the version file, connects the server, and lets CheckTables create
 * the tables. Finally it opens the login screen or the main screen. Progress updates reach the
 * label and bar through Platform.runLater.
 */
package app.fyear;

import app.db2.conn.DbServer;
import app.start.util.Xmls;

import fxapp.conf.Application;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.ui.action.BtnKey;
import fxapp.ui.action.OnKeyAction;
import fxapp.ui.screen.Switcher;

import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;

import px.pubapp.tables.check.CheckTables;

public class NewFYear implements Initializable {

    @FXML
    private GridPane root;
    @FXML
    private TextField tf_fyear;
    @FXML
    private TextField tf_prevYear;
    @FXML
    private Label l_message;
    @FXML
    private Button btn_proceed;
    @FXML
    private ProgressBar progress;

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        loadDefault();
    }

    /**
     * The default comes from CheckFYear, for example "2023-24" in February 2024. The user may edit
     * it before pressing Enter.
     */
    private void loadDefault() {
        CheckFYear fY = new CheckFYear();
        tf_fyear.setText(fY.getFiscalYear());

        BtnKey key = new BtnKey(btn_proceed);
        key.onEnter(new OnKeyAction() {
            @Override
            public void run() {
                createNewYear();
            }
        });
    }

    /**
     * The trimmed year is stored and written to the config before the server starts. So the config
     * names the new year even if a later step fails.
     */
    private void createNewYear() {
        Application.FISCAL_YEAR = tf_fyear.getText().trim();
        new DB__CompanyConfig().UpdateFiscalYear(Application.FISCAL_YEAR, Application.COMPANY_ID);
        Task task = new Task<Integer>() {
            @Override
            protected Integer call() throws Exception {

                StartServer();

                CreateDatabase();

                showGui();

                return 0;
            }
        };

        new Thread(task).start();
    }

    /**
     * Only types 1 to 4 do anything; any other value is ignored. Each case shows an indeterminate
     * bar with its own message.
     */
    private void showProgress(int type) {
        switch (type) {
            case 1:
                Platform.runLater(() -> {
                    progress.setVisible(true);
                    progress.setProgress(-1.0);
                    l_message.setText("Preparing New Year");
                });
                break;
            case 2:
                Platform.runLater(() -> {
                    progress.setVisible(true);
                    progress.setProgress(-1.0);
                    l_message.setText("Starting Sever..");
                });
                break;
            case 3:
                Platform.runLater(() -> {
                    progress.setVisible(true);
                    progress.setProgress(-1.0);
                    l_message.setText("Preparing database");
                });
                break;
            case 4:
                Platform.runLater(() -> {
                    progress.setVisible(true);
                    progress.setProgress(-1.0);
                    l_message.setText("Preparing user interface");
                });
                break;
        }

    }

    /**
     * The single fixed version file is deleted before connecting. DbServer.connect then works with
     * the FISCAL_YEAR set in createNewYear.
     */
    public void StartServer() {
        showProgress(2);

        deleteDbVesrion();

        DbServer.connect();
    }

    /**
     * Type 4 is shown only after check() returns, just before the next screen opens.
     */
    private void CreateDatabase() {
        showProgress(3);
        CheckTables cdb = new CheckTables();
        cdb.check();
        showProgress(4);
    }

    /**
     * A USE_LOGIN value of exactly three characters opens the login screen; any other length opens
     * the main window.
     */
    private void showGui() {
        System.out.println(Application.USE_LOGIN);
        if (Application.USE_LOGIN.length() == 3) {
            openLogin();
        } else {
            openMainwin();
        }
    }

    /**
     * Switcher.show is wrapped in runLater because showGui runs on the worker thread.
     */
    private void openLogin() {
        Platform.runLater(() -> {
            System.out.println("OPening login info");
            Switcher.show(Xmls.APP_LOGIN);
        });
    }

    private void openMainwin() {

        Platform.runLater(() -> {
            System.out.println("OPening login info");
            Switcher.show(Xmls.MAIN);
        });

    }

    private void deleteDbVesrion() {
        String FILE_DBVERSION = "info/files/db_version.txt";

        File f = new File(FILE_DBVERSION);
        if (f.exists() && f.delete()) {
            System.out.println("db_version.txt is deleted");
        }

    }
}
