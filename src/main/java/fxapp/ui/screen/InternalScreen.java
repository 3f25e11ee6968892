package fxapp.ui.screen;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.control.Button;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;

/**
 * A screen that opens on the main screen's desktop, loaded from a view.
 */
public class InternalScreen extends StackPane {

    FXMLLoader loader;

    public InternalScreen(String fxml) {
        loader = new FXMLLoader(getClass().getResource(fxml));
        try {
            getChildren().add(loader.load());
        } catch (IOException ex) {
            throw new IllegalStateException("Cannot load " + fxml, ex);
        }
        setMaxSize(USE_PREF_SIZE, USE_PREF_SIZE);
    }

    /**
     * With closeButton the view's #btn_close closes the screen.
     */
    public InternalScreen(String fxml, boolean closeButton) {
        this(fxml);
        Button close = node("btn_close");
        if (closeButton && close != null) {
            close.setOnAction(e -> doDefaultClose());
        }
    }

    public FXMLLoader getLoader() {
        return loader;
    }

    /**
     * The view's node of that fx:id.
     */
    @SuppressWarnings("unchecked")
    protected <T> T node(String id) {
        return (T) loader.getNamespace().get(id);
    }

    public void doDefaultClose() {
        javafx.application.Platform.runLater(() -> {
            if (getParent() != null) {
                ((Pane) getParent()).getChildren().remove(this);
            }
        });
    }
}
