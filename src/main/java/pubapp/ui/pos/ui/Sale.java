/*
 * A Sale entry screen: stock goes out and the party is debited.
 */
package pubapp.ui.pos.ui;

public class Sale extends PosEntry {

    public Sale() {
        super("Sale", "SALE");
    }
}
