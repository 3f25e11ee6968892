/*
 * Shows each publisher with its number of books, grouped and sorted by publisher name.
 */
package px.pubapp.ui.books.master;

import fxapp.ui.screen.QueryView;

public class Pub_View_All extends QueryView {

    public Pub_View_All() {
        super("Publishers",
                "SELECT PUBLISHER, COUNT(*) AS BOOKS FROM BOOK GROUP BY PUBLISHER ORDER BY PUBLISHER", NONE);
    }
}
