/*
 * Builds the "Accounts" menu with fourteen items for payment, receipt, journal, credit note, debit
 * note and contra. Each entry item is followed by its view items, and all carry the "menu_item"
 * style class. Construction first creates and adds the items, then attaches handlers. Each handler
 * opens a new screen instance through Screen.open.
 */
package app.menus;

import acc.ui.voucher.entr.ui.Payment;
import acc.ui.voucher.entr.ui.Receipt;
import acc.ui.voucher.payment.Payment_ByDate;
import acc.ui.voucher.receipt.Receipt_ByDate;

import fxapp.ui.screen.Screen;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.StackPane;

public class Menu__Accounts extends Menu {

    StackPane desktop;
    
    MenuItem payment;
    MenuItem viewPayment;
    MenuItem viewPayable;
    
    MenuItem receipt;
    MenuItem viewReceipt;
    MenuItem viewReceivable;
    
    MenuItem journal;
    MenuItem viewJournal;

    
    MenuItem creditNote;
    MenuItem viewCreditNote;
    
    MenuItem DebitNote;
    MenuItem viewDebitNote;
    
    MenuItem Contra;
    MenuItem viewContra;
    

    public Menu__Accounts(StackPane desk) {
        super("Accounts");
        desktop = desk;

        // init must run before actions, because actions calls setOnAction on items that init
        // creates; in the other order those fields would still be null.
        init();
        actions();
    }

    private void init() {
        payment         = new MenuItem("Payment");
        viewPayment     = new MenuItem("View Payment");
        viewPayable     = new MenuItem("View payable");
        
        receipt         = new MenuItem("Receipt");
        viewReceipt     = new MenuItem("View Receipt");
        viewReceivable  = new MenuItem("View receivable");
        
        journal       = new MenuItem("Journal");
        viewJournal   = new MenuItem("View Journal");

        creditNote    = new MenuItem("Credit Note");
        viewCreditNote= new MenuItem("View Credit Note");
        
        DebitNote     = new MenuItem("Debit Note");
        viewDebitNote = new MenuItem("View Debit Note");
        
        Contra        = new MenuItem("Contra");
        viewContra    = new MenuItem("View Contra");

        // Every item gets the same "menu_item" style class, so a single stylesheet rule for that
        // class formats the whole menu.
        String menuItems = "menu_item";
        payment.getStyleClass().add(menuItems);
        viewPayment.getStyleClass().add(menuItems);
        viewPayable.getStyleClass().add(menuItems);
        
        receipt.getStyleClass().add(menuItems);
        viewReceipt.getStyleClass().add(menuItems);
        viewReceivable.getStyleClass().add(menuItems);
        
        journal.getStyleClass().add(menuItems);
        viewJournal.getStyleClass().add(menuItems);
        
        creditNote.getStyleClass().add(menuItems);
        viewCreditNote.getStyleClass().add(menuItems);
        
        DebitNote.getStyleClass().add(menuItems);
        viewDebitNote.getStyleClass().add(menuItems);
        
        Contra.getStyleClass().add(menuItems);
        viewContra.getStyleClass().add(menuItems);

        // Items appear in the menu in the order they are added here, with no separators between
        // the groups.
        getItems().add(payment);
        getItems().add(viewPayment);
        getItems().add(viewPayable);
        
        getItems().add(receipt);
        getItems().add(viewReceipt);
        getItems().add(viewReceivable);
        
        getItems().add(journal);
        getItems().add(viewJournal);
        
        getItems().add(creditNote);
        getItems().add(viewCreditNote);
        
        getItems().add(DebitNote);
        getItems().add(viewDebitNote);
        
        getItems().add(Contra);
        getItems().add(viewContra);
    }
    
    private void actions() {
        // Each choice builds a new Payment screen rather than reusing one, so choosing it twice
        // hands two separate instances to Screen.open.
        payment.setOnAction(e -> {
            Screen.open(new Payment());
        });

        // The view items open the by-date listing screens, Payment_ByDate here and Receipt_ByDate
        // below.
        viewPayment.setOnAction(e -> {
            Screen.open(new Payment_ByDate());
        });

        receipt.setOnAction(e -> {
            Screen.open(new Receipt());
        });

        viewReceipt.setOnAction(e -> {
            Screen.open(new Receipt_ByDate());
        });

    }
}
