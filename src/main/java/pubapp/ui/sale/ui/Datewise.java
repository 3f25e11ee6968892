/*
 * Lists SALE vouchers with party and total between two dates, by date.
 */
package pubapp.ui.sale.ui;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class Datewise extends QueryView {

    public Datewise() {
        super("Sale DateWise", VoucherSql.datewise("SALE"), DATES);
    }
}
