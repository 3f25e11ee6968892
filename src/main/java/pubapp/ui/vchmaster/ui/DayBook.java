/*
 * Lists one day's inventory and account vouchers together through UNION ALL, filtered on the
 * single date parameter. LEFT JOIN keeps vouchers whose ledger has no name row, with PARTY left
 * null. The derived table renames columns so the outer query filters on VDATE.
 */
package pubapp.ui.vchmaster.ui;

import fxapp.ui.screen.QueryView;

public class DayBook extends QueryView {

    public DayBook() {
        super("Day Book", "SELECT KIND, NUMBER, PARTY, AMOUNT FROM ("
                + "SELECT M.VOUCHER_TYPE, M.VOUCHER_NO, L.NAME, M.TOTAL, M.VDATE"
                + " FROM INV_VOUCHER_MASTER M LEFT JOIN LEDGER_DETAIL L ON L.ID = M.LEDGER_ID UNION ALL"
                + " SELECT A.VOUCHER_TYPE, A.VOUCHER_NO, L.NAME, A.AMOUNT, A.VDATE"
                + " FROM AC_VOUCHER A LEFT JOIN LEDGER_DETAIL L ON L.ID = A.LEDGER_ID) X (KIND, NUMBER, PARTY, AMOUNT, VDATE) WHERE VDATE = ? ORDER BY KIND, NUMBER", DAY);
    }
}
