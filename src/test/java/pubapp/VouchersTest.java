/*
 * Posts each kind of inventory voucher through its entry screen and checks what it writes: voucher
 * rows, book stock and the party ledger. It then checks numbering, refused entries and the report
 * views. Each test seeds two parties and two books (Algebra at 100, Botany at 50) and then builds
 * a new main window. enter opens a screen and fill drives it, pressing Enter on Save rather than
 * firing it. KINDS gives each menu item its voucher type and the sign that the stock and ledger
 * checks expect.
 */
package pubapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import app.db2.query.DbUpdater;

import java.time.LocalDate;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testkit.Fx;

class VouchersTest {

    // menu, item, kind, 1: stock out and party debited, -1: stock in and party credited, 0: record only
    static final Object[][] KINDS = {{"Purchase", "Purchase", "PURCHASE", -1}, {"Sales", "Sale", "SALE", 1},
        {"Return", "Sale Return", "SALE_RETURN", -1}, {"Return", "Purchase Return", "PURCHASE_RETURN", 1},
        {"Orders", "Sale Order", "SALE_ORDER", 0}, {"Orders", "Purchase order", "PURCHASE_ORDER", 0},
        {"Orders", "Challan", "CHALLAN", 0}, {"Orders", "Proforma", "PROFORMA", 0}};

    @BeforeEach
    void year() {
        Fx.year("2025-26");
        // Algebra starts with stock 10 and Botany with 5; both parties are in Sundry Debtors.
        for (String sql : new String[] {"INSERT INTO LEDGER_DETAIL (ID, LEDGER_ID, NAME, GROUP_NAME) VALUES"
                + " (1, 1, 'Alpha Books', 'Sundry Debtors'), (2, 2, 'Beta Traders', 'Sundry Debtors')",
            "INSERT INTO BOOK (ID, TITLE, PRICE, OPENING_STOCK, CLOSING_STOCK) VALUES (1, 'Algebra', 100, 10, 10), (2, 'Botany', 50, 5, 5)"}) {
            new DbUpdater().setQuery(sql).execute();
        }
        // Fx.main creates a new Stage, and it runs after the rows are inserted in each test.
        Fx.main();
    }

    /**
     * Chooses the party (-1: none), then adds a line for each quantity (books in order, rate from the price), then
     * saves by Enter on Save.
     */
    static Node enter(String menu, String item, int party, String... quantities) {
        // Every call opens a new screen, so one screen per voucher.
        return fill(Fx.open(menu, item), party, quantities);
    }

    static Node fill(Node s, int party, String... quantities) {
        Fx.run(() -> {
            ((ComboBox<?>) s.lookup("#cb_party")).getSelectionModel().select(party);
            ((DatePicker) s.lookup("#dp_date")).setValue(LocalDate.of(2025, 6, 15));
            // Quantity i goes on a line for the book at index i, so "2", "3" gives 2 Algebra and 3
            // Botany.
            for (int i = 0; i < quantities.length; i++) {
                ((ComboBox<?>) s.lookup("#cb_book")).getSelectionModel().select(i);
                ((TextField) s.lookup("#tf_qty")).setText(quantities[i]);
                ((Button) s.lookup("#btn_add")).fire();
            }
            // The key path on Save is used instead of fire; Fx.enter applies CSS first so the
            // button has its skin.
            Fx.enter(s.lookup("#btn_save"));
        });
        return s;
    }

    @Test
    void eachKindSavesItsVoucherAndMovesStockAndLedgerByItsRule() {
        // All kinds post to the same Algebra row within one test, so its inward and outward totals
        // build up across the loop.
        int in = 0, out = 0;
        for (Object[] k : KINDS) {
            // 2 × 100 + 3 × 50 = 350 for each voucher.
            Node s = enter((String) k[0], (String) k[1], 0, "2", "3");
            int sign = (Integer) k[3];
            in += sign < 0 ? 2 : 0;
            // Only Algebra's quantity of 2 is tracked: sign −1 adds it to inward, +1 to outward,
            // and 0 to neither.
            out += sign > 0 ? 2 : 0;
            // Each kind has its own numbering, so the first voucher of every kind is 1 and the
            // screen then shows 2 as the next number.
            assertEquals("Voucher 1 saved.", Fx.text(s, "l_message"), k[2] + "");
            assertEquals("2", Fx.text(s, "l_no"));
            // A sum rather than a count, so an extra voucher of the kind would change the figure.
            assertEquals(350, Fx.value("SELECT SUM(TOTAL) FROM INV_VOUCHER_MASTER WHERE VOUCHER_TYPE = ? AND LEDGER_ID = 1", k[2]));
            assertEquals(350, Fx.value("SELECT SUM(V.AMOUNT) FROM INV_VOUCHER V JOIN INV_VOUCHER_MASTER M ON M.ID = V.MASTER_ID"
                    + " WHERE V.VOUCHER_TYPE = ? AND M.VOUCHER_TYPE = V.VOUCHER_TYPE AND V.BOOK_ID IN (1, 2)", k[2]));
            // Expected closing stock is 10 + in − out; after Purchase (in 2) and Sale (out 2) it
            // is back to 10.
            assertEquals(1, Fx.value("SELECT COUNT(*) FROM BOOK WHERE ID = 1 AND INWARD_STOCK = ? AND OUTWARD_STOCK = ? AND CLOSING_STOCK = ?",
                    in, out, 10 + in - out), k[2] + "");
            // For party 1, debit minus credit is +350 for stock-out kinds, −350 for stock-in kinds
            // and 0 for record-only kinds, where COALESCE turns the empty sum into 0.
            assertEquals(sign * 350, Fx.value("SELECT COALESCE(SUM(DEBIT - CREDIT), 0) FROM LEDGER_ACCOUNT WHERE LEDGER_ID = 1"
                    + " AND VOUCHER_TYPE = ? AND VOUCHER_NO = '1' AND IS_ACTIVE = 'YES'", k[2]), k[2] + "");
        }
    }

    @Test
    void twoScreensOfOneKindSaveTheNextFreeNumbers() {
        // Opened before the other screen saves voucher 1; saving on it afterwards must still take
        // number 2.
        Node first = Fx.open("Sales", "Sale");
        assertEquals("Voucher 1 saved.", Fx.text(enter("Sales", "Sale", 0, "1"), "l_message"));
        assertEquals("Voucher 2 saved.", Fx.text(fill(first, 0, "1"), "l_message"));
    }

    @Test
    void entryWithNoPartyNoLineOrBadQuantitySavesNothing() {
        assertEquals("Choose a party.", Fx.text(enter("Sales", "Sale", -1, "2"), "l_message"));
        assertEquals("Add at least one line.", Fx.text(enter("Sales", "Sale", 0), "l_message"));
        // Quantity 0 and the text x both fail, so no line is added and the save is refused.
        Node s = enter("Sales", "Sale", 0, "0", "x");
        assertEquals("Add at least one line.", Fx.text(s, "l_message"));
        // Add with the x still in the field shows the validation rule.
        Fx.run(() -> ((Button) s.lookup("#btn_add")).fire());
        assertEquals("Quantity and rate must be numbers, the quantity above zero.", Fx.text(s, "l_message"));
        // Adding the two counts checks at once that neither voucher rows nor ledger rows were
        // written.
        assertEquals(0, Fx.value("SELECT COUNT(*) FROM INV_VOUCHER_MASTER") + Fx.value("SELECT COUNT(*) FROM LEDGER_ACCOUNT"));
    }

    @Test
    void viewsShowTheVouchersWithTheirTotals() {
        for (Object[] k : KINDS) {
            enter((String) k[0], (String) k[1], 0, "2", "3");
        }
        // A second sale, to the party at index 1, for 1 Algebra at 100, so sale totals become 350
        // + 100 = 450.
        enter("Sales", "Sale", 1, "1");
        // Each entry is menu, item, expected row count and expected total; both sales are dated in
        // June, so the monthly summary has one row.
        Object[][] views = {{"Purchase", "Purchase Datewise", 1, 350}, {"Purchase", "Purchase Partywise", 1, 350},
            {"Purchase", "Purchase Party Summary", 1, 350}, {"Sales", "Sale DateWise", 2, 450}, {"Sales", "Sale PartyWise", 2, 450},
            {"Sales", "Sale Party Summary", 2, 450}, {"Sales", "Sale Monthly Summary", 1, 450}, {"Sales", "Sale Item From Party", 2, 350},
            {"Return", "Sale Return Datewise", 1, 350}, {"Return", "Sale Return Partywise", 1, 350},
            {"Return", "Purchase Return Datewise", 1, 350}, {"Return", "Purchase Return Partywise", 1, 350},
            {"Orders", "Sale Order | Deatewise View", 1, 350}, {"Orders", "Purchase Order | Datewise View", 1, 350},
            {"Orders", "Challan | datewise", 1, 350}, {"Orders", "Challan | Partywise View", 1, 350},
            {"Orders", "proforma | Datewise view", 1, 350}, {"Orders", "proforma | Partywise View", 1, 350}};
        for (Object[] v : views) {
            Node s = Fx.open((String) v[0], (String) v[1]);
            Fx.run(() -> {
                ((ComboBox<?>) s.lookup("#cb_party")).getSelectionModel().select(0);
                ((Button) s.lookup("#btn_show")).fire();
            });
            // The item name is the message of each assertion, so a failure names the view.
            assertEquals(v[2], Fx.rows(s).size(), v[1] + "");
            assertEquals("Total: " + v[3] + ".00", Fx.text(s, "l_total"), v[1] + "");
        }
    }
}
