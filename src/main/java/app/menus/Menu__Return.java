/*
 * Builds the "Return" drop-down with two parallel groups, sale returns and purchase returns, each
 * holding an entry item, datewise and partywise views and three summary items. The constructor
 * runs init, which creates the twelve items, adds the shared style class and appends them to the
 * menu. It then runs setAction, which attaches click handlers. Each handler builds a new screen
 * object when clicked and passes it to Screen.open.
 */
package app.menus;

import fxapp.ui.screen.Screen;

import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.layout.StackPane;

import pubapp.ui.pos.ui.PurchaseReturn;
import pubapp.ui.pos.ui.SaleReturn;
import pubapp.ui.purchase_return.PurchaseReturnDatewise;
import pubapp.ui.purchase_return.PurchaseReturnPartyWise;
import pubapp.ui.sale_return.ui.SRDatewise;
import pubapp.ui.sale_return.ui.SaleReturnPartyWise;

public class Menu__Return extends Menu
{

    StackPane deskTop;
    
    // sale Return
    MenuItem SReturn;
    /**
     * Fields prefixed S belong to the sale-return group and fields prefixed P to the
     * purchase-return group; the two groups use matching suffixes for matching entries.
     */
    MenuItem SDateWise;
    MenuItem SPartyWiseView;
    MenuItem SMonthlySummery;
    MenuItem SItemSummery;
    MenuItem SItemFromParty;
    
    // purchase Return
    MenuItem PReturn;
    MenuItem PDateWise;
    MenuItem PPartyWiseView;
    MenuItem PMonthlySummery;
    MenuItem PItemSummery;
    MenuItem PItemFromParty;

    
    
    public Menu__Return(StackPane desk)
    {
        super("Return");
        this.deskTop = desk;
        init();
        // setAction needs the items from init to exist; otherwise setOnAction would be called on
        // null.
        setAction();
    }

    private void init()
    {
        SReturn = new MenuItem("Sale Return");
        SDateWise = new MenuItem("Sale Return Datewise");
        SPartyWiseView = new MenuItem("Sale Return Partywise");
        SMonthlySummery = new MenuItem("Sale Return Monthly Sunmary");
        SItemSummery= new MenuItem("Sale Return Item Summary");
        SItemFromParty = new MenuItem("Sale Return Item from Party");
        PReturn = new MenuItem("Purchase Return");
        PDateWise = new MenuItem("Purchase Return Datewise");
        PPartyWiseView = new MenuItem("Purchase Return Partywise");
        PMonthlySummery = new MenuItem("Purchase Return Monthly Sunmary");
        PItemSummery = new MenuItem("Purchase Return Item Summary");
        PItemFromParty = new MenuItem("Purchase Return Item from Party");
        // Every item in both groups gets the same class, so a stylesheet rule for .menu_item
        // styles sale and purchase return entries alike.
        String menu_item = "menu_item";
        SReturn.getStyleClass().add(menu_item);
        SDateWise.getStyleClass().add(menu_item);
        SPartyWiseView.getStyleClass().add(menu_item);
        SMonthlySummery.getStyleClass().add(menu_item);
        SItemSummery.getStyleClass().add(menu_item);
        SItemFromParty.getStyleClass().add(menu_item);
        PReturn.getStyleClass().add(menu_item);
        PDateWise.getStyleClass().add(menu_item);
        PPartyWiseView.getStyleClass().add(menu_item);
        PMonthlySummery.getStyleClass().add(menu_item);
        PItemSummery.getStyleClass().add(menu_item);
        PItemFromParty.getStyleClass().add(menu_item);
        // The sale-return items are added first, and the purchase-return items follow directly
        // after them, with no separator between the groups.
        this.getItems().add(SReturn);
        this.getItems().add(SDateWise);
        this.getItems().add(SPartyWiseView);
        this.getItems().add(SMonthlySummery);
        this.getItems().add(SItemSummery);
        this.getItems().add(SItemFromParty);
        this.getItems().add(PReturn);
        this.getItems().add(PDateWise);
        this.getItems().add(PPartyWiseView);
        this.getItems().add(PMonthlySummery);
        this.getItems().add(PItemSummery);
        this.getItems().add(PItemFromParty);
    }

    private void setAction()
    {
        // Sale returns open classes from pubapp.ui.pos.ui and pubapp.ui.sale_return.ui, while
        // purchase returns use pubapp.ui.pos.ui and pubapp.ui.purchase_return, as the imports
        // determine.
        SReturn.setOnAction(e-> Screen.open(new SaleReturn()));
        SDateWise.setOnAction(e->Screen.open(new SRDatewise()));
        SPartyWiseView.setOnAction(e->Screen.open(new SaleReturnPartyWise()));
        PReturn.setOnAction(e->Screen.open(new PurchaseReturn()));
        PDateWise.setOnAction(e->Screen.open(new PurchaseReturnDatewise()));
        PPartyWiseView.setOnAction(e->Screen.open(new PurchaseReturnPartyWise()));
    }
    
}
