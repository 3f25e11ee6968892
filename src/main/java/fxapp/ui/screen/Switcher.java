/*
 * Keeps one static holder pane, found once by CSS selector, and replaces all its children with a
 * freshly loaded view on each show.
 */
package fxapp.ui.screen;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * Swaps whole views in the holder of the start window.
 */
public class Switcher {

    static Pane holder;

    public static void setHolder(Pane root, String selector) {
        holder = (Pane) root.lookup(selector);
    }

    public static void show(String fxml) {
        try {
            Node view = FXMLLoader.load(Switcher.class.getResource(fxml));
            holder.getChildren().setAll(view);
        } catch (IOException ex) {
            // On a load failure the current view stays.
            System.out.println("Cannot load " + fxml + ": " + ex);
        }
    }
}
