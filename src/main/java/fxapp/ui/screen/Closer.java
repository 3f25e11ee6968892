package fxapp.ui.screen;

import javafx.scene.layout.StackPane;

/**
 * Closes the screen on top of the desktop.
 */
public class Closer {

    StackPane desktop;

    public Closer(StackPane desktop) {
        this.desktop = desktop;
    }

    public void close() {
        int count = desktop.getChildren().size();
        if (count > 0) {
            desktop.getChildren().remove(count - 1);
        }
    }
}
