/*
 * Edits the single currency record with ID 1. It loads the name and symbol when the row exists,
 * and Save chooses INSERT or UPDATE from that result.
 */
package pubapp.ui.currency.ui;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import fxapp.ui.screen.FormScreen;

import java.sql.SQLException;

import javafx.scene.control.TextField;

/**
 * The currency of amounts: the one CURRENCY row (ID 1).
 */
public class CurrencySetup extends FormScreen {

    TextField tf_name, tf_symbol;
    /**
     * True once row 1 is known to exist; it picks UPDATE over INSERT in save.
     */
    boolean exists;

    public CurrencySetup() {
        super("Currency");
        tf_name = field("Currency name");
        tf_symbol = field("Symbol");
        new DbLoader().setQuery("SELECT NAME, SYMBOL FROM CURRENCY WHERE ID = 1").load(rs -> {
            try {
                // The assignment records the lookup result, so a missing row leaves exists false
                // and the fields empty.
                if (exists = rs.next()) {
                    tf_name.setText(rs.getString(1));
                    tf_symbol.setText(rs.getString(2));
                }
            } catch (SQLException ex) {
                // On a read failure exists stays false, so the next save tries an INSERT.
                System.out.println(ex);
            }
        });
        onSave(this::save);
    }

    void save() {
        String name = tf_name.getText().trim(), symbol = tf_symbol.getText().trim();
        // Both values are trimmed first, so a symbol of 5 characters plus surrounding spaces
        // passes.
        if (name.isEmpty() || symbol.isEmpty() || symbol.length() > 5) {
            message.setErrorText("Enter a name and a symbol of up to 5 characters.");
            return;
        }
        // Both statements bind name then symbol in that order, and the ID is fixed at 1 in the
        // text.
        String sql = exists ? "UPDATE CURRENCY SET NAME = ?, SYMBOL = ? WHERE ID = 1" : "INSERT INTO CURRENCY (NAME, SYMBOL, ID) VALUES (?, ?, 1)";
        if (new DbUpdater().setQuery(sql).bindParam(name, symbol).executeOk()) {
            // After a successful insert the next save updates, so row 1 is not inserted twice.
            exists = true;
            message.setSuccessText("Currency saved.");
        } else {
            message.setErrorText("Currency not saved.");
        }
    }
}
