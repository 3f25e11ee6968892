/*
 * Adds keyboard focus moves to a text field: Enter goes to a given next node, Up to the previous
 * field when one was given.
 */
package fxapp.ui.focus;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;

/**
 * Moves the focus on from a field with Enter, and back to the previous one with Up.
 */
public class TField {

    TextField field;
    TextField previous;

    public TField(TextField field) {
        this.field = field;
    }

    public TField(TextField field, TextField previous) {
        this.field = field;
        this.previous = previous;
    }

    public void gainDefaultFocus() {
        // Deferred with runLater, so the request comes after the current event and layout work.
        Platform.runLater(() -> field.requestFocus());
    }

    public void moveTo(Node next) {
        // addEventHandler adds rather than replaces, so each call stacks one more handler on the
        // field.
        field.addEventHandler(javafx.scene.input.KeyEvent.KEY_PRESSED, e -> {
            if (e.getCode() == KeyCode.ENTER) {
                next.requestFocus();
            } else if (e.getCode() == KeyCode.UP && previous != null) {
                previous.requestFocus();
            }
        });
    }
}
