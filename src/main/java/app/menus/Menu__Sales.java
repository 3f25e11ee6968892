/*
 * Builds the "Sales" drop-down: a sale entry item, date, party and monthly views, and item-level
 * summaries below a separator. The constructor runs init to create, style and add the items, then
 * keys to bind F2 to the sale item, then setActions to attach handlers. Both keys and setActions
 * dereference fields that init assigns. Each handler creates a new screen object on click and
 * passes it to Screen.open.
 */
package app.menus;

import fxapp.ui.screen.Screen;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.layout.StackPane;

import pubapp.ui.pos.ui.Sale;
import pubapp.ui.sale.ui.Datewise;
import pubapp.ui.sale.ui.ItemFromParty;
import pubapp.ui.view.POS_XMLs;

import px.pubapp.ui.pos.sale.MonthlySummary;
import px.pubapp.ui.pos.sale.PartySummary_Monthly;
import px.pubapp.ui.pos.sale.PartySummery;

public class Menu__Sales extends Menu implements POS_XMLs
{

    StackPane desktop;
    MenuItem sale;
    MenuItem dateWiseView;
    MenuItem partyWiseView;

    MenuItem partyWiseSummery;

    MenuItem monthlySummery;
    MenuItem itemsSummery;
    MenuItem itemsFromParty;

    public Menu__Sales(StackPane desk)
    {
        super("Sales");
        this.desktop = desk;
        init();
        keys();
        setActions();
    }

    private void init()
    {
        sale = new MenuItem("Sale");
        dateWiseView = new MenuItem("Sale DateWise");
        partyWiseView = new MenuItem("Sale PartyWise");

        partyWiseSummery = new MenuItem("Sale Party Summary");

        monthlySummery = new MenuItem("Sale Monthly Summary");
        itemsSummery = new MenuItem("Sale Item Summary");
        itemsFromParty = new MenuItem("Sale Item From Party");
        String menu_item = "menu_item";
        sale.getStyleClass().add(menu_item);
        dateWiseView.getStyleClass().add(menu_item);
        partyWiseView.getStyleClass().add(menu_item);
        partyWiseSummery.getStyleClass().add(menu_item);
        monthlySummery.getStyleClass().add(menu_item);
        itemsSummery.getStyleClass().add(menu_item);
        itemsFromParty.getStyleClass().add(menu_item);

        this.getItems().add(sale);
        this.getItems().add(dateWiseView);
        this.getItems().add(partyWiseView);
        this.getItems().add(partyWiseSummery);
        this.getItems().add(monthlySummery);

        // The separator splits the five sale and party views above it from the two item-level
        // entries below.
        this.getItems().add(new SeparatorMenuItem());

        this.getItems().add(itemsSummery);
        this.getItems().add(itemsFromParty);
    }

    private void keys()
    {
        // A KeyCodeCombination with no modifiers means a bare F2 press fires the sale item's
        // action, opening the same screen as clicking it.
        sale.setAccelerator(new KeyCodeCombination(KeyCode.F2));
    }

    private void setActions()
    {
        sale.setOnAction(e->Screen.open(new Sale()));
        // Datewise is the pubapp.ui.sale.ui class and PartySummery is the px.pubapp.ui.pos.sale
        // class; this file's imports choose them over the purchase screens that share the same
        // simple names.
        dateWiseView.setOnAction(e->Screen.open(new Datewise()));
        partyWiseSummery.setOnAction(e->Screen.open(new PartySummery()));
        partyWiseView.setOnAction(e->Screen.open(new PartySummary_Monthly()));
        monthlySummery.setOnAction(e->Screen.open(new MonthlySummary()));
        itemsFromParty.setOnAction(e->Screen.open(new ItemFromParty()));
       
    }

}
