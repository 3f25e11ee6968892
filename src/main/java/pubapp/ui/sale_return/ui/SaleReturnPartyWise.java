/*
 * Lists one party's SALE_RETURN vouchers between two dates; the party parameter comes before the
 * dates.
 */
package pubapp.ui.sale_return.ui;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class SaleReturnPartyWise extends QueryView {

    public SaleReturnPartyWise() {
        super("Sale Return Partywise", VoucherSql.partywise("SALE_RETURN"), PARTY | DATES);
    }
}
