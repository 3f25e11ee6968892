/*
 * Builds the "Ledgers" menu with twelve items, all styled "menu_item". They cover ledger creation
 * and listing, debtors and creditors, groups, voucher types, cost categories and centers, and the
 * cheque book. The rest cover statements, group summary, trial balance and profit and loss. The
 * constructor creates and adds the items first, then attaches handlers, each opening a new screen
 * instance through Screen.open.
 */
package app.menus;

import acc.ui.ledgers.ui.DebtorsCreditors;
import acc.ui.ledgers.ui.LedgerCreate;
import acc.ui.ledgers.ui.List_Of_Ledgers;

import fxapp.ui.screen.Screen;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.StackPane;

public class Menu__Ledgers extends Menu {

    StackPane desktop;

    MenuItem newLedger;
    MenuItem viewEdit;
    
    /**
     * This field shares its name with the imported DebtorsCreditors screen class; Java tells the
     * two apart by the context each name is used in.
     */
    MenuItem DebtorsCreditors;
    
    MenuItem ledgerGroups;
    MenuItem voucherTypes;
    MenuItem costCategories;
    MenuItem costCenters;
    
    MenuItem chequeBook;
    MenuItem ledgerStatements;
    MenuItem groupSummary;
    MenuItem trialBalance;
    MenuItem profitLossAccount;

    public Menu__Ledgers(StackPane desk) {
        super("Ledgers");
        desktop = desk;

        // init must run first, since setAction calls setOnAction on the fields it creates.
        init();
        setAction();
    }

    private void init() {
        newLedger = new MenuItem("New Ledger");
        viewEdit = new MenuItem("List of Ledgers | View | Edit");
         
        DebtorsCreditors = new MenuItem("Debtors and Creditors");
          
        ledgerGroups = new MenuItem("Ledger Groups");
        voucherTypes = new MenuItem("Voucher Types");
        costCategories = new MenuItem("Cost Categories");
        costCenters = new MenuItem("Cost Centers");

        chequeBook = new MenuItem("Cheque Book");
        ledgerStatements = new MenuItem("Ledger Statement");
        groupSummary = new MenuItem("Group Summery");

        trialBalance = new MenuItem("Trial Balance");
        profitLossAccount = new MenuItem("Profit and Loss Account");

        String menuItem = "menu_item";
        
        newLedger.getStyleClass().add(menuItem);
        viewEdit.getStyleClass().add(menuItem);
        
        DebtorsCreditors.getStyleClass().add(menuItem);
        
        ledgerGroups.getStyleClass().add(menuItem);
        voucherTypes.getStyleClass().add(menuItem);
        costCategories.getStyleClass().add(menuItem);
        costCenters.getStyleClass().add(menuItem);
        
        chequeBook.getStyleClass().add(menuItem);
        ledgerStatements.getStyleClass().add(menuItem);
        groupSummary.getStyleClass().add(menuItem);
        trialBalance.getStyleClass().add(menuItem);
        profitLossAccount.getStyleClass().add(menuItem);

        // Items appear in the order added, as one flat list with no separators.
        getItems().add(newLedger);
        getItems().add(viewEdit);
        
        getItems().add(DebtorsCreditors);
        
        getItems().add(ledgerGroups);
        getItems().add(voucherTypes);
        getItems().add(costCategories);
        getItems().add(costCenters);
        
        getItems().add(chequeBook);
        
        getItems().add(ledgerStatements);
        getItems().add(groupSummary);

        getItems().add(trialBalance);
        getItems().add(profitLossAccount);

    }

    private void setAction() {
        newLedger.setOnAction(e -> {
            Screen.open(new LedgerCreate());
        });
        // The item labelled for listing, viewing and editing opens List_Of_Ledgers.
        viewEdit.setOnAction(e -> {
            Screen.open(new List_Of_Ledgers());
        });
        DebtorsCreditors.setOnAction(e -> {
            // In a new expression the name resolves as a type, so this builds the imported
            // DebtorsCreditors screen and not the menu item field.
            Screen.open(new DebtorsCreditors());
        });

    }
}
