/*
 * A Purchase Order entry screen; PURCHASE_ORDER vouchers are only recorded, moving nothing.
 */
package pubapp.ui.pos.ui;

public class PurchaseOrder extends PosEntry {

    public PurchaseOrder() {
        super("Purchase Order", "PURCHASE_ORDER");
    }
}
