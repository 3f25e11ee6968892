/*
 * A Challan entry screen; PosEntry only records CHALLAN vouchers, with no stock or ledger change.
 */
package pubapp.ui.pos.ui;

public class Challan extends PosEntry {

    public Challan() {
        super("Challan", "CHALLAN");
    }
}
