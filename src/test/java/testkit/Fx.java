package testkit;

import app.db2.conn.DbServer;
import app.db2.conn.Kanexon;
import app.db2.query.DbLoader;

import fxapp.conf.Application;
import fxapp.ui.screen.Screen;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.event.EventType;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.TableView;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

import px.pubapp.tables.check.CheckTables;

/**
 * Runs the program's screens in tests: the FX thread, a fresh year's database, the main screen.
 */
public class Fx {

    static {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException started) {
        }
        Platform.setImplicitExit(false);
    }

    public static <T> T call(Callable<T> c) {
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                f.complete(c.call());
            } catch (Throwable t) {
                f.completeExceptionally(t);
            }
        });
        try {
            return f.get(30, TimeUnit.SECONDS);
        } catch (Exception ex) {
            throw new AssertionError(ex);
        }
    }

    public static void run(Runnable r) {
        call(() -> {
            r.run();
            return null;
        });
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!call(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                throw new AssertionError(ex);
            }
        }
    }

    /**
     * Opens a new, empty year's database for company 1 with every table.
     */
    public static void year(String fiscalYear) {
        new Kanexon().shutDownServer();
        Application.COMPANY_ID = 1;
        Application.DATA_LOCATION = "data/1";
        Application.FISCAL_YEAR = fiscalYear + "-" + System.nanoTime();
        DbServer.connect();
        new CheckTables().check();
    }

    static MenuBar menubar;

    /**
     * The main screen in a window, as the start shows it.
     */
    public static Node main() {
        Parent root = call(() -> {
            Parent main = FXMLLoader.load(Fx.class.getResource("/app/start/view/main.fxml"));
            Stage stage = new Stage();
            stage.setScene(new Scene(main, 1200, 800));
            stage.show();
            return main;
        });
        run(() -> { });
        menubar = (MenuBar) root.lookup("#menubar");
        return root;
    }

    /**
     * Fires a menu item of the main screen and gives the screen on top of the desktop.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Node> T open(String menu, String item) {
        return call(() -> {
            MenuItem mi = menubar.getMenus().stream().filter(m -> m.getText().equals(menu)).findFirst().get()
                    .getItems().stream().filter(i -> item.equals(i.getText())).findFirst().get();
            mi.fire();
            List<Node> screens = Screen.get().getHolder().getChildren();
            return (T) screens.get(screens.size() - 1);
        });
    }

    /**
     * Enter on a focused button, as the keyboard gives it: a press and a release to the focus owner, once the
     * button has its skin (it gets it at the next pulse otherwise).
     */
    public static void enter(Node button) {
        button.applyCss();
        button.requestFocus();
        for (EventType<KeyEvent> type : List.of(KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED)) {
            Event.fireEvent(button.getScene().getFocusOwner(), new KeyEvent(type, "", "", KeyCode.ENTER, false, false, false, false));
        }
    }

    /**
     * The first column of the query's first row, as an int.
     */
    public static int value(String sql, Object... params) {
        return new DbLoader().setQuery(sql).bindParam(params).getCount();
    }

    public static String text(Node screen, String id) {
        return call(() -> ((Label) screen.lookup("#" + id)).getText());
    }

    @SuppressWarnings("unchecked")
    public static List<List<String>> rows(Node screen) {
        return call(() -> List.copyOf(((TableView<List<String>>) screen.lookup("#table")).getItems()));
    }
}
