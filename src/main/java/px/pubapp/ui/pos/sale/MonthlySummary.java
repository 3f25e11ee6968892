/*
 * Totals SALE voucher amounts by year and month of voucher date through VoucherSql.select, sorted
 * by year then month, with the DATES option.
 */
package px.pubapp.ui.pos.sale;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class MonthlySummary extends QueryView {

    public MonthlySummary() {
        super("Sale Monthly Summary", VoucherSql.select("SALE", "YEAR(M.VDATE) AS \"YEAR\", MONTH(M.VDATE) AS \"MONTH\", SUM(M.TOTAL) AS AMOUNT", "",
                "GROUP BY YEAR(M.VDATE), MONTH(M.VDATE) ORDER BY 1, 2"), DATES);
    }
}
