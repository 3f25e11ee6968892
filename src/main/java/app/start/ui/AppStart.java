/*
 * Boots the JavaFX application. start has loadStartPane build the root layout from an FXML
 * resource, register its #mainHolder node with Switcher and pass CONFIG_CHECK to Switcher.show.
 * createScene then wraps that root in a scene with six stylesheets, and the stage is shown
 * maximized. The root pane is kept in a field because loadStartPane fills it and start reads it
 * right after, so loadStartPane must run before createScene.
 */
package app.start.ui;

import app.start.util.Xmls;

import fxapp.ui.screen.Switcher;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;

public class AppStart extends Application implements Xmls {

    private Pane mainPane;

    @Override
    public void start(Stage stage) throws Exception {
        stage.setTitle("PubApp | 28.03.24 | An inventory and accounting software Book Sellers");

        loadStartPane();
        Scene scene = createScene(mainPane);
        stage.setScene(scene);
        stage.show();
        stage.setMaximized(true);
        stage.getIcons().add(new Image("/app/img/logo.png"));
    }

    private void loadStartPane() throws IOException {
        FXMLLoader loader = new FXMLLoader();
        // The layout is read from a resource stream, so the loader has no location set; the
        // APP_START path comes from the Xmls interface.
        mainPane = loader.load(getClass().getResourceAsStream(APP_START));
        // The node matched by the #mainHolder selector is registered with Switcher before the
        // CONFIG_CHECK show call that follows, so startup always begins with the configuration
        // check.
        Switcher.setHolder(mainPane, "#mainHolder");
        Switcher.show(CONFIG_CHECK);
        System.setProperty("file.encoding", "utf-8");
    }

    private Scene createScene(Pane mainPane) {
        Scene scene = new Scene(mainPane);
        
        // getResource returns null for a missing path, so any absent stylesheet makes
        // toExternalForm throw and start fail.
        String mainStyle = getClass().getResource(STYLE_CSS).toExternalForm();
        String menue = getClass().getResource(STYLE_MENUE).toExternalForm();
        String buttons = getClass().getResource(STYLE_BUTTON_CSS).toExternalForm();
        String textfield = getClass().getResource(STYLE_TEXTFIELD_CSS).toExternalForm();
        String labels = getClass().getResource(STYLE_LABEL_CSS).toExternalForm();
        String tables = getClass().getResource(STYLE_TABLE_CSS).toExternalForm();
        
        // Later stylesheets win on equal selectors, so the table styles added last override the
        // main style.
        scene.getStylesheets().addAll(mainStyle, menue, buttons, textfield, labels, tables);
        return scene;
    }

    public static void main(String[] args) {
        // launch creates the Application instance and calls start on the JavaFX application
        // thread.
        launch(args);
    }

}
