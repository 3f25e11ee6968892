/*
 * FXML controller for the change-fiscal-year screen. It holds the year field, the proceed button
 * and the read-only checkbox, and only hands them to FY_Change, which attaches the action and
 * reads their values; initialize does nothing.
 */
package app.fyear;

import com.jfoenix.controls.JFXButton;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;

public class Ctrlr__FY_Change implements Initializable {

    @FXML
    private GridPane root;
    @FXML
    private TextField tf_fyear;
    @FXML
    private JFXButton btn_proceed;
    @FXML
    private CheckBox chk_readOnly;

    @Override
    public void initialize(URL url, ResourceBundle rb) {
    }

    public TextField getTf_fyear() {
        return tf_fyear;
    }

    public JFXButton getBtn_proceed() {
        return btn_proceed;
    }

    /**
     * When this box is selected, FY_Change opens the year with DATA_UPDATE_ENABLED set to false.
     */
    public CheckBox getCheckBox() {
        return chk_readOnly;
    }

}
