/*
 * Totals quantity and amount per book sold to one party between two dates. The parameters bind in
 * order: party, from date, to date.
 */
package pubapp.ui.sale.ui;

import fxapp.ui.screen.QueryView;

public class ItemFromParty extends QueryView {

    public ItemFromParty() {
        super("Sale Item From Party", "SELECT B.TITLE AS BOOK, SUM(V.QUANTITY) AS QUANTITY, SUM(V.AMOUNT) AS AMOUNT FROM INV_VOUCHER V"
                + " JOIN BOOK B ON B.ID = V.BOOK_ID WHERE V.LEDGER_ID = ? AND V.VOUCHER_TYPE = 'SALE' AND V.VDATE BETWEEN ? AND ?"
                + " GROUP BY B.TITLE ORDER BY B.TITLE", PARTY | DATES);
    }
}
