/*
 * Drives the ledger and account screens through their controls and checks both the messages and
 * the rows the views then show. save fills a form by label text and fires Save, ledger wraps it
 * for the New Ledger form, and rows reads a view's table. Each test sets a year and opens the main
 * screen before using these helpers.
 */
package acc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;

import org.junit.jupiter.api.Test;

import testkit.Fx;

class LedgersAccountsTest {

    /**
     * Fills the form's rows (label, value, ...), fires Save and gives the message.
     */
    @SuppressWarnings("unchecked")
    static String save(Node screen, String... values) {
        return Fx.call(() -> {
            // Each value goes into the grid child right after its matching label, so the helper
            // expects every control to follow its label in the children list.
            List<Node> cells = ((GridPane) screen.lookup("GridPane")).getChildren();
            for (int i = 0; i < values.length; i += 2) {
                for (int c = 0; c < cells.size(); c++) {
                    if (cells.get(c) instanceof Label l && l.getText().equals(values[i])) {
                        Node n = cells.get(c + 1);
                        String v = values[i + 1];
                        if (n instanceof TextField tf) {
                            tf.setText(v);
                        } else if (n instanceof DatePicker dp) {
                            dp.setValue(LocalDate.parse(v));
                        } else {
                            ComboBox<Object> cb = (ComboBox<Object>) n;
                            // A combo gets the first item whose toString equals the text, or null
                            // when none does, so a test can leave a choice empty.
                            cb.setValue(cb.getItems().stream().filter(x -> x.toString().equals(v)).findFirst().orElse(null));
                        }
                    }
                }
            }
            ((Button) screen.lookup("#btn_save")).fire();
            return ((Label) screen.lookup("#l_message")).getText();
        });
    }

    static String ledger(String name, String group, String opening, String side) {
        return save(Fx.open("Ledgers", "New Ledger"), "Name", name, "Group", group, "Opening balance", opening, "Dr / Cr", side);
    }

    static List<List<String>> rows(String menu, String item) {
        return Fx.rows(Fx.open(menu, item));
    }

    @Test
    void newLedgersShowWithTheirBalances() {
        Fx.year("2025-26");
        Fx.main();
        assertEquals("Ledger Anil saved.", ledger("Anil", "Sundry Debtors", "500", "Dr"));
        ledger("Book House", "Sundry Creditors", "300", "Cr");
        ledger("Cash", "Cash-in-hand", "0", "Dr");
        assertEquals("Enter the ledger name.", ledger(" ", "Sundry Debtors", "1", "Dr"));
        // The duplicate check ignores case. A lower-case copy of an existing name is refused, and
        // the message quotes the name as typed.
        assertEquals("A ledger named anil exists already.", ledger("anil", "Sundry Debtors", "1", "Dr"));
        assertEquals("Opening balance must be a number.", ledger("Ravi", "Sundry Debtors", "x", "Dr"));
        // An opening balance goes in the debit column on the Dr side and in the credit column on
        // the Cr side, and the balance is their difference: 0 debit and 300 credit give 300 Cr.
        assertEquals(List.of(List.of("Anil", "Sundry Debtors", "500.00", "0.00", "500.00", "Dr"),
                List.of("Book House", "Sundry Creditors", "0.00", "300.00", "300.00", "Cr"),
                List.of("Cash", "Cash-in-hand", "0.00", "0.00", "0.00", "Dr")), rows("Ledgers", "List of Ledgers | View | Edit"));
        // Only the two party ledgers are listed here; the cash ledger is left out.
        assertEquals(List.of("Anil", "Book House"), rows("Ledgers", "Debtors and Creditors").stream().map(r -> r.get(0)).toList());
    }

    @Test
    void paymentsAndReceiptsPostBothLedgers() {
        Fx.year("2025-26");
        Fx.main();
        ledger("Anil", "Sundry Debtors", "500", "Dr");
        ledger("Book House", "Sundry Creditors", "300", "Cr");
        ledger("Bank", "Bank Accounts", "1000", "Dr");
        // The amount of 5 is valid, so this refusal comes from the missing cash or bank ledger
        // alone.
        assertEquals("Choose the party and the cash or bank ledger.", save(Fx.open("Accounts", "Payment"), "Party", "Anil", "Amount", "5"));
        assertEquals("Amount must be more than zero.",
                save(Fx.open("Accounts", "Payment"), "Party", "Anil", "Cash / Bank", "Bank", "Amount", "0"));
        assertEquals("Payment 1 saved.", save(Fx.open("Accounts", "Payment"), "Party", "Book House", "Cash / Bank", "Bank",
                "Amount", "200", "Date", "2025-06-01", "Note", "June bill"));
        // Receipts are numbered apart from payments, so the first receipt is 1 even after a
        // payment.
        assertEquals("Receipt 1 saved.", save(Fx.open("Accounts", "Receipt"), "Party", "Anil", "Cash / Bank", "Bank",
                "Amount", "150", "Date", "2025-06-02", "Note", ""));
        Node view = Fx.open("Accounts", "View Payment");
        assertEquals(List.of(List.of("2025-06-01", "1", "Book House", "Bank", "June bill", "200.00")), Fx.rows(view));
        assertEquals("Total: 200.00", Fx.text(view, "l_total"));
        assertEquals(List.of(List.of("2025-06-02", "1", "Anil", "Bank", "", "150.00")), rows("Accounts", "View Receipt"));
        // Each voucher posts to both ledgers. The 200 payment leaves the creditor at 300 - 200 =
        // 100 Cr, and the 150 receipt leaves the debtor at 500 - 150 = 350 Dr. The bank has 1000 +
        // 150 = 1150 debit against 200 credit, which gives 950 Dr.
        assertEquals(List.of(List.of("Anil", "Sundry Debtors", "500.00", "150.00", "350.00", "Dr"),
                List.of("Bank", "Bank Accounts", "1150.00", "200.00", "950.00", "Dr"),
                List.of("Book House", "Sundry Creditors", "200.00", "300.00", "100.00", "Cr")), rows("Ledgers", "List of Ledgers | View | Edit"));
    }
}
