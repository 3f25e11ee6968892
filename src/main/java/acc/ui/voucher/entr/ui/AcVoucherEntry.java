/*
 * Saves a payment or receipt voucher, of the type a subclass passes in, as an AC_VOUCHER row and
 * two balancing LedgerAccounts entries. It also builds the date-range query its views use. save
 * checks the party, the cash or bank ledger and the amount, numbers the voucher, inserts the
 * header row, then calls post once per side with debit and credit swapped. title is used in the
 * success message, and type is written in every row.
 */
package acc.ui.voucher.entr.ui;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import fxapp.ui.screen.FormScreen;
import fxapp.ui.screen.QueryView;

import java.sql.Date;
import java.time.LocalDate;
import java.time.ZoneId;

import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.LedgerAccounts;
import px.accounts.v3.models.Ledgers;

/**
 * A payment or receipt: an AC_VOUCHER row and its two ledger entries. A payment debits the party
 * and credits cash or bank; a receipt the reverse.
 */
public class AcVoucherEntry extends FormScreen implements DefaultLedgerGroups {

    String title, type;
    ComboBox<Ledgers> cb_party = row("Party", new ComboBox<>());
    ComboBox<Ledgers> cb_cash = row("Cash / Bank", new ComboBox<>());
    TextField tf_amount = field("Amount");
    DatePicker dp_date = row("Date", new DatePicker(LocalDate.now()));
    TextField tf_note = field("Note");

    public AcVoucherEntry(String title, String type) {
        super(title);
        this.title = title;
        this.type = type;
        cb_party.getItems().setAll(QueryView.ledgers());
        // The cash/bank choices are the party list filtered to the cash-in-hand and bank groups,
        // so these ledgers can also be picked as the party.
        cb_party.getItems().stream().filter(l -> l.getGroupName().equals(CASH_IN_HAND) || l.getGroupName().equals(BANK_ACCOUNTS))
                .forEach(cb_cash.getItems()::add);
        onSave(this::save);
    }

    void save() {
        Ledgers party = cb_party.getValue(), cash = cb_cash.getValue();
        if (party == null || cash == null) {
            message.setErrorText("Choose the party and the cash or bank ledger.");
            return;
        }
        Double amount = number(tf_amount, "Amount");
        if (amount == null) {
            return;
        }
        // Zero and negative amounts are refused, so each entry moves a positive amount.
        if (amount <= 0) {
            message.setErrorText("Amount must be more than zero.");
            return;
        }
        // An empty date picker falls back to today.
        LocalDate date = dp_date.getValue() == null ? LocalDate.now() : dp_date.getValue();
        // Numbers run per type: with 4 receipts saved, the next receipt is 5, while payments keep
        // their own count. The number is stored as text.
        int no = new DbLoader().setQuery("SELECT COUNT(*) + 1 FROM AC_VOUCHER WHERE VOUCHER_TYPE = ?").bindParam(type).getCount();
        long id = new DbLoader().nextId("AC_VOUCHER");
        new DbUpdater().setQuery("INSERT INTO AC_VOUCHER (ID, VOUCHER_TYPE, VOUCHER_NO, VDATE, LEDGER_ID, CASH_LEDGER_ID, AMOUNT, NOTE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)")
                .bindParam(id, type, no + "", Date.valueOf(date), party.getId(), cash.getId(), amount, tf_note.getText()).execute();
        // Any type other than PAYMENT is posted as a receipt.
        boolean payment = type.equals("PAYMENT");
        // A payment of 100 debits the party 100 and credits cash or bank 100; a receipt reverses
        // both sides. Each entry names the other ledger as its particulars.
        post(party, cash, date, no, payment ? amount : 0, payment ? 0 : amount);
        post(cash, party, date, no, payment ? 0 : amount, payment ? amount : 0);
        message.setSuccessText(title + " " + no + " saved.");
        tf_amount.clear();
        tf_note.clear();
    }

    /**
     * Writes one ledger entry dated at local midnight of the voucher date, with this screen's
     * type, the voucher number, the other ledger's name and the note as it is now in the field.
     */
    void post(Ledgers ledger, Ledgers other, LocalDate date, int no, double debit, double credit) {
        LedgerAccounts entry = new LedgerAccounts();
        entry.setLedgerId(ledger.getId());
        entry.setLongdate(date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        entry.setVoucherType(type);
        entry.setVoucherNo(no + "");
        entry.setParticulars(other.getName());
        entry.setNote(tf_note.getText());
        entry.setDebit(debit);
        entry.setCredit(credit);
        new DbUpdater().save(entry);
    }

    /**
     * The vouchers of this type in a date range, for the views.
     */
    public static String byDate(String type) {
        // The type is written into the SQL text, and two ? placeholders are left for the start and
        // end dates. The party and cash/bank names come from two joins on LEDGER_DETAIL, and rows
        // are sorted by date, then by id.
        return "SELECT V.VDATE AS \"DATE\", V.VOUCHER_NO AS \"NO\", P.NAME AS PARTY, C.NAME AS CASH_BANK, V.NOTE, V.AMOUNT"
                + " FROM AC_VOUCHER V JOIN LEDGER_DETAIL P ON P.LEDGER_ID = V.LEDGER_ID JOIN LEDGER_DETAIL C ON C.LEDGER_ID = V.CASH_LEDGER_ID"
                + " WHERE V.VOUCHER_TYPE = '" + type + "' AND V.VDATE BETWEEN ? AND ? ORDER BY V.VDATE, V.ID";
    }
}
