/*
 * Counts and totals PURCHASE vouchers per party name between two dates.
 */
package pubapp.ui.purchase.ui;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class PartySummery extends QueryView {

    public PartySummery() {
        super("Purchase Party Summary", VoucherSql.partySummary("PURCHASE"), DATES);
    }
}
