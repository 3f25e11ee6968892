/*
 * Builds the "Purchase" drop-down with a purchase entry item followed by datewise, partywise and
 * summary views. init creates and styles the seven items and adds them in display order with no
 * separators. actions, called after init, attaches handlers that create a fresh screen object per
 * click and hand it to Screen.open.
 */
package app.menus;

import fxapp.ui.screen.Screen;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.StackPane;

import pubapp.ui.pos.ui.Purchase;
import pubapp.ui.purchase.ui.Datewise;
import pubapp.ui.purchase.ui.PartySummery;
import pubapp.ui.purchase.ui.PartyWise;

public class Menu__Purchase extends Menu
{

    StackPane desktop;

    MenuItem purchase;
    MenuItem dateWiseView;
    MenuItem partyWiseView;
    MenuItem partySummery;
    MenuItem monthlySummery;
    MenuItem itemSummery;
    MenuItem itemsFromParty;

    public Menu__Purchase(StackPane desk)
    {
        super("Purchase");
        desktop = desk;
        init();
        // actions dereferences the items that init creates, so the two calls cannot be swapped.
        actions();
    }

    private void init()
    {
        purchase = new MenuItem("Purchase");
        dateWiseView = new MenuItem("Purchase Datewise");
        partyWiseView = new MenuItem("Purchase Partywise");
        partySummery = new MenuItem("Purchase Party Summary");
        monthlySummery = new MenuItem("Purchase Monthly Summary");
        itemSummery = new MenuItem("Purchased Item Summary");
        itemsFromParty = new MenuItem("Purchased Item form Party");
        // The style class is appended to each item's existing classes, letting stylesheets target
        // these entries with .menu_item.
        String menuItem = "menu_item";
        purchase.getStyleClass().add(menuItem);
        dateWiseView.getStyleClass().add(menuItem);
        partyWiseView.getStyleClass().add(menuItem);
        partySummery.getStyleClass().add(menuItem);
        monthlySummery.getStyleClass().add(menuItem);
        itemSummery.getStyleClass().add(menuItem);
        itemsFromParty.getStyleClass().add(menuItem);

        this.getItems().add(purchase);
        this.getItems().add(dateWiseView);
        this.getItems().add(partyWiseView);
        this.getItems().add(partySummery);
        this.getItems().add(monthlySummery);
        this.getItems().add(itemSummery);
        this.getItems().add(itemsFromParty);
    }

    private void actions()
    {
       // Datewise and PartySummery here resolve to the pubapp.ui.purchase.ui classes from the
       // imports, not the same-named sale screens used by the Sales menu.
       purchase.setOnAction(e->Screen.open(new Purchase()));
       partySummery.setOnAction(e->Screen.open(new PartySummery()));
       dateWiseView.setOnAction(e->Screen.open(new Datewise()));
       partyWiseView.setOnAction(e->Screen.open(new PartyWise()));
    }

}
