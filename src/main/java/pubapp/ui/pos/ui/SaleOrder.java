/*
 * A Sale Order entry screen; SALE_ORDER vouchers are only recorded, moving nothing.
 */
package pubapp.ui.pos.ui;

public class SaleOrder extends PosEntry {

    public SaleOrder() {
        super("Sale Order", "SALE_ORDER");
    }
}
