/*
 * Lists every book's ID, title, publisher, price and closing stock, sorted by title, with NONE as
 * the view option.
 */
package px.pubapp.ui.books.master;

import fxapp.ui.screen.QueryView;

public class Book_View_All extends QueryView {

    public Book_View_All() {
        super("View All Books",
                "SELECT ID, TITLE, PUBLISHER, PRICE, CLOSING_STOCK FROM BOOK ORDER BY TITLE", NONE);
    }
}
