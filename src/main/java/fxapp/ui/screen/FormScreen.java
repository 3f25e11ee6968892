package fxapp.ui.screen;

import fxapp.ui.action.BtnKey;
import fxapp.ui.action.OnKeyAction;
import fxapp.ui.focus.TField;
import fxapp.ui.style.Labels;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.VBox;

/**
 * An entry screen: labelled fields in rows, chained by Enter, a Save button and a message.
 */
public class FormScreen extends InternalScreen {

    protected GridPane grid;
    protected Labels message;
    protected Button btnSave;
    TextField last;
    int rows;

    public FormScreen(String title) {
        super("/fxapp/ui/screen/form.fxml", true);
        grid = node("grid");
        btnSave = node("btn_save");
        message = new Labels(node("l_message"));
        ((Label) node("l_title")).setText(title);
    }

    protected TextField field(String label) {
        return row(label, new TextField());
    }

    protected <T extends Node> T row(String label, T node) {
        grid.addRow(rows++, new Label(label), node);
        if (node instanceof TextField) {
            if (last != null) {
                new TField(last).moveTo(node);
            }
            last = (TextField) node;
        }
        return node;
    }

    /**
     * Adds a node under the form, such as a table.
     */
    protected void below(Node node) {
        ((VBox) getChildren().get(0)).getChildren().add(node);
    }

    protected void onSave(OnKeyAction action) {
        if (last != null) {
            new TField(last).moveTo(btnSave);
        }
        new BtnKey(btnSave).onEnter(action);
    }

    /**
     * The field's number, or null after an error text when it is not one.
     */
    protected Double number(TextField tf, String name) {
        try {
            return Double.valueOf(tf.getText().trim());
        } catch (NumberFormatException ex) {
            message.setErrorText(name + " must be a number.");
            return null;
        }
    }
}
