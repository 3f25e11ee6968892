/*
 * Checks the fiscal-year tools against a database that holds one book with opening 2, inward 9,
 * outward 4 and closing 7, set up before each test. Data_Splitter and Data_Marge start a new year
 * from the current one and switch Application.FISCAL_YEAR to it. Marge_Closing carries closing
 * stock into an existing year. Split_Inventory must leave stock unchanged when it fails, and
 * FY_Change must keep the open year when the typed one fails.
 */
package app.fyear;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db2.query.DbUpdater;

import fxapp.conf.Application;
import fxapp.ui.style.Labels;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.ButtonBase;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testkit.Fx;

class FiscalYearTest {

    Label label;
    String src;

    @BeforeEach
    void year() {
        Fx.year("2024-25");
        // The year set just above is kept as src, the source year each tool here starts from.
        src = Application.FISCAL_YEAR;
        label = new Label();
        sql("INSERT INTO BOOK (ID, TITLE, OPENING_STOCK, INWARD_STOCK, OUTWARD_STOCK, CLOSING_STOCK) VALUES (1, 'A', 2, 9, 4, 7)");
    }

    static void sql(String sql) {
        new DbUpdater().setQuery(sql).execute();
    }

    @Test
    void splitCarriesStockAndBalancesOnTheirSidesAndLogsEachRow() {
        sql("INSERT INTO LEDGER_DETAIL (ID, LEDGER_ID, NAME) VALUES (1, 1, 'Debtor'), (2, 2, 'Creditor')");
        // Ledger 1 nets 500 debit. Ledger 2 nets 800 - 300 = 500 credit, which the split must
        // carry on the credit side.
        sql("INSERT INTO LEDGER_ACCOUNT (ID, LEDGER_ID, DEBIT, CREDIT) VALUES (1, 1, 500, 0), (2, 2, 300, 0), (3, 2, 0, 800)");
        sql("INSERT INTO AC_VOUCHER (ID, AMOUNT) VALUES (1, 800)");
        sql("INSERT INTO COMPANY (ID, COMPANY_NAME) VALUES (2, 'Second')");
        new Data_Splitter(src, src + "-N").setUI(label).split();

        assertEquals(src + "-N", Application.FISCAL_YEAR);
        // A sum of 7 holds when opening takes the old closing stock and inward and outward drop to
        // zero.
        assertEquals(7, Fx.value("SELECT OPENING_STOCK + INWARD_STOCK + OUTWARD_STOCK FROM BOOK"));
        assertEquals(0, Fx.value("SELECT COUNT(*) FROM AC_VOUCHER"));
        // a debtor opens on the debit side, a creditor on the credit side
        assertEquals(500, Fx.value("SELECT DEBIT - CREDIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 1 AND DEBIT > 0"));
        assertEquals(500, Fx.value("SELECT CREDIT - DEBIT FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 2 AND CREDIT > 0"));
        // one log row per row, naming the row by its ID, and none for SYNC_LOG
        int rows = 0;
        for (String table : new String[] {"BOOK", "LEDGER_ACCOUNT", "LEDGER_DETAIL", "COMPANY"}) {
            rows += Fx.value("SELECT COUNT(*) FROM " + table);
            assertEquals(Fx.value("SELECT COUNT(*) FROM " + table), Fx.value("SELECT COUNT(*) FROM SYNC_LOG L JOIN " + table
                    + " T ON T.ID = L.GEN_ID WHERE L.TABLE_NAME = ?", table), table);
        }
        // The total matching the table-by-table counts shows that no log row exists for any other
        // table.
        assertEquals(rows, Fx.value("SELECT COUNT(*) FROM SYNC_LOG"));
    }

    @Test
    void mergeCopiesClosingCarriesStockAndBothRefuseWrongYears() {
        assertEquals(false, Fx.call(() -> new Data_Marge(src + "-X", src + "-Y").setUI(label).marge()));
        assertEquals("Source year not found.", label.getText());
        assertEquals(true, Fx.call(() -> new Data_Marge(src, src + "-M").setUI(label).marge()));
        assertEquals(src + "-M", Application.FISCAL_YEAR);
        Fx.run(() -> new Data_Splitter(src, src + "-M").setUI(label).split());
        assertEquals("Target fiscal year already exists.", label.getText());

        Application.FISCAL_YEAR = src;
        sql("UPDATE BOOK SET CLOSING_STOCK = 9");
        new Marge_Closing(src, src + "-M").setUI(label).merge();
        assertEquals(src + "-M", Application.FISCAL_YEAR);
        assertEquals(9, Fx.value("SELECT OPENING_STOCK FROM BOOK"));
        // The merged year kept inward 9 and outward 4, so carrying closing 9 in as opening gives a
        // closing of 9 + 9 - 4 = 14.
        assertEquals(9 + 9 - 4, Fx.value("SELECT CLOSING_STOCK FROM BOOK"));
    }

    @Test
    void stockSplitThatFailsHalfWayChangesNoStock() {
        // The check fails once the split zeroes inward stock, so opening still reading 2 shows
        // that no part of the stock change stayed.
        sql("ALTER TABLE BOOK ADD CHECK (INWARD_STOCK > 0)");
        new Split_Inventory().Split(new Labels(label));
        assertEquals(2, Fx.value("SELECT OPENING_STOCK FROM BOOK"));
    }

    @Test
    void yearChangeKeepsTheOpenYearWhenTheTypedOneFailsAndCanBeRetried() {
        List<String> changed = new ArrayList<>();
        FY_Change screen = Fx.call(() -> new FY_Change(changed::add));
        ButtonBase proceed = Fx.call(() -> (ButtonBase) screen.lookup("#btn_proceed"));
        for (String typed : new String[] {"1999-00", "", src}) {
            Fx.run(() -> ((TextField) screen.lookup("#tf_fyear")).setText(typed));
            Fx.run(proceed::fire);
            // Waiting for Proceed to be enabled again before the next try shows that the screen
            // accepts a retry after a failure.
            Fx.waitFor(() -> !proceed.isDisabled());
            assertEquals(src, Application.FISCAL_YEAR);
        }
        // Only the typed open year reached the callback, and only once; the missing and empty
        // years never did.
        assertEquals(List.of(src), changed);
        assertEquals(1, Fx.value("SELECT COUNT(*) FROM BOOK"));
    }
}
