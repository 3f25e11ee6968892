/*
 * Shown when no stored user exists. Its only behavior is openSignUp, which passes
 * REGISTER_USER_ONLINE to Switcher.show; the injected layout and buttons get no code here.
 */
package app.start.ui;

import app.start.util.Xmls;

import com.jfoenix.controls.JFXButton;

import fxapp.ui.screen.Switcher;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.layout.GridPane;

public class User_NotFound implements Initializable, Xmls {

    /**
     *
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {
    }

    @FXML
    private void openSignUp(ActionEvent event) {
        Switcher.show(REGISTER_USER_ONLINE);
    }

    @FXML
    private GridPane rootPane;
    @FXML
    private JFXButton btn_NewUser;
    @FXML
    private JFXButton btn_HaveAccount;
    @FXML
    private JFXButton btn_ConnectNetwork;

}
