/*
 * Totals SALE voucher amounts for each party by year and month through VoucherSql.select, sorted
 * by party, year, then month, with DATES.
 */
package px.pubapp.ui.pos.sale;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class PartySummary_Monthly extends QueryView {

    public PartySummary_Monthly() {
        super("Sale PartyWise", VoucherSql.select("SALE", "L.NAME AS PARTY, YEAR(M.VDATE) AS \"YEAR\", MONTH(M.VDATE) AS \"MONTH\", SUM(M.TOTAL) AS AMOUNT",
                "", "GROUP BY L.NAME, YEAR(M.VDATE), MONTH(M.VDATE) ORDER BY 1, 2, 3"), DATES);
    }
}
