/*
 * Lists one party's PURCHASE vouchers between two dates, the party parameter first.
 */
package pubapp.ui.purchase.ui;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class PartyWise extends QueryView {

    public PartyWise() {
        super("Purchase Partywise", VoucherSql.partywise("PURCHASE"), PARTY | DATES);
    }
}
