/*
 * Controls the main window. After FXML injection it defers setup with Platform.runLater; the
 * deferred block registers the desktop StackPane with the Screen singleton, fills the menu bar
 * with eight menus that each receive the desktop, and gives the header labels to Main__Screen.
 * OnAppStart runs last, once the holder, menus and labels all exist.
 */
package app.start.ui;

import app.menus.Menu__Accounts;
import app.menus.Menu__Books;
import app.menus.Menu__Ledgers;
import app.menus.Menu__Orders;
import app.menus.Menu__Purchase;
import app.menus.Menu__Return;
import app.menus.Menu__Sales;
import app.menus.Menu__Setup;
import app.start.util.Main__Screen;
import app.start.util.OnAppStart;

import fxapp.ui.screen.Screen;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.MenuBar;
import javafx.scene.layout.StackPane;

public class MainScreen implements Initializable {
    
    @Override
    public void initialize(URL location, ResourceBundle resources) {
        init();
    }
    
    private void init() {
        // runLater queues the block, so it runs only after initialize and the FXML load have
        // returned.
        Platform.runLater(() -> {
            Screen.get().setHolder(desktop);
            loadMenu();
            setUtils();
        });
    }
    
    private void loadMenu() {
        // The menus appear left to right in the order they are added.
        menubar.getMenus().add(new Menu__Books(desktop));
        menubar.getMenus().add(new Menu__Purchase(desktop));
        menubar.getMenus().add(new Menu__Sales(desktop));
        menubar.getMenus().add(new Menu__Return(desktop));
        menubar.getMenus().add(new Menu__Orders(desktop));
        menubar.getMenus().add(new Menu__Ledgers(desktop));
        menubar.getMenus().add(new Menu__Accounts(desktop));
        menubar.getMenus().add(new Menu__Setup(desktop));
    }
    
    private void setUtils() {
        // Main__Screen gets the company, user and fiscal-year labels in two setupUI calls before
        // setActions attaches its behavior.
        utils = new Main__Screen(desktop);
        utils.setupUI(l_company_name);
        utils.setupUI(l_user, l_fiscal_year);
        utils.setActions();
        new OnAppStart().start();
    }
    
    Menu__Books books;
    Main__Screen utils;
    
    @FXML
    private MenuBar menubar;
    @FXML
    private StackPane desktop;
    @FXML
    private Label l_company_name;
    @FXML
    private Label l_user;
    @FXML
    private Label l_fiscal_year;
    
}
