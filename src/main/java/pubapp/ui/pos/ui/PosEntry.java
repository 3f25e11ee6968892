/*
 * Builds a voucher entry screen from the POS view, filling the party and book lists and a line
 * table. Add appends a parsed line and refreshes the total. Save writes one INV_VOUCHER_MASTER row
 * and one INV_VOUCHER row per line. For kinds with a nonzero sign it also moves each book's stock
 * and posts one ledger entry. clear then resets the form and shows the next voucher number, which
 * save recomputes when it runs.
 */
package pubapp.ui.pos.ui;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import fxapp.ui.action.BtnKey;
import fxapp.ui.focus.TField;
import fxapp.ui.screen.InternalScreen;
import fxapp.ui.screen.QueryView;
import fxapp.ui.style.Labels;

import java.sql.Date;
import java.time.LocalDate;
import java.util.function.Function;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;

import pubapp.ui.view.POS_XMLs;

import px.accounts.v3.models.LedgerAccounts;
import px.accounts.v3.models.Ledgers;
import px.pubapp.models.Books;

/**
 * The voucher entry screen of every kind: a party, a date and lines of book, quantity and rate.
 * Sale and purchase return go out of stock and debit the party, purchase and sale return come in
 * and credit it; other kinds only record.
 */
public class PosEntry extends InternalScreen implements POS_XMLs {

    /**
     * One entered line. amount is quantity times rate, so 3 at 125.50 gives 376.50.
     */
    record Line(Books book, int quantity, double rate) {
        double amount() {
            return quantity * rate;
        }
    }

    final String title, kind;
    final int sign; // 1: stock out and party debited, -1: stock in and party credited, 0: record only
    /**
     * Shown as a preview by clear and set again by save from the current maximum.
     */
    String no;
    ComboBox<Ledgers> cb_party = node("cb_party");
    DatePicker dp_date = node("dp_date");
    ComboBox<Books> cb_book = node("cb_book");
    TextField tf_qty = node("tf_qty"), tf_rate = node("tf_rate");
    TableView<Line> table = node("table");
    Label l_no = node("l_no"), l_total = node("l_total");
    Labels message = new Labels(node("l_message"));
    /**
     * The currency prefix is read once, when the screen is built.
     */
    String currency = QueryView.currency();

    public PosEntry(String title, String kind) {
        super(POS, true);
        this.title = title;
        this.kind = kind;
        // Any kind not named here gets 0 and is only recorded.
        sign = switch (kind) {
            case "SALE", "PURCHASE_RETURN" -> 1;
            case "PURCHASE", "SALE_RETURN" -> -1;
            default -> 0;
        };
        ((Label) node("l_title")).setText(title);
        dp_date.setValue(LocalDate.now());
        cb_party.getItems().setAll(QueryView.ledgers());
        cb_book.getItems().setAll(new DbLoader().setQuery("SELECT * FROM BOOK ORDER BY TITLE").getList(Books.class));
        // Choosing a book fills the rate with its price, which can still be edited. Clearing the
        // book empties the rate.
        cb_book.valueProperty().addListener((o, old, book) -> tf_rate.setText(book == null ? "" : "" + book.getPrice()));
        column("Book", l -> l.book().getTitle());
        column("Quantity", l -> "" + l.quantity());
        column("Rate", l -> String.format("%.2f", l.rate()));
        column("Amount", l -> String.format("%.2f", l.amount()));
        new TField(tf_qty).moveTo(tf_rate);
        new TField(tf_rate).moveTo(node("btn_add"));
        new BtnKey(node("btn_add")).onEnter(this::add);
        new BtnKey(node("btn_save")).onEnter(this::save);
        clear();
    }

    void column(String name, Function<Line, String> value) {
        TableColumn<Line, String> c = new TableColumn<>(name);
        // The Book column is 360 wide and every other column is 110.
        c.setPrefWidth(name.equals("Book") ? 360 : 110);
        c.setCellValueFactory(d -> new SimpleStringProperty(value.apply(d.getValue())));
        table.getColumns().add(c);
    }

    /**
     * A parse failure, a missing book or a quantity of 0 or less reaches the error text. Only the
     * quantity is range-checked, so any parsable rate, including 0, is accepted.
     */
    void add() {
        Books book = cb_book.getValue();
        try {
            int quantity = Integer.parseInt(tf_qty.getText().trim());
            double rate = Double.parseDouble(tf_rate.getText().trim());
            if (book != null && quantity > 0) {
                table.getItems().add(new Line(book, quantity, rate));
                message.setInfoText("");
                tf_qty.clear();
                // The chosen book stays selected and focus returns to it for the next line.
                cb_book.requestFocus();
                showTotal();
                return;
            }
        } catch (NumberFormatException ex) {
            // falls through to the error text
        }
        message.setErrorText(book == null ? "Choose a book." : "Quantity and rate must be numbers, the quantity above zero.");
    }

    double total() {
        return table.getItems().stream().mapToDouble(Line::amount).sum();
    }

    void showTotal() {
        // For example, with currency "$" and lines of 376.50 and 100, the label reads "Total:
        // $476.50".
        l_total.setText("Total: " + currency + String.format("%.2f", total()));
    }

    void save() {
        Ledgers party = cb_party.getValue();
        // The checks run in order: party first, then date, then at least one line; the first that
        // fails sets the message.
        if (party == null || dp_date.getValue() == null || table.getItems().isEmpty()) {
            message.setErrorText(party == null ? "Choose a party." : dp_date.getValue() == null ? "Choose a date." : "Add at least one line.");
            return;
        }
        Date date = Date.valueOf(dp_date.getValue());
        // Recomputed here so vouchers saved since the form opened are counted.
        no = nextNo();
        double total = total();
        // Both ids are fetched once. Lines then take consecutive ids: if nextId gives 40, three
        // lines get 40, 41 and 42.
        long id = new DbLoader().nextId("INV_VOUCHER_MASTER"), lineId = new DbLoader().nextId("INV_VOUCHER");
        new DbUpdater().setQuery("INSERT INTO INV_VOUCHER_MASTER (ID, VOUCHER_TYPE, VOUCHER_NO, VDATE, LEDGER_ID, TOTAL)"
                + " VALUES (?, ?, ?, ?, ?, ?)").bindParam(id, kind, no, date, party.getId(), total).execute();
        // Only used when sign is nonzero: positive adds to outward stock, negative to inward.
        String stock = sign > 0 ? "OUTWARD_STOCK" : "INWARD_STOCK";
        for (Line l : table.getItems()) {
            new DbUpdater().setQuery("INSERT INTO INV_VOUCHER (ID, MASTER_ID, VOUCHER_TYPE, VDATE, LEDGER_ID, BOOK_ID, QUANTITY,"
                    + " RATE, AMOUNT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)").bindParam(lineId++, id, kind, date, party.getId(),
                    l.book().getId(), l.quantity(), l.rate(), l.amount()).execute();
            if (sign != 0) {
                // The column name is built into the SQL text, while the quantity and book id are
                // bound.
                new DbUpdater().setQuery("UPDATE BOOK SET " + stock + " = " + stock + " + ? WHERE ID = ?")
                        .bindParam(l.quantity(), l.book().getId()).execute();
                // Runs after that book's inward or outward update.
                new DbUpdater().setQuery(Books.UPDATE_CLOSING + " WHERE ID = ?").bindParam(l.book().getId()).execute();
            }
        }
        // One ledger entry carries the whole voucher total, not one per line.
        if (sign != 0) {
            LedgerAccounts entry = new LedgerAccounts();
            entry.setLedgerId(party.getId());
            // java.sql.Date.valueOf gives local midnight of the chosen day, so this is that
            // instant in milliseconds.
            entry.setLongdate(date.getTime());
            entry.setVoucherType(kind);
            entry.setVoucherNo(no);
            entry.setParticulars(title);
            // Exactly one side gets the total: a SALE of 500 debits 500, and a PURCHASE of 500
            // credits 500.
            entry.setDebit(sign > 0 ? total : 0);
            entry.setCredit(sign < 0 ? total : 0);
            new DbUpdater().save(entry);
        }
        message.setSuccessText("Voucher " + no + " saved.");
        clear();
    }

    String nextNo() {
        // Numbers run per kind. CAST makes "10" rank above "9", so SALE numbers 1 to 12 give 13,
        // and no vouchers gives 0 + 1 = 1.
        return "" + new DbLoader().setQuery("SELECT COALESCE(MAX(CAST(VOUCHER_NO AS INT)), 0) + 1 FROM INV_VOUCHER_MASTER"
                + " WHERE VOUCHER_TYPE = ?").bindParam(kind).getCount();
    }

    /**
     * The date and the chosen book are kept; the party, the lines and the number are reset.
     */
    void clear() {
        no = nextNo();
        l_no.setText(no);
        cb_party.setValue(null);
        table.getItems().clear();
        showTotal();
    }
}
