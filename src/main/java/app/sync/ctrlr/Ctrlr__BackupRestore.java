/*
 * JavaFX controller for the backup and restore form: the loader injects each @FXML field from the
 * element with the matching id, initialize pre-fills the fiscal-year and backup-location fields
 * from Application, and the getters hand the controls to the screen class that wires their
 * actions.
 */
package app.sync.ctrlr;

import com.jfoenix.controls.JFXButton;

import fxapp.conf.Application;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;

public class Ctrlr__BackupRestore implements Initializable {

    /*
     GET controls
     */
    @FXML
    private Button btn_restore_online;

    @FXML
    private Button btn_start_backup;

    @FXML
    private Button btn_change_location;

    @FXML
    private CheckBox cb_send_to_server;

    @FXML
    private TextField tf_backup_location;

    @FXML
    private TextField tf_fy;

    @FXML
    private JFXButton btn_close;

    @FXML
    private ProgressBar progress;

    @FXML
    private Label l_message;

    /**
     * Called by the loader once injection is done, so every field is set by the time init reads
     * them.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        init();
    }

    private void init() {
        tf_fy.setText(Application.FISCAL_YEAR);
        tf_backup_location.setText(Application.LOCAL_BACKUP_DIRECTORY);
    }

    public Button getBtn_restore_online() {
        return btn_restore_online;
    }

    public Button getBtn_start_backup() {
        return btn_start_backup;
    }

    public Button getBtn_change_location() {
        return btn_change_location;
    }

    public CheckBox getCb_send_to_server() {
        return cb_send_to_server;
    }

    public TextField getTf_backup_location() {
        return tf_backup_location;
    }

    public TextField getTf_fy() {
        return tf_fy;
    }

    /**
     * Getter names differ from the field names here: getPBar returns progress and getMsgLabel
     * returns l_message.
     */
    public ProgressBar getPBar() {
        return progress;
    }

    public Label getMsgLabel() {
        return l_message;
    }

}
