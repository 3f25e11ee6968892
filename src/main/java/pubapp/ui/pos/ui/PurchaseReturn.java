/*
 * A Purchase Return entry screen: stock goes out and the party is debited.
 */
package pubapp.ui.pos.ui;

public class PurchaseReturn extends PosEntry {

    public PurchaseReturn() {
        super("Purchase Return", "PURCHASE_RETURN");
    }
}
