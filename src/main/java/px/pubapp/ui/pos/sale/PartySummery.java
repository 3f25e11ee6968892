/*
 * Shows the summary that VoucherSql.partySummary builds for SALE, with the DATES option.
 */
package px.pubapp.ui.pos.sale;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class PartySummery extends QueryView {

    public PartySummery() {
        super("Sale Party Summary", VoucherSql.partySummary("SALE"), DATES);
    }
}
