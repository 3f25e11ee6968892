/*
 * A Proforma entry screen; PROFORMA vouchers are only recorded, moving no stock.
 */
package pubapp.ui.pos.ui;

public class Proforma extends PosEntry {

    public Proforma() {
        super("Proforma", "PROFORMA");
    }
}
