/*
 * Lists books whose closing stock is zero or below, ordered by title, with no inputs.
 */
package pubapp.ui.book.master.ui;

import fxapp.ui.screen.QueryView;

public class Zero_Stock extends QueryView {

    public Zero_Stock() {
        super("Zero and Negative Stock",
                "SELECT ID, TITLE, PUBLISHER, CLOSING_STOCK FROM BOOK WHERE CLOSING_STOCK <= 0 ORDER BY TITLE", NONE);
    }
}
