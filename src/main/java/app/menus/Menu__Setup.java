/*
 * Builds the "Setup" drop-down with company, application, fiscal-year, user, print, backup and
 * update items. init creates the twelve items, applies the shared style class and adds them to the
 * menu. actions, run afterward, wires handlers that construct the chosen screen on each click and
 * pass it to Screen.open. The screens come from several packages, including company, user,
 * fiscal-year and backup packages, as the imports show.
 */
package app.menus;

import app.fyear.FY_Splitter;
import app.sync.ui.BackupRestore;

import com.peasx.desktop.print.ui.PrintSetUp;

import fxapp.company.ui.Application_Setup;
import fxapp.company.ui.Company_Details;
import fxapp.company.ui.Company_List;
import fxapp.company.ui.Update_Check;
import fxapp.ui.screen.Screen;
import fxapp.users.ui.UserManager;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.StackPane;

public class Menu__Setup extends Menu
{

    StackPane desktop;

    MenuItem companySetup;
    MenuItem viewCompanyDetail;
    MenuItem changeCompany;
    MenuItem applicationSetup;
    MenuItem preference;

    MenuItem splitFiscalYear;
    MenuItem userManager;

    MenuItem printSetup;

    MenuItem suggestion;
    MenuItem backupManager;
    MenuItem downloadUpdate;

    MenuItem developerConsole;

    public Menu__Setup(StackPane desk)
    {
        super("Setup");
        this.desktop = desk;
        init();
        // actions reads the fields that init assigns, so it must come second.
        actions();
    }

    private void init()
    {

        // Items are created here in one order, styled in another and added in a third; only the
        // add order below decides what the user sees.
        companySetup = new MenuItem("Company Setup");
        viewCompanyDetail = new MenuItem("View Company details");
        changeCompany = new MenuItem("Change Company");

        applicationSetup = new MenuItem("Application Setup");

        preference = new MenuItem("Preference");

        printSetup = new MenuItem("Print Setup");
        splitFiscalYear = new MenuItem("Fiscal Year | Split | Merge");
        userManager = new MenuItem("User Manager");

        suggestion = new MenuItem("Suggestion | Feedback | Compalaint");
        backupManager = new MenuItem("Backup Manager");
        downloadUpdate = new MenuItem("Download Update");

        developerConsole = new MenuItem("developer Console");
        // The name is appended to each item's style classes, matching the class that the other
        // menu builders in this package use.
        String menuItem = "menu_item";
        companySetup.getStyleClass().add(menuItem);
        viewCompanyDetail.getStyleClass().add(menuItem);
        changeCompany.getStyleClass().add(menuItem);
        applicationSetup.getStyleClass().add(menuItem);
        preference.getStyleClass().add(menuItem);

        splitFiscalYear.getStyleClass().add(menuItem);
        printSetup.getStyleClass().add(menuItem);
        userManager.getStyleClass().add(menuItem);

        suggestion.getStyleClass().add(menuItem);
        backupManager.getStyleClass().add(menuItem);
        downloadUpdate.getStyleClass().add(menuItem);
        developerConsole.getStyleClass().add(menuItem);

        // The menu shows userManager above printSetup, even though printSetup is created and
        // styled before userManager.
        this.getItems().add(companySetup);
        this.getItems().add(viewCompanyDetail);
        this.getItems().add(changeCompany);
        this.getItems().add(applicationSetup);
        this.getItems().add(preference);
        this.getItems().add(splitFiscalYear);

        this.getItems().add(userManager);
        this.getItems().add(printSetup);

        // No separators are added, so the twelve items form one continuous list.
        this.getItems().add(suggestion);
        this.getItems().add(backupManager);
        this.getItems().add(downloadUpdate);
        this.getItems().add(developerConsole);

    }

    private void actions()
    {
        // Each lambda creates its screen only when the item is clicked, so building this menu does
        // not construct any of these screens.
        downloadUpdate.setOnAction(e -> Screen.open(new Update_Check()));
        applicationSetup.setOnAction(e -> Screen.open(new Application_Setup()));
        viewCompanyDetail.setOnAction(e -> Screen.open(new Company_Details()));
        changeCompany.setOnAction(e -> Screen.open(new Company_List()));
        splitFiscalYear.setOnAction(e -> Screen.open(new FY_Splitter()));
        backupManager.setOnAction(e -> Screen.open(new BackupRestore()));
        userManager.setOnAction(e -> Screen.open(new UserManager()));
        printSetup.setOnAction(e -> Screen.open(new PrintSetUp()));
    }

}
