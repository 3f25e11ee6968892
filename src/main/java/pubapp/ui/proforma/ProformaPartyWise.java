/*
 * Lists one party's PROFORMA vouchers between two dates; the party parameter comes before the
 * dates.
 */
package pubapp.ui.proforma;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class ProformaPartyWise extends QueryView {

    public ProformaPartyWise() {
        super("Proforma Partywise", VoucherSql.partywise("PROFORMA"), PARTY | DATES);
    }
}
