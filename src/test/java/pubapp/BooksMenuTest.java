/*
 * Exercises the Books menu: entering a book, importing a spreadsheet, the stock and voucher
 * reports and the currency screen. The main window is built once in start, and Fx.open finds its
 * menu items through that window's menu bar. Each test runs on an empty year from Fx.year, inserts
 * rows with sql or through a screen, and reads them back with Fx.value. Report screens are checked
 * with Fx.rows, which gives each table row as a list of strings.
 */
package pubapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db2.query.DbUpdater;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Date;
import java.time.LocalDate;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.DatePicker;
import javafx.scene.control.TextField;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import px.pubapp.ui.books.entr.XLS_Import;
import testkit.Fx;

class BooksMenuTest {

    @BeforeAll
    static void start() {
        // A year is set up before the window is built, and again before each test.
        Fx.year("2025-26");
        Fx.main();
    }

    @BeforeEach
    void year() {
        // Fresh, empty tables per test, so every COUNT and SUM below starts from zero.
        Fx.year("2025-26");
    }

    /**
     * values fill text fields in lookup order; fewer values than fields throws inside the FX call,
     * and extra values are ignored. Save fires in the same FX call, so the message is read after
     * it.
     */
    static String save(Node screen, String... values) {
        Fx.run(() -> {
            int i = 0;
            for (Node tf : screen.lookupAll(".text-field")) {
                ((TextField) tf).setText(values[i++]);
            }
            ((Button) screen.lookup("#btn_save")).fire();
        });
        return Fx.text(screen, "l_message");
    }

    static void sql(String sql, Object... values) {
        // Values bind to the ? marks in order; a false executeOk fails the test at once.
        assertTrue(new DbUpdater().setQuery(sql).bindParam(values).executeOk());
    }

    @Test
    void newBook() {
        Node s = Fx.open("Books", "New Book");
        // A blank title and a non-numeric price are both refused, and the count at 271 shows
        // neither stored a row.
        assertEquals("Title is required.", save(s, " ", "P", "10", "5"));
        assertEquals("Price must be a number.", save(s, "Gita", "P", "ten", "5"));
        assertEquals(0, Fx.value("SELECT COUNT(*) FROM BOOK"));
        // The fields are title, publisher, price and opening stock.
        assertEquals("Book saved.", save(s, "Gita", "Penguin", "120.5", "7"));
        // After a good save the first field is cleared for the next entry.
        assertEquals("", Fx.call(() -> ((TextField) s.lookup(".text-field")).getText()));
        // Closing stock starts equal to the opening stock of 7.
        assertEquals(7, Fx.value("SELECT CLOSING_STOCK FROM BOOK WHERE OPENING_STOCK = 7"));
        // The book gets id 1, and its price 120.5 is shown with two decimals as 120.50.
        assertEquals("[[1, Gita, Penguin, 120.50, 7]]", Fx.rows(Fx.open("Books", "View All Books")).toString());
    }

    @Test
    void importBooks(@TempDir Path dir) throws Exception {
        File xls = dir.resolve("books.xls").toFile();
        try (HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)) {
            Sheet sh = wb.createSheet();
            // The first row is a header; Gita's price is left blank here and set to a number at
            // 290, the Rupa row has no title, and Veda's price stays the text "30".
            String[][] rows = {{"Title", "Publisher", "Price", "Opening stock"}, {"Gita", "Penguin", "", "3"}, {"", "Rupa", "5", "1"}, {"Veda", "Rupa", "30", "4"}};
            for (int r = 0; r < rows.length; r++) {
                Row row = sh.createRow(r);
                for (int c = 0; c < 4; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // A numeric cell alongside the text "30" means the import has to read numbers from
            // both kinds of cell.
            sh.getRow(1).getCell(2).setCellValue(10.0);
            wb.write(out);
        }
        XLS_Import s = Fx.open("Books", "Import Books");
        // A text file with an .xls name must be rejected, naming the file, with nothing stored.
        Path bad = Files.writeString(dir.resolve("bad.xls"), "not a workbook");
        Fx.run(() -> s.importFile(bad.toFile()));
        assertEquals("Cannot read bad.xls as an .xls file.", Fx.text(s, "l_message"));
        assertEquals(0, Fx.value("SELECT COUNT(*) FROM BOOK"));
        Fx.run(() -> s.importFile(xls));
        // Rows are counted with the header as row 1, so the untitled Rupa row is row 3; it is
        // skipped and reported, and the other two rows are imported.
        assertEquals("2 books imported. Row 3 has no title.", Fx.text(s, "l_message"));
        // Gita at 10 with 3 and Veda at 30 with 4 give closing stock 3 + 4 = 7.
        assertEquals(7, Fx.value("SELECT SUM(CLOSING_STOCK) FROM BOOK WHERE PRICE IN (10, 30)"));
        // Each publisher is listed with its count of books, and Rupa has 1 because its untitled
        // row was skipped.
        assertEquals("[[Penguin, 1], [Rupa, 1]]", Fx.rows(Fx.open("Books", "Publishers")).toString());
    }

    @Test
    void stockAndVoucherViews() {
        // Closing stock is opening + inward − outward: A 5 + 10 − 4 = 11, B 0 + 0 − 3 = −3, C 2.
        sql("INSERT INTO BOOK (ID, TITLE, PUBLISHER, PRICE, OPENING_STOCK, INWARD_STOCK, OUTWARD_STOCK, CLOSING_STOCK)"
                + " VALUES (1, 'A', ?, 10, 5, 10, 4, 11), (2, 'B', ?, 20, 0, 0, 3, -3), (3, 'C', ?, 5, 2, 0, 0, 2)", "P", "P", "R");
        sql("INSERT INTO LEDGER_DETAIL (ID, LEDGER_ID, NAME) VALUES (1, 1, ?)", "Ram");
        Date d1 = Date.valueOf("2025-06-01"), d2 = Date.valueOf("2026-05-01");
        // The sale return is dated d2, later than everything else; the day book below lists only
        // the entries dated d1.
        sql("INSERT INTO INV_VOUCHER_MASTER (ID, VOUCHER_TYPE, VOUCHER_NO, VDATE, LEDGER_ID, TOTAL) VALUES"
                + " (1, 'PURCHASE', 'P1', ?, 1, 60), (2, 'SALE', 'S1', ?, 1, 100), (3, 'SALE_RETURN', 'R2', ?, 1, 20)", d1, d1, d2);
        sql("INSERT INTO INV_VOUCHER (ID, MASTER_ID, VOUCHER_TYPE, VDATE, LEDGER_ID, BOOK_ID, QUANTITY, RATE, AMOUNT) VALUES"
                + " (1, 1, 'PURCHASE', ?, 1, 1, 10, 6, 60), (2, 2, 'SALE', ?, 1, 1, 4, 10, 40),"
                + " (3, 2, 'SALE', ?, 1, 2, 3, 20, 60), (4, 3, 'SALE_RETURN', ?, 1, 1, 2, 10, 20)", d1, d1, d1, d2);
        sql("INSERT INTO AC_VOUCHER (ID, VOUCHER_TYPE, VOUCHER_NO, VDATE, LEDGER_ID, AMOUNT) VALUES (1, 'RECEIPT', 'R1', ?, 1, 40)", d1);

        Node closing = Fx.open("Books", "Closing and Current Stock");
        // A's row: opening 5, inward 10, outward 4, a 0 column, closing 11, price 10.00, and value
        // 11 × 10 = 110.00.
        assertEquals("[A, 5, 10, 4, 0, 11, 10.00, 110.00]", Fx.rows(closing).get(0).toString());
        // 110 for A, −3 × 20 = −60 for B and 2 × 5 = 10 for C add up to 60.00.
        assertEquals("Total: 60.00", Fx.text(closing, "l_total"));
        // Publisher P has 11 − 3 = 8 books worth 110 − 60 = 50.00; R has C's 2 books worth 10.00.
        assertEquals("[[P, 8, 50.00], [R, 2, 10.00]]", Fx.rows(Fx.open("Books", "Stock Summary")).toString());
        // Only B, with closing stock −3, is listed; A and C have positive stock.
        assertEquals("[[2, B, P, -3]]", Fx.rows(Fx.open("Books", "Zero and Negative Stock")).toString());
        // A shows inward 10 and outward 4, and B shows 0 and 3; C has no movement and is not
        // listed.
        assertEquals("[[A, 10, 4], [B, 0, 3]]", Fx.rows(Fx.open("Books", "Inventory Statement")).toString());
        // A sold 4 for 40.00 at a purchase rate of 6.00, so its profit is 40 − 4 × 6 = 16.00; B
        // has no purchase, so its rate is blank and the whole 60.00 counts as profit.
        assertEquals("[[A, 4, 40.00, 6.00, 16.00], [B, 3, 60.00, , 60.00]]", Fx.rows(Fx.open("Books", "Item Profit & Loss")).toString());
        Node day = Fx.open("Books", "Day Book");
        Fx.run(() -> {
            ((DatePicker) day.lookup("#dp_from")).setValue(LocalDate.of(2025, 6, 1));
            ((Button) day.lookup("#btn_show")).fire();
        });
        assertEquals("[[PURCHASE, P1, Ram, 60.00], [RECEIPT, R1, Ram, 40.00], [SALE, S1, Ram, 100.00]]", Fx.rows(day).toString());
        assertEquals("Total: 200.00", Fx.text(day, "l_total"));
    }

    @Test
    void currency() {
        Node s = Fx.open("Books", "Currency");
        // An empty symbol is refused.
        assertEquals("Enter a name and a symbol of up to 5 characters.", save(s, "Rupee", ""));
        assertEquals("Currency saved.", save(s, "Rupee", "R"));
        Node again = Fx.open("Books", "Currency");
        // The reopened screen loads the saved symbol R into its second field.
        assertEquals("R", Fx.call(() -> ((TextField) again.lookupAll(".text-field").toArray()[1]).getText()));
        assertEquals("Currency saved.", save(again, "Rupee", "Rs"));
        // The second save leaves a single currency row.
        assertEquals(1, Fx.value("SELECT COUNT(*) FROM CURRENCY"));
        // Totals show the currency symbol; with no books the total is 0.00.
        assertEquals("Total: Rs 0.00", Fx.text(Fx.open("Books", "Closing and Current Stock"), "l_total"));
    }
}
