/*
 * Lists SALE_ORDER vouchers with party and total between two dates, by date then id.
 */
package pubapp.ui.sale_order;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class SaleOrderDatewise extends QueryView {

    public SaleOrderDatewise() {
        super("Sale Order Datewise", VoucherSql.datewise("SALE_ORDER"), DATES);
    }
}
