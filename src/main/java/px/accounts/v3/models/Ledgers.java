/*
 * Holds one ledger with its group name, debit and credit totals, balance and Dr or Cr side as
 * plain fields behind getters and setters. Each setter carries the @Column name of the column it
 * matches. toString gives the name alone, so wherever the object is shown as text, only the ledger
 * name appears.
 */
package px.accounts.v3.models;

import app.db2.schema.Column;

/**
 * A ledger with its totals, as LEDGER_DETAIL keeps them.
 */
public class Ledgers {

    private long id = 0;
    private String name = "";
    private String groupName = "";
    private double debit = 0;
    private double credit = 0;
    private double balance = 0;
    /**
     * The side starts as Dr, so a ledger whose side is never set reads as a debit balance.
     */
    private String crdr = "Dr";

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    public String getGroupName() {
        return groupName;
    }

    @Column(name = "GROUP_NAME")
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public double getDebit() {
        return debit;
    }

    @Column(name = "DEBIT")
    public void setDebit(double debit) {
        this.debit = debit;
    }

    public double getCredit() {
        return credit;
    }

    @Column(name = "CREDIT")
    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getBalance() {
        return balance;
    }

    @Column(name = "BALANCE")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getCrdr() {
        return crdr;
    }

    @Column(name = "CRDR")
    public void setCrdr(String crdr) {
        this.crdr = crdr;
    }

    @Override
    public String toString() {
        return name;
    }
}
