/*
 * Shows the ledger balance rows of List_Of_Ledgers.BALANCES, kept to the sundry debtors and sundry
 * creditors groups and sorted by group, then by name.
 */
package acc.ui.ledgers.ui;

import fxapp.ui.screen.QueryView;

import px.accounts.v3.models.DefaultLedgerGroups;

public class DebtorsCreditors extends QueryView {

    public DebtorsCreditors() {
        super("Debtors and Creditors", List_Of_Ledgers.BALANCES + "WHERE GROUP_NAME IN ('" + DefaultLedgerGroups.SUNDRY_DEBTORS
                + "', '" + DefaultLedgerGroups.SUNDRY_CREDITORS + "') ORDER BY GROUP_NAME DESC, NAME", NONE);
    }
}
