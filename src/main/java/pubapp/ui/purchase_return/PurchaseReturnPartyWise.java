/*
 * Lists one party's PURCHASE_RETURN vouchers between two dates; the party parameter precedes the
 * two dates.
 */
package pubapp.ui.purchase_return;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class PurchaseReturnPartyWise extends QueryView {

    public PurchaseReturnPartyWise() {
        super("Purchase Return Partywise", VoucherSql.partywise("PURCHASE_RETURN"), PARTY | DATES);
    }
}
