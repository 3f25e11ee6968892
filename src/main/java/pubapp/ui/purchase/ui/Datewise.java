/*
 * Lists PURCHASE vouchers with party and total between two dates, by date.
 */
package pubapp.ui.purchase.ui;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class Datewise extends QueryView {

    public Datewise() {
        super("Purchase Datewise", VoucherSql.datewise("PURCHASE"), DATES);
    }
}
