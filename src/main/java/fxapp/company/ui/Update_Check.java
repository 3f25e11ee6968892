/*
 * Reads the running version from the window title, asks the server for this application's
 * APP_VERSION rows, and shows Download only when the newest is later. The check and the download
 * each run on their own thread; texts reach the FX thread through Labels or Platform.runLater.
 * check stores the newest row's URL, which download reads.
 */
package fxapp.company.ui;

import fxapp.conf.Application;
import fxapp.http.connect.HttpGet;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.ui.screen.FormScreen;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import javafx.application.Platform;
import javafx.scene.control.Label;
import javafx.stage.Stage;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the CRM for the newest version ("dd.MM.yy") and downloads it into update/ when it is newer
 * than the running one, the version in the main window's title.
 */
public class Update_Check extends FormScreen implements CommonUrls {

    /**
     * The yy part maps to 2000–2099, so versions compare as dates.
     */
    static final DateTimeFormatter VERSION = DateTimeFormatter.ofPattern("dd.MM.yy");
    Label l_current = row("This version", new Label()), l_newest = row("Newest version", new Label());
    String url;

    public Update_Check() {
        super("Download Update");
        btnSave.setText("Download");
        btnSave.setVisible(false);
        // While hidden, the button takes no layout space.
        btnSave.managedProperty().bind(btnSave.visibleProperty());
        onSave(() -> new Thread(this::download).start());
        // The window title is reachable only once the screen is attached to a scene, so this runs
        // on that first attachment; the version is the trimmed text after the first '|'.
        sceneProperty().addListener((o, old, scene) -> {
            if (old == null && scene != null) {
                String current = ((Stage) scene.getWindow()).getTitle().split("\\|")[1].trim();
                l_current.setText(current);
                new Thread(() -> check(current)).start();
            }
        });
    }

    void check(String current) {
        message.setInfoText("Checking for updates...");
        JSONArray rows = new MySQLUpdater("APP_VERSION").setParams(Map.of("APP_NAME", Application.APP_NAME)).post(DB_SELECT).getData();
        JSONObject newest = null;
        for (int i = 0; i < rows.length(); i++) {
            // Keeps the row with the latest VERSION date; on a tie the earlier row stays.
            if (newest == null || date(rows.getJSONObject(i)).isAfter(date(newest))) {
                newest = rows.getJSONObject(i);
            }
        }
        if (newest == null) {
            message.setErrorText("No update information was found.");
            return;
        }
        // Equal versions count as up to date.
        boolean newer = date(newest).isAfter(LocalDate.parse(current, VERSION));
        url = newest.getString("URL");
        String version = newest.getString("VERSION");
        Platform.runLater(() -> {
            l_newest.setText(version);
            btnSave.setVisible(newer);
        });
        message.setSuccessText(newer ? "A newer version is available." : "This version is up to date.");
    }

    static LocalDate date(JSONObject row) {
        return LocalDate.parse(row.getString("VERSION"), VERSION);
    }

    void download() {
        // The file takes the URL's last path segment, so a URL ending in /app.zip saves as
        // update/app.zip.
        File file = new File("update", url.substring(url.lastIndexOf('/') + 1));
        message.setInfoText("Downloading...");
        if (new HttpGet().setUrl(url).saveTo(file)) {
            message.setSuccessText("Saved to " + file.getPath());
        } else {
            message.setErrorText("Download failed.");
        }
    }
}
