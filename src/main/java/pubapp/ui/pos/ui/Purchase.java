/*
 * A Purchase entry screen: stock comes in and the party is credited.
 */
package pubapp.ui.pos.ui;

public class Purchase extends PosEntry {

    public Purchase() {
        super("Purchase", "PURCHASE");
    }
}
