/*
 * Lists SALE_RETURN vouchers with party and total between two dates, by date then id.
 */
package pubapp.ui.sale_return.ui;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class SRDatewise extends QueryView {

    public SRDatewise() {
        super("Sale Return Datewise", VoucherSql.datewise("SALE_RETURN"), DATES);
    }
}
