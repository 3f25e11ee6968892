/*
 * Lists PURCHASE_ORDER vouchers with party and total between two dates, by date then id.
 */
package pubapp.ui.purchase_order;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class PurchaseOrderDatewise extends QueryView {

    public PurchaseOrderDatewise() {
        super("Purchase Order Datewise", VoucherSql.datewise("PURCHASE_ORDER"), DATES);
    }
}
