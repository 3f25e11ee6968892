/*
 * One ledger posting as a bean mapped to LEDGER_ACCOUNT through the setters' @Column names.
 * PosEntry builds one per stock-moving voucher, filling the ledger, date, voucher type and number,
 * particulars, and one of debit or credit, then saves it with DbUpdater. Fields start at zero or
 * empty, except isActive.
 */
package px.accounts.v3.models;

import app.db2.schema.Column;
import app.db2.schema.Table;

/**
 * One entry on a ledger; only entries with IS_ACTIVE 'YES' count.
 */
@Table(name = "LEDGER_ACCOUNT")
public class LedgerAccounts {

    private long id = 0;
    private long ledgerId = 0;
    /**
     * Epoch milliseconds. PosEntry stores local midnight of the voucher date here.
     */
    private long longdate = 0;
    /**
     * PosEntry copies the voucher's kind here, such as SALE, so the entry matches its
     * INV_VOUCHER_MASTER row.
     */
    private String voucherType = "";
    /**
     * The same per-kind number PosEntry writes to INV_VOUCHER_MASTER.
     */
    private String voucherNo = "";
    /**
     * PosEntry puts the entry screen's title here, for example "Sale".
     */
    private String particulars = "";
    /**
     * Starts empty, and PosEntry does not set it.
     */
    private String note = "";
    /**
     * PosEntry fills exactly one of debit and credit with the voucher total and leaves the other
     * at 0.
     */
    private double debit = 0;
    private double credit = 0;
    /**
     * Starts at "YES", so a newly built entry counts unless this is changed before saving.
     */
    private String isActive = "YES";

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    @Column(name = "LEDGER_ID")
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLongdate() {
        return longdate;
    }

    @Column(name = "LONGDATE")
    public void setLongdate(long longdate) {
        this.longdate = longdate;
    }

    public String getVoucherType() {
        return voucherType;
    }

    @Column(name = "VOUCHER_TYPE")
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    @Column(name = "VOUCHER_NO")
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getParticulars() {
        return particulars;
    }

    @Column(name = "PARTICULARS")
    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getNote() {
        return note;
    }

    @Column(name = "NOTE")
    public void setNote(String note) {
        this.note = note;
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

    public String getIsActive() {
        return isActive;
    }

    @Column(name = "IS_ACTIVE")
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
