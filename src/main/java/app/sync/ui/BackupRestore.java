/*
 * Backup and restore screen: the constructor loads the form, takes its controls from the
 * controller and attaches the button actions. The backup and browse buttons, progress bar, message
 * label, location field and checkbox are handed to Utils__BackupRestore, which runs the work on
 * background threads; this class only starts that work and lets the user pick a folder.
 */
package app.sync.ui;

import app.sync.ctrlr.Ctrlr__BackupRestore;

import fxapp.ui.screen.InternalScreen;

import java.io.File;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.stage.DirectoryChooser;

public class BackupRestore extends InternalScreen {

    Button btn_restore_online;
    Button btn_start_backup;
    Button btn_change_location;
    CheckBox cb_send_to_server;
    TextField tf_backup_location;
    TextField tf_fy;
    ProgressBar progress;
    Label lMessage;

    Ctrlr__BackupRestore ctrlr;

    Utils__BackupRestore util;

    public BackupRestore() {
        super("/app/sync/ctrlr/backup_restore.fxml", true);
        init();
        setAction();

    }

    private void init() {
        ctrlr = getLoader().getController();

        btn_change_location = ctrlr.getBtn_change_location();

        btn_restore_online = ctrlr.getBtn_restore_online();
        // Restore starts disabled, so its action below fires only once something enables the
        // button.
        btn_restore_online.setDisable(true);
        btn_start_backup = ctrlr.getBtn_start_backup();
        tf_backup_location = ctrlr.getTf_backup_location();
        cb_send_to_server = ctrlr.getCb_send_to_server();

        progress = ctrlr.getPBar();
        lMessage = ctrlr.getMsgLabel();

        util = new Utils__BackupRestore();
        // Both setupUI calls run here, before any button action can call into util.
        util.setupUI(btn_start_backup, btn_change_location, progress);
        util.setupUI(lMessage, tf_backup_location, cb_send_to_server);

    }

    private void setAction() {

        btn_start_backup.setOnAction((e) -> {
            // The location is read when the button is pressed, so a folder chosen just before is
            // the one used.
            util.runBackup(tf_backup_location.getText());
        });

        btn_change_location.setOnAction((e) -> {
            processFile();
        });

        btn_restore_online.setOnAction((e) -> {
            util.runRestore();
        });
    }

    private void processFile() {
        DirectoryChooser directoryChooser = new DirectoryChooser();
        directoryChooser.setTitle("Open File");
        File selectedFile = directoryChooser.showDialog(this.getScene().getWindow());

        // showDialog returns null when the user cancels, which leaves the field unchanged.
        if (selectedFile != null) {
            String path = selectedFile.getAbsolutePath();
            System.out.println(path);
            Platform.runLater(() -> {
                tf_backup_location.setText(path);
            });
        }

    }

}
