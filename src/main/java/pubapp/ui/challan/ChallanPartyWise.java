/*
 * Lists one party's CHALLAN vouchers between two dates; the party parameter comes first.
 */
package pubapp.ui.challan;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class ChallanPartyWise extends QueryView {

    public ChallanPartyWise() {
        super("Challan Partywise", VoucherSql.partywise("CHALLAN"), PARTY | DATES);
    }
}
