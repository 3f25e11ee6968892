/*
 * Lists every ledger with the totals of its active entries and its balance, sorted by name. It
 * uses the shared BALANCES query, which other views extend with their own WHERE and ORDER BY
 * clauses.
 */
package acc.ui.ledgers.ui;

import fxapp.ui.screen.QueryView;

public class List_Of_Ledgers extends QueryView {

    /**
     * Each ledger's totals of its active entries; balance = debit - credit, positive Dr, negative Cr.
     */
    static final String BALANCES = "SELECT NAME, GROUP_NAME, DEBIT, CREDIT, ABS(DEBIT - CREDIT) AS BALANCE,"
            + " CASE WHEN DEBIT - CREDIT < 0 THEN 'Cr' ELSE 'Dr' END AS \"Dr/Cr\" FROM (SELECT D.NAME, D.GROUP_NAME,"
            + " COALESCE(SUM(A.DEBIT), 0) AS DEBIT, COALESCE(SUM(A.CREDIT), 0) AS CREDIT FROM LEDGER_DETAIL D"
            + " LEFT JOIN LEDGER_ACCOUNT A ON A.LEDGER_ID = D.LEDGER_ID AND A.IS_ACTIVE = 'YES'"
            + " GROUP BY D.LEDGER_ID, D.NAME, D.GROUP_NAME) L ";

    public List_Of_Ledgers() {
        // BALANCES ends with the subquery alias and a space, so a clause can be appended directly.
        super("List of Ledgers", BALANCES + "ORDER BY NAME", NONE);
    }
}
