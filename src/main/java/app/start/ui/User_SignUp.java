/*
 * Controls the sign-up form. It hides the progress bar, then gives User__SignUp the name, email
 * and phone fields, the progress bar, both password fields, the register button and the message
 * label in three setupUI calls before setActions attaches the behavior. goBack returns to the
 * NO_USER_FOUND screen.
 */
package app.start.ui;

import app.start.util.User__SignUp;
import app.start.util.Xmls;

import fxapp.ui.screen.Switcher;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;

public class User_SignUp implements Initializable, Xmls{

    /**
     *
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // The bar is hidden at start so it appears only once the helper shows it.
        progress.setVisible(false);
        setupUI();
    }

    private void setupUI() {
        utils = new User__SignUp();
        utils.setupUI(tf_name, tf_email, tf_phone);
        utils.setupUI(progress, tf_password, tf_password2, btn_Register);
        utils.setupUI(l_message);
        // setActions comes after every setupUI call, so the helper holds all the controls before
        // any action is attached.
        utils.setActions();
    }
    
    @FXML
    private void goBack(ActionEvent event) {
        Switcher.show(NO_USER_FOUND);
    }
    
    User__SignUp utils;

    @FXML
    private GridPane rootPane;
    @FXML
    private ProgressBar progress;
    @FXML
    private PasswordField tf_password;
    @FXML
    private TextField tf_name;
    @FXML
    private TextField tf_email;
    @FXML
    private TextField tf_phone;
    @FXML
    private PasswordField tf_password2;
    @FXML
    private Button btn_Register;
    @FXML
    private Label l_message;

    
}
