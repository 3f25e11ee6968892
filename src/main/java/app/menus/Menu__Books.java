/*
 * Builds the "Books" menu: fourteen items in four groups split by three separators. The groups
 * cover book entry and import, stock views, statements and reports, and currency setup. The
 * constructor creates, styles and adds the items, then binds Ctrl shortcuts to three of them.
 * Last, it attaches handlers that each open a new screen instance through Screen.open.
 */
package app.menus;

import fxapp.ui.screen.Screen;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.layout.StackPane;

import pubapp.ui.book.master.ui.ProfitLossItemwise;
import pubapp.ui.book.master.ui.Stock_Summary;
import pubapp.ui.book.master.ui.Zero_Stock;
import pubapp.ui.book.stock.ui.ClosingAndCurrentStock;
import pubapp.ui.book.stock.ui.Inventory_Statement_Summery;
import pubapp.ui.currency.ui.CurrencySetup;
import pubapp.ui.vchmaster.ui.DayBook;

import px.pubapp.ui.books.entr.Books_Master;
import px.pubapp.ui.books.entr.XLS_Import;
import px.pubapp.ui.books.master.Book_View_All;
import px.pubapp.ui.books.master.Pub_View_All;

public class Menu__Books extends Menu {

    StackPane desktop;
    
    MenuItem bookMaster;
    MenuItem importBooks;
    MenuItem publishers;
    MenuItem subject;
    
    MenuItem allBooks;
    MenuItem closingStock;
    MenuItem stockSummary;
    MenuItem zeroStock;
    
    MenuItem invStatement;
    MenuItem dayBook;
    MenuItem itemPL;
    
    MenuItem stockAdjustment;
    MenuItem stockJournal;
       
    MenuItem currency;
    

    public Menu__Books(StackPane desk) {
        super("Books");
        desktop = desk;
        
        // The order matters: keys and setActions both call methods on items that init creates, so
        // running either of them first would hit null fields.
        init();
        keys();
        setActions();
    }
    
    private void init(){
        // The visible labels differ from some field names; for example, bookMaster reads "New
        // Book" and itemPL reads "Item Profit & Loss".
        bookMaster    = new MenuItem("New Book");
        importBooks   = new MenuItem("Import Books");
        publishers    = new MenuItem("Publishers" );
        subject       = new MenuItem("Subjects" );
     
        allBooks      = new MenuItem("View All Books");
        closingStock  = new MenuItem("Closing and Current Stock");
        stockSummary  = new MenuItem("Stock Summary");
        zeroStock     = new MenuItem("Zero and Negative Stock");
        
        invStatement  = new MenuItem("Inventory Statement");
        dayBook       = new MenuItem("Day Book");
        itemPL        = new MenuItem("Item Profit & Loss");
        
        stockAdjustment = new MenuItem("Stock Adjustment");
        stockJournal    = new MenuItem("Stock Journal");
 
        currency    = new MenuItem("Currency");
        
        
        // Each item takes the "menu_item" style class, so one stylesheet rule covers them all.
        String menu_item = "menu_item";
        bookMaster.getStyleClass().add(menu_item);
        importBooks.getStyleClass().add(menu_item);
        publishers.getStyleClass().add(menu_item);
        subject.getStyleClass().add(menu_item);
          
        allBooks.getStyleClass().add(menu_item);
        closingStock.getStyleClass().add(menu_item);
        stockSummary.getStyleClass().add(menu_item);
        zeroStock.getStyleClass().add(menu_item);
        
        invStatement.getStyleClass().add(menu_item);
        dayBook.getStyleClass().add(menu_item);
        itemPL.getStyleClass().add(menu_item);
         
        stockAdjustment.getStyleClass().add(menu_item);
        stockJournal.getStyleClass().add(menu_item);
     
        currency.getStyleClass().add(menu_item);

        
        getItems().add(bookMaster);
        getItems().add(importBooks);
        getItems().add(publishers);
        getItems().add(subject);
        
        // Separators divide the menu into entry, listing, statement and currency groups; items
        // show in the order they are added.
        getItems().add(new SeparatorMenuItem());
        
        getItems().add(allBooks);
        getItems().add(closingStock);
        getItems().add(stockSummary);
        getItems().add(zeroStock);
        
        getItems().add(new SeparatorMenuItem());
        
        getItems().add(invStatement);
        getItems().add(dayBook);
        getItems().add(itemPL);
        // Stock adjustment and stock journal join the statement group here, after the report
        // items.
        getItems().add(stockAdjustment);
        getItems().add(stockJournal);
        
        getItems().add(new SeparatorMenuItem());
        
       
    
        getItems().add(currency);
    }
    
    private void keys(){
        // Ctrl+B fires the New Book item and Ctrl+K the View All Books item, so each shortcut runs
        // the same handler that setActions attaches to that item.
        bookMaster.setAccelerator(new KeyCodeCombination(KeyCode.B, KeyCombination.CONTROL_DOWN));
        allBooks.setAccelerator(new KeyCodeCombination(KeyCode.K, KeyCombination.CONTROL_DOWN));
      
        // Ctrl+Y fires the Currency item, which opens CurrencySetup.
        currency.setAccelerator(new KeyCodeCombination(KeyCode.Y, KeyCombination.CONTROL_DOWN));
    }
    
    private void setActions(){
        
        bookMaster.setOnAction(e -> {
            Screen.open(new Books_Master());
        });
         
        importBooks.setOnAction(e -> {
            Screen.open(new XLS_Import());
        });
        
          // The Publishers item opens the Pub_View_All listing screen.
          publishers.setOnAction(e -> {
            Screen.open(new Pub_View_All());
        });
        
        allBooks.setOnAction(e -> {
            Screen.open(new Book_View_All());
        });
        
        closingStock.setOnAction(e -> {
            Screen.open(new ClosingAndCurrentStock());
        });
          
        stockSummary.setOnAction(e -> {
            Screen.open(new Stock_Summary());
        });
           
        zeroStock.setOnAction(e -> {
            Screen.open(new Zero_Stock());
        });
         
        dayBook.setOnAction(e -> {
            Screen.open(new DayBook());
        });
  
        // Handlers are attached in a different order from the menu layout; the order here does not
        // change what each item opens.
        currency.setOnAction(e -> {
            Screen.open(new CurrencySetup());
        });
   
 
        // The Inventory Statement item opens Inventory_Statement_Summery.
        invStatement.setOnAction(e -> {
            Screen.open(new Inventory_Statement_Summery());
        });
          
        itemPL.setOnAction(e -> {
            Screen.open(new ProfitLossItemwise());
        });
 
    }
}
