/*
 * Shows one row per sold book with quantity, sales, average purchase rate and profit, through
 * QueryView with no inputs.
 */
package pubapp.ui.book.master.ui;

import fxapp.ui.screen.QueryView;

/**
 * Per book: sales less their cost at the average purchase rate.
 */
public class ProfitLossItemwise extends QueryView {

    /**
     * An unclosed subquery prefix: each use appends the quoted VOUCHER_TYPE and "GROUP BY
     * BOOK_ID)".
     */
    static final String SUM = "(SELECT BOOK_ID, SUM(QUANTITY) AS QTY, SUM(AMOUNT) AS AMT FROM INV_VOUCHER WHERE VOUCHER_TYPE = ";

    public ProfitLossItemwise() {
        // Example: buy 10 for 500 (rate 50), sell 4 for 300, profit 300 - 4*50 = 100. With no
        // purchases the LEFT JOIN gives nulls and COALESCE makes the cost 0.
        super("Item Profit & Loss", "SELECT B.TITLE, S.QTY AS SOLD, S.AMT AS SALES, P.AMT / NULLIF(P.QTY, 0) AS PURCHASE_RATE,"
                + " S.AMT - S.QTY * COALESCE(P.AMT / NULLIF(P.QTY, 0), 0) AS AMOUNT FROM BOOK B"
                + " JOIN " + SUM + "'SALE' GROUP BY BOOK_ID) S ON S.BOOK_ID = B.ID"
                + " LEFT JOIN " + SUM + "'PURCHASE' GROUP BY BOOK_ID) P ON P.BOOK_ID = B.ID ORDER BY B.TITLE", NONE);
    }
}
