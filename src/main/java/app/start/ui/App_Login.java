/*
 * Controls the login screen. Initialization wires focus moves and Enter actions, shows a logo, and
 * starts a worker thread that prefills the user name from a local text file and saves the user
 * list from a remote pull. Login runs canProceed, which loads the user by the typed name, checks
 * the password, copies the user's name, access, employee id and PeasxId into static Application
 * fields and writes the name back to the file. Only then, and only for a positive id, does it
 * switch to MAIN and record the login.
 */
package app.start.ui;

import app.start.util.Xmls;

import com.jfoenix.controls.JFXButton;

import fxapp.conf.Application;
import fxapp.sqlite.config.DB__User;
import fxapp.sqlite.models.SoftUser;
import fxapp.ui.action.BtnKey;
import fxapp.ui.focus.TField;
import fxapp.ui.screen.Switcher;
import fxapp.ui.style.Labels;
import fxapp.users.http.Pull__Users;
import fxapp.users.model.User;
import fxapp.users.userDb.UserLoader;
import fxapp.users.userDb.UserLogin_Save;
import fxapp.users.userDb.User_Saver;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import org.apache.commons.io.FileUtils;

public class App_Login implements Initializable {

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        init();
    }

    private void init() {
        // Focus starts on the name field and each field passes it on toward the login button.
        new TField(tf_user_name).gainDefaultFocus();
        new TField(tf_user_name).moveTo(tf_password);
        new TField(tf_password, tf_user_name).moveTo(btn_login);

        // getResource returns null when the image is missing, which makes url.toString throw here.
        URL url = this.getClass().getResource(imagePath);
        Image image = new Image(url.toString());
        image_view.setImage(image);

        label = new Labels().setLabel(l_message);

        setActions();
        checkUsers();
    }

    private void checkUsers() {

        // The work runs on its own thread so file and network access do not block the UI; controls
        // are touched only through Platform.runLater.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // readFile runs first so the name field is filled before the slower user checks.
                readFile();
                checkLocal();
                checkRemote();
            }
        };
        new Thread(r).start();
    }

    private void checkLocal() {
        int total = new UserLoader().getUserCount();
        // With no local users at all, the remote pull is what supplies anyone to log in.
        if (total == 0) {
            checkRemote();
        }
    }

    private void checkRemote() {
        Pull__Users puller = new Pull__Users();
        puller.pullAll();

        ArrayList<User> uList = puller.getSoftUsers();
        new User_Saver().save(uList);
    }

    private void setActions() {
        // Both buttons act on Enter through BtnKey; cancel ends the JVM with status 0.
        new BtnKey(btn_login).onEnter(() -> Login());
        new BtnKey(btn_cancel).onEnter(() -> System.exit(0));
    }

    private void Login() {
        if (!canProceed()) {
            return;
        }

        label.setSuccessText("Signing in...");
        // canProceed has already rejected id 0, so this positive check only keeps a negative id
        // from reaching the main screen.
        if (user.getId() > 0) {
            Switcher.show(Xmls.MAIN);
            new UserLogin_Save().insert();
        }

    }

    private boolean canProceed() {
        boolean can = true;

        // Id 0 on the returned user is the not-found signal tested below.
        user = new UserLoader().loadByName(tf_user_name.getText());
        if (user.getId() == 0) {
            label.setErrorText("User name not found.");
            can = false;
        } else {
            String passWord = tf_password.getText();
            // The typed text must match exactly, case included.
            if (!user.getPassword().equals(passWord)) {
                label.setErrorText("Password is incorrect");
                can = false;
            } else {
                // These statics are set only on a correct password, so after a failed attempt they
                // keep their earlier values.
                Application.USERNAME = user.getUserName();
                Application.ACCESS = user.getAccess();
                Application.EMP_ID = user.getEmp_id();
                Application.PEASX_USER_ID = user.getPeasxId();
                System.out.println("PEASX: " + Application.PEASX_USER_ID);
                remember();
            }

        }
        return can;
    }

    /**
     * The file is overwritten with the typed name, so the next start prefills it through readFile.
     */
    private void remember() {
        String userName = tf_user_name.getText();
        File file = new File(FILENAME);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            FileUtils.writeStringToFile(file, userName);
        } catch (IOException ex) {
            System.err.println("Error: " + ex.toString());
        }
    }

    /**
     * On first run the file is created and seeded with the stored soft user's email; later runs
     * show whatever name the last successful login saved. FILENAME is relative, so it resolves
     * against the working directory; if its folders are absent, createNewFile throws and only an
     * error line is printed.
     */
    private void readFile() {
        SoftUser softUser = new DB__User().Load_Soft_User();
        File file = new File(FILENAME);
        try {
            if (!file.exists()) {
                file.createNewFile();
                FileUtils.writeStringToFile(file, softUser.getEmail());
                Platform.runLater(() -> tf_user_name.setText(softUser.getEmail()));
            } else {
                String str = FileUtils.readFileToString(new File(FILENAME));
                Platform.runLater(() -> tf_user_name.setText(str));
            }
        } catch (IOException ex) {
            System.err.println("Error: " + ex.toString());
        }
    }

    String imagePath = "/app/img/pubapp.png";
    Labels label;
    User user;
    String FILENAME = "info/files/soft_user.txt";

    @FXML
    private ImageView image_view;
    @FXML
    private TextField tf_user_name;
    @FXML
    private TextField tf_password;
    @FXML
    private JFXButton btn_login;
    @FXML
    private JFXButton btn_cancel;
    @FXML
    private ProgressBar progress;
    @FXML
    private Label l_message;

}
