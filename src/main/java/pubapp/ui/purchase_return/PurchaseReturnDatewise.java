/*
 * Lists PURCHASE_RETURN vouchers with party and total between two dates, ordered by date then
 * voucher id.
 */
package pubapp.ui.purchase_return;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class PurchaseReturnDatewise extends QueryView {

    public PurchaseReturnDatewise() {
        super("Purchase Return Datewise", VoucherSql.datewise("PURCHASE_RETURN"), DATES);
    }
}
