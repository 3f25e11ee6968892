/*
 * Names the nine standard ledger groups as constants.
 */
package px.accounts.v3.models;

/**
 * The groups a ledger belongs to.
 */
public interface DefaultLedgerGroups {
    String SUNDRY_DEBTORS = "Sundry Debtors";
    String SUNDRY_CREDITORS = "Sundry Creditors";
    String CASH_IN_HAND = "Cash-in-hand";
    String BANK_ACCOUNTS = "Bank Accounts";
    String SALES_ACCOUNTS = "Sales Accounts";
    String PURCHASE_ACCOUNTS = "Purchase Accounts";
    String DIRECT_EXPENSES = "Direct Expenses";
    String INDIRECT_EXPENSES = "Indirect Expenses";
    String CAPITAL_ACCOUNT = "Capital Account";

    /**
     * Holds all nine constants in declaration order, so a new group needs both a constant and an
     * entry here.
     */
    String[] LEDGER_GROUPS = {SUNDRY_DEBTORS, SUNDRY_CREDITORS, CASH_IN_HAND, BANK_ACCOUNTS, SALES_ACCOUNTS,
        PURCHASE_ACCOUNTS, DIRECT_EXPENSES, INDIRECT_EXPENSES, CAPITAL_ACCOUNT};
}
