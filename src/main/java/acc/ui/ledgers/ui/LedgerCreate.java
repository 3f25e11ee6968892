/*
 * Checks a new ledger's name and opening balance, inserts its LEDGER_DETAIL row, and writes a
 * non-zero opening balance as one LedgerAccounts entry. The constructor fills the group and Dr/Cr
 * choices and registers save, which does all the work. After a save the form stays open, with the
 * name cleared and the balance reset to 0 for the next ledger.
 */
package acc.ui.ledgers.ui;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import fxapp.ui.screen.FormScreen;

import java.time.LocalDate;
import java.time.ZoneId;

import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;

import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.LedgerAccounts;

/**
 * A new ledger in LEDGER_DETAIL, with its opening balance as an entry in LEDGER_ACCOUNT.
 */
public class LedgerCreate extends FormScreen {

    TextField tf_name = field("Name");
    ComboBox<String> cb_group = row("Group", new ComboBox<>());
    TextField tf_opening = field("Opening balance");
    ComboBox<String> cb_side = row("Dr / Cr", new ComboBox<>());

    public LedgerCreate() {
        super("New Ledger");
        cb_group.getItems().setAll(DefaultLedgerGroups.LEDGER_GROUPS);
        cb_group.getSelectionModel().selectFirst();
        cb_side.getItems().setAll("Dr", "Cr");
        cb_side.getSelectionModel().selectFirst();
        tf_opening.setText("0");
        onSave(this::save);
    }

    void save() {
        String name = tf_name.getText().trim();
        if (name.isEmpty()) {
            message.setErrorText("Enter the ledger name.");
            return;
        }
        // The name check ignores case, so 'Cash' blocks 'CASH'. If the count query fails, getCount
        // gives 0 and the insert goes ahead.
        if (new DbLoader().setQuery("SELECT COUNT(*) FROM LEDGER_DETAIL WHERE UPPER(NAME) = UPPER(?)").bindParam(name).getCount() > 0) {
            message.setErrorText("A ledger named " + name + " exists already.");
            return;
        }
        // A null from number stops the save here, with no further message from this method.
        Double opening = number(tf_opening, "Opening balance");
        if (opening == null) {
            return;
        }
        // The same new id is used for both ID and LEDGER_ID, so entries and the BALANCES join on
        // LEDGER_ID find this ledger.
        long id = new DbLoader().nextId("LEDGER_DETAIL");
        new DbUpdater().setQuery("INSERT INTO LEDGER_DETAIL (ID, LEDGER_ID, NAME, GROUP_NAME) VALUES (?, ?, ?, ?)")
                .bindParam(id, id, name, cb_group.getValue()).execute();
        // A zero balance writes no entry. The LEFT JOIN in BALANCES then gives sums of 0, and 0 -
        // 0 is not below zero, so the ledger shows 0 Dr.
        if (opening != 0) {
            LedgerAccounts account = new LedgerAccounts();
            account.setLedgerId(id);
            // The entry is dated at local midnight of today, in epoch milliseconds.
            account.setLongdate(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            account.setVoucherType("OPP. BALANCE");
            account.setVoucherNo(id + "");
            account.setParticulars("OPENING BALANCE");
            // Only the chosen side carries the amount: 500 on Dr gives debit 500 and credit 0.
            account.setDebit(cb_side.getValue().equals("Dr") ? opening : 0);
            account.setCredit(cb_side.getValue().equals("Cr") ? opening : 0);
            new DbUpdater().save(account);
        }
        message.setSuccessText("Ledger " + name + " saved.");
        // The group and Dr/Cr choices keep their values for the next ledger.
        tf_name.clear();
        tf_opening.setText("0");
        tf_name.requestFocus();
    }
}
