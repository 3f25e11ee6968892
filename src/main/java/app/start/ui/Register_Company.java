/*
 * Drives the form for registering a company. Enter on the save button rejects a blank name or
 * city. Otherwise a worker thread sends the company and the stored soft user to Req__CompanySave.
 * Back on the FX thread, a positive returned id followed by a successful local save restarts the
 * configuration check.
 */
package app.start.ui;

import app.start.util.Xmls;

import com.jfoenix.controls.JFXButton;

import fxapp.company.crm.Req__CompanySave;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.sqlite.config.DB__User;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.ui.action.BtnKey;
import fxapp.ui.focus.TField;
import fxapp.ui.screen.Switcher;
import fxapp.ui.style.Labels;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;

/**
 * Registers the first company on the CRM and keeps it here as the default one.
 */
public class Register_Company implements Initializable, Xmls {

    @Override
    public void initialize(URL location, ResourceBundle resources) {
        // Focus starts on the name field and moves through the city field to the save button.
        new TField(tf_name).gainDefaultFocus();
        new TField(tf_name).moveTo(tf_city);
        new TField(tf_city, tf_name).moveTo(btn_save);
        new BtnKey(btn_save).onEnter(() -> register());
    }

    private void register() {
        Labels label = new Labels(l_message);
        CompanyDetail company = new CompanyDetail();
        company.setName(tf_name.getText().trim());
        company.setCity(tf_city.getText().trim());
        // The company is flagged as default with the value 1 before it is sent or saved.
        company.setIsDefault(1);
        // The trim comes first, so input made only of spaces counts as empty.
        if (company.getName().isEmpty() || company.getCity().isEmpty()) {
            label.setErrorText("Please enter the company name and city.");
            return;
        }
        // The button stays disabled while the request runs, so another Enter cannot start a
        // parallel registration; both outcomes re-enable it.
        progress.setVisible(true);
        btn_save.setDisable(true);
        new Thread(() -> {
            company.setId(new Req__CompanySave().register(company, new DB__User().Load_Soft_User()));
            Platform.runLater(() -> {
                progress.setVisible(false);
                btn_save.setDisable(false);
                // && short-circuits, so a non-positive id skips the local save; either failure
                // shows the same connection message.
                if (company.getId() > 0 && new DB__CompanyConfig().save(company)) {
                    // Showing CONFIG_CHECK reruns the whole startup check chain from the
                    // beginning.
                    Switcher.show(CONFIG_CHECK);
                } else {
                    label.setErrorText("Cannot register the company. Please check the connection.");
                }
            });
        }).start();
    }

    @FXML
    private TextField tf_name;
    @FXML
    private TextField tf_city;
    @FXML
    private JFXButton btn_save;
    @FXML
    private ProgressBar progress;
    @FXML
    private Label l_message;
}
