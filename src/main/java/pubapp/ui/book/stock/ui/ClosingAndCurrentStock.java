/*
 * Lists every book's opening, inward, outward, adjusted and closing stock, its price and the
 * closing stock times that price.
 */
package pubapp.ui.book.stock.ui;

import fxapp.ui.screen.QueryView;

public class ClosingAndCurrentStock extends QueryView {

    public ClosingAndCurrentStock() {
        super("Closing and Current Stock",
                "SELECT TITLE, OPENING_STOCK AS OPENING, INWARD_STOCK AS INWARD, OUTWARD_STOCK AS OUTWARD, ADJUSTED_STOCK AS ADJUSTED, CLOSING_STOCK AS CLOSING, PRICE, CLOSING_STOCK * PRICE AS AMOUNT FROM BOOK ORDER BY TITLE", NONE);
    }
}
