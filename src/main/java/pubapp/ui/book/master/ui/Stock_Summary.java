/*
 * Sums each publisher's closing stock and its value at the books' prices, ordered by publisher,
 * with no inputs.
 */
package pubapp.ui.book.master.ui;

import fxapp.ui.screen.QueryView;

public class Stock_Summary extends QueryView {

    public Stock_Summary() {
        super("Stock Summary",
                "SELECT PUBLISHER, SUM(CLOSING_STOCK) AS CLOSING_STOCK, SUM(CLOSING_STOCK * PRICE) AS AMOUNT FROM BOOK GROUP BY PUBLISHER ORDER BY PUBLISHER", NONE);
    }
}
