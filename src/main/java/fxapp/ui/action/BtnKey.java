package fxapp.ui.action;

import javafx.scene.control.Button;

/**
 * Runs a button's action on Enter and on a click: a focused button fires its action on Enter itself.
 */
public class BtnKey {

    Button button;

    public BtnKey(Button button) {
        this.button = button;
    }

    public void onEnter(OnKeyAction action) {
        button.setOnAction(e -> action.run());
    }
}
