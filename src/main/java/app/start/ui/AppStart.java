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
        mainPane = loader.load(getClass().getResourceAsStream("/app/start/view/app_start.fxml"));
        Switcher.setHolder(mainPane, "#mainHolder");
        Switcher.show("/app/start/view/check_config.fxml");
        System.setProperty("file.encoding", "utf-8");
    }

    private Scene createScene(Pane mainPane) {
        Scene scene = new Scene(mainPane);
        
        String mainStyle = getClass().getResource("/fxapp/ui/css/Style.css").toExternalForm();
        String menue = getClass().getResource("/fxapp/ui/css/menue.css").toExternalForm();
        String buttons = getClass().getResource("/fxapp/ui/css/buttons.css").toExternalForm();
        String textfield = getClass().getResource("/fxapp/ui/css/textfields.css").toExternalForm();
        String labels = getClass().getResource("/fxapp/ui/css/labels.css").toExternalForm();
        String tables = getClass().getResource("/fxapp/ui/css/tables.css").toExternalForm();
        
        scene.getStylesheets().addAll(mainStyle, menue, buttons, textfield, labels, tables);
        return scene;
    }

    public static void main(String[] args) {
        launch(args);
    }

}
