/*
 * Drives the online sign-up form. The three setupUI overloads hand in the fields, the progress
 * bar, the button and the message label. setActions then chains focus from the name field through
 * the second password to Register, whose Enter key calls register. register checks the input on
 * the FX thread, then posts the new contact from a background thread. Back on the FX thread it
 * saves the user locally and switches to the configuration check screen.
 */
package app.start.util;

import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.sqlite.config.DB__User;
import fxapp.sqlite.models.SoftUser;
import fxapp.ui.action.BtnKey;
import fxapp.ui.focus.TField;
import fxapp.ui.screen.Switcher;
import fxapp.ui.style.Labels;

import java.util.Map;

import javafx.application.Platform;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;

public class User__SignUp {
    ProgressBar progress;
    PasswordField tf_password;
    TextField tf_name;
    
    TextField tf_email;
    
    TextField tf_phone;
    
    PasswordField tf_password2;
    
    Button btn_Register;

    public  void setupUI(TextField tf_name, TextField tf_email, TextField tf_phone){
        this.tf_name = tf_name;
        this.tf_email = tf_email;
        this.tf_phone = tf_phone;
    }
    public  void setupUI(ProgressBar progress, PasswordField tf_password,
            PasswordField tf_password2, Button btn_Register) {
        this.progress = progress;
        this.tf_password = tf_password;
        this.tf_password2 = tf_password2;
        this.btn_Register = btn_Register;
                
    }
    
    Labels message;

    public void setupUI(Label l_message) {
        this.message = new Labels(l_message);
    }

    public  void setActions(){
        // CHAIN THE FIELDS SO EACH ONE MOVES ON TO THE NEXT
        new TField(tf_name).moveTo(tf_email);
        new TField(tf_email, tf_name).moveTo(tf_phone);
        new TField(tf_phone, tf_email).moveTo(tf_password);
        new TField(tf_password, tf_phone).moveTo(tf_password2);
        new TField(tf_password2, tf_password).moveTo(btn_Register);
        new BtnKey(btn_Register).onEnter(() -> register());
    }

    /**
     * Registers the user on the CRM, keeps it as the soft user here and goes on with the start.
     */
    public void register() {
        SoftUser user = new SoftUser();
        // Name, email and phone are trimmed, so input of only spaces counts as empty below; the
        // password is kept as typed, spaces included.
        user.setName(tf_name.getText().trim());
        user.setEmail(tf_email.getText().trim());
        user.setPhone(tf_phone.getText().trim());
        user.setPassword(tf_password.getText());
        if (user.getName().isEmpty() || user.getEmail().isEmpty() || user.getPhone().isEmpty() || user.getPassword().isEmpty()) {
            message.setErrorText("Please fill in every field.");
            return;
        }
        // The second field is compared raw, so both entries must match exactly, including spaces.
        if (!user.getPassword().equals(tf_password2.getText())) {
            message.setErrorText("The passwords do not match.");
            return;
        }
        progress.setVisible(true);
        // The button stays disabled while the request runs, and the runLater block re-enables it
        // whatever the outcome.
        btn_Register.setDisable(true);
        new Thread(() -> {
            MySQLUpdater insert = new MySQLUpdater("CONTACTS").setColumns(Map.of("NAME", user.getName(),
                    "EMAIL", user.getEmail(), "PHONE", user.getPhone(), "PASSWORD", user.getPassword()));
            // The id from the insert response becomes the user's id; a value of 0 or less is
            // treated below as a failed registration.
            user.setId(insert.post(CommonUrls.DB_INSERT).getId());
            Platform.runLater(() -> {
                progress.setVisible(false);
                btn_Register.setDisable(false);
                // && skips the local save unless the server id is positive, and a bad id or a
                // failed save both show the same connection message.
                if (user.getId() > 0 && new DB__User().save(user)) {
                    Switcher.show(Xmls.CONFIG_CHECK);
                } else {
                    message.setErrorText("Cannot register. Please check the connection.");
                }
            });
        }).start();
    }
    
}
