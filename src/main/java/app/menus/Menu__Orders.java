/*
 * Builds the "Orders" drop-down for the application's menu bar, covering sale orders, purchase
 * orders, challans and proformas, each as an entry screen plus datewise and partywise views. The
 * constructor stores the given pane, then init creates the items, tags them with a shared style
 * class and adds them in display order, and setAction attaches click handlers. Each handler
 * constructs a new screen object on every click and passes it to Screen.open, so no screen
 * instance is reused between clicks.
 */
package app.menus;

import fxapp.ui.screen.Screen;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.layout.StackPane;

import pubapp.ui.challan.ChallanDatewise;
import pubapp.ui.challan.ChallanPartyWise;
import pubapp.ui.pos.ui.Challan;
import pubapp.ui.pos.ui.Proforma;
import pubapp.ui.pos.ui.PurchaseOrder;
import pubapp.ui.pos.ui.SaleOrder;
import pubapp.ui.proforma.ProformaDatewise;
import pubapp.ui.proforma.ProformaPartyWise;
import pubapp.ui.purchase_order.PurchaseOrderDatewise;
import pubapp.ui.sale_order.SaleOrderDatewise;

public class Menu__Orders extends Menu
{

    StackPane desktop;
    /**
     * The item fields are assigned in init and stay null until then, which is why setAction must
     * run after init.
     */
    MenuItem saleOrder;
    MenuItem saleOrderDatewise;
    MenuItem saleOrderPartywise;
    MenuItem PurchaseOrder;
    MenuItem PurchaseOrderDatewise;
    MenuItem PurchaseOrderPartywise;
    MenuItem challan;
    MenuItem challanDatewiseView;
    MenuItem challanPartywiseView;
    MenuItem proforma;
    MenuItem proformaDatewise;
    MenuItem proformaPartywise;

    public Menu__Orders(StackPane desk)
    {
        // The string passed to Menu is the title shown on the menu bar.
        super("Orders");
        this.desktop = desk;
        init();
        // setAction reads the item fields, so it has to follow init; if the two calls were
        // swapped, the first setOnAction call would throw a NullPointerException.
        setAction();
    }

    private void init()
    {
        saleOrder = new MenuItem("Sale Order");
        saleOrderDatewise = new MenuItem("Sale Order | Deatewise View");
        saleOrderPartywise = new MenuItem("Sale Order | partywise View");
        PurchaseOrder = new MenuItem("Purchase order");
        PurchaseOrderDatewise = new MenuItem("Purchase Order | Datewise View");
        PurchaseOrderPartywise = new MenuItem("Purchase Order | partywise View");
        challan = new MenuItem("Challan");
        challanDatewiseView = new MenuItem("Challan | datewise");
        challanPartywiseView = new MenuItem("Challan | Partywise View");
        proforma = new MenuItem("Proforma");
        proformaDatewise = new MenuItem("proforma | Datewise view");
        proformaPartywise = new MenuItem("proforma | Partywise View");
        
        // One local holds the style-class name so all twelve items share the same CSS selector,
        // .menu_item, in any stylesheet applied to the scene.
        String menuItem = "menu_item";
        saleOrder.getStyleClass().add(menuItem);
        saleOrderDatewise.getStyleClass().add(menuItem);
        saleOrderPartywise.getStyleClass().add(menuItem);
        PurchaseOrder.getStyleClass().add(menuItem);
        PurchaseOrderDatewise.getStyleClass().add(menuItem);
        PurchaseOrderPartywise.getStyleClass().add(menuItem);
        challan.getStyleClass().add(menuItem);
        challanDatewiseView.getStyleClass().add(menuItem);
        challanPartywiseView.getStyleClass().add(menuItem);
        proforma.getStyleClass().add(menuItem);
        proformaDatewise.getStyleClass().add(menuItem);
        proformaPartywise.getStyleClass().add(menuItem);

        // The add order is the display order: three sale-order entries, then the purchase-order,
        // challan and proforma groups, with a SeparatorMenuItem between each group of three.
        this.getItems().add(saleOrder);
        this.getItems().add(saleOrderDatewise);
        this.getItems().add(saleOrderPartywise);
        this.getItems().add(new SeparatorMenuItem());
        this.getItems().add(PurchaseOrder);
        this.getItems().add(PurchaseOrderDatewise);
        this.getItems().add(PurchaseOrderPartywise);
        this.getItems().add(new SeparatorMenuItem());
        this.getItems().add(challan);
        this.getItems().add(challanDatewiseView);
        this.getItems().add(challanPartywiseView);
        this.getItems().add(new SeparatorMenuItem());
        this.getItems().add(proforma);
        this.getItems().add(proformaDatewise);
        this.getItems().add(proformaPartywise);

    }

    private void setAction()
    {
        // The lambda ignores the event argument, and building the screen inside it defers
        // construction until the item is clicked, so opening the menu creates no screens.
        saleOrder.setOnAction(e->Screen.open(new SaleOrder()));
        saleOrderDatewise.setOnAction(e-> Screen.open(new SaleOrderDatewise()));
        PurchaseOrder.setOnAction(e->Screen.open(new PurchaseOrder()));
        PurchaseOrderDatewise.setOnAction(e->Screen.open(new PurchaseOrderDatewise()));
        challan.setOnAction(e->Screen.open(new Challan()));
        challanDatewiseView.setOnAction(e->Screen.open(new ChallanDatewise()));
        challanPartywiseView.setOnAction(e->Screen.open(new ChallanPartyWise()));
        proforma.setOnAction(e->Screen.open(new Proforma()));
        proformaDatewise.setOnAction(e->Screen.open(new ProformaDatewise()));
        proformaPartywise.setOnAction(e->Screen.open(new ProformaPartyWise()));
    }

}
