/*
 * A Sale Return entry screen: stock comes in and the party is credited.
 */
package pubapp.ui.pos.ui;

public class SaleReturn extends PosEntry {

    public SaleReturn() {
        super("Sale Return", "SALE_RETURN");
    }
}
