package fxapp.ui.action;

import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;

/**
 * Runs a button's action on Enter and on a click.
 */
public class BtnKey {

    Button button;

    public BtnKey(Button button) {
        this.button = button;
    }

    public void onEnter(OnKeyAction action) {
        button.setOnAction(e -> action.run());
        button.setOnKeyPressed(e -> {
            if (e.getCode() == KeyCode.ENTER) {
                action.run();
            }
        });
    }
}
