package fxapp.ui.screen;

import javafx.scene.layout.StackPane;

/**
 * Holds the main screen's desktop and opens internal screens on it.
 */
public class Screen {

    static final Screen SCREEN = new Screen();
    StackPane desktop;

    public static Screen get() {
        return SCREEN;
    }

    public void setHolder(StackPane desktop) {
        this.desktop = desktop;
    }

    public StackPane getHolder() {
        return desktop;
    }

    public static void open(InternalScreen screen) {
        SCREEN.desktop.getChildren().add(screen);
        screen.requestFocus();
    }
}
