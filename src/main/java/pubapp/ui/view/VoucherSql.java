package pubapp.ui.view;

/**
 * The voucher views' queries over INV_VOUCHER_MASTER; a kind is a VOUCHER_TYPE the entry screens save.
 */
public class VoucherSql {

    /**
     * The kind's vouchers with their party (L) in the date range; where may add the party's ?.
     */
    public static String select(String kind, String columns, String where, String tail) {
        return "SELECT " + columns + " FROM INV_VOUCHER_MASTER M JOIN LEDGER_DETAIL L ON L.ID = M.LEDGER_ID WHERE " + where
                + "M.VOUCHER_TYPE = '" + kind + "' AND M.VDATE BETWEEN ? AND ? " + tail;
    }

    public static String datewise(String kind) {
        return select(kind, "M.VDATE AS \"DATE\", M.VOUCHER_NO, L.NAME AS PARTY, M.TOTAL AS AMOUNT", "", "ORDER BY M.VDATE, M.ID");
    }

    public static String partywise(String kind) {
        return select(kind, "M.VDATE AS \"DATE\", M.VOUCHER_NO, M.TOTAL AS AMOUNT", "M.LEDGER_ID = ? AND ", "ORDER BY M.VDATE, M.ID");
    }

    public static String partySummary(String kind) {
        return select(kind, "L.NAME AS PARTY, COUNT(*) AS VOUCHERS, SUM(M.TOTAL) AS AMOUNT", "", "GROUP BY L.NAME ORDER BY L.NAME");
    }
}
