/*
 * Lists CHALLAN vouchers with party and total between two dates, by date then id.
 */
package pubapp.ui.challan;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class ChallanDatewise extends QueryView {

    public ChallanDatewise() {
        super("Challan Datewise", VoucherSql.datewise("CHALLAN"), DATES);
    }
}
