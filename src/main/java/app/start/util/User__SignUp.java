package app.start.util;

import fxapp.ui.focus.TField;

import javafx.scene.control.Button;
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
    
    public  void setActions(){
        // CHAIN THE FIELDS SO EACH ONE MOVES ON TO THE NEXT
        new TField(tf_name).moveTo(tf_email);
        new TField(tf_email, tf_name).moveTo(tf_phone);
        new TField(tf_phone, tf_email).moveTo(tf_password);
        new TField(tf_password, tf_phone).moveTo(tf_password2);
        new TField(tf_password2, tf_password).moveTo(btn_Register);
                

    }
    
}
