/*
 * Totals each book's inward and outward quantities from vouchers dated between the two DATES
 * parameters.
 */
package pubapp.ui.book.stock.ui;

import fxapp.ui.screen.QueryView;

public class Inventory_Statement_Summery extends QueryView {

    public Inventory_Statement_Summery() {
        // Inward counts PURCHASE and SALE_RETURN, outward counts SALE and PURCHASE_RETURN. The IN
        // filter keeps books with only other kinds, such as orders, out of the list.
        super("Inventory Statement", "SELECT B.TITLE,"
                + " SUM(CASE WHEN V.VOUCHER_TYPE IN ('PURCHASE', 'SALE_RETURN') THEN V.QUANTITY ELSE 0 END) AS INWARD,"
                + " SUM(CASE WHEN V.VOUCHER_TYPE IN ('SALE', 'PURCHASE_RETURN') THEN V.QUANTITY ELSE 0 END) AS OUTWARD"
                + " FROM INV_VOUCHER V JOIN BOOK B ON B.ID = V.BOOK_ID WHERE V.VDATE BETWEEN ? AND ?"
                + " AND V.VOUCHER_TYPE IN ('PURCHASE', 'SALE_RETURN', 'SALE', 'PURCHASE_RETURN')"
                + " GROUP BY B.ID, B.TITLE ORDER BY B.TITLE", DATES);
    }
}
