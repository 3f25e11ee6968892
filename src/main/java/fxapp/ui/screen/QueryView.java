/*
 * Runs one SQL query through DbLoader and shows every column of its result in a table rebuilt on
 * each run, with a total when a column is labelled AMOUNT. A bit mask picks the filters: PARTY a
 * ledger box, DATES from and to pickers, DAY only the from picker, set to today. The constructor
 * sets defaults and runs show once; the Show button and a party change run it again.
 */
package fxapp.ui.screen;

import app.db2.query.DbLoader;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.DatePicker;
import javafx.scene.control.Label;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

import px.accounts.v3.models.Ledgers;

/**
 * A screen that shows what a query gives, with a total of its AMOUNT column. Its filters fill the
 * query's parameters in this order: the party's ledger id, then the date range (or the one day).
 */
public class QueryView extends InternalScreen {

    /**
     * Combine with |; PARTY | DATES = 3 shows the ledger box and both pickers and binds three
     * params.
     */
    public static final int NONE = 0, PARTY = 1, DATES = 2, DAY = 4;

    String sql;
    int filter;
    TableView<List<String>> table;
    ComboBox<Ledgers> cb_party;
    DatePicker dp_from, dp_to;
    Label l_total;

    public QueryView(String title, String sql, int filter) {
        super("/fxapp/ui/screen/query_view.fxml", true);
        this.sql = sql;
        this.filter = filter;
        table = node("table");
        cb_party = node("cb_party");
        dp_from = node("dp_from");
        dp_to = node("dp_to");
        l_total = node("l_total");
        ((Label) node("l_title")).setText(title);
        // Hidden filters take no layout space, as managed follows visible.
        for (String id : new String[]{"filters", "cb_party", "dp_from", "dp_to"}) {
            ((javafx.scene.Node) node(id)).managedProperty().bind(((javafx.scene.Node) node(id)).visibleProperty());
        }
        ((javafx.scene.Node) node("filters")).setVisible(filter != NONE);
        cb_party.setVisible((filter & PARTY) > 0);
        cb_party.getItems().setAll(ledgers());
        dp_from.setVisible((filter & (DATES | DAY)) > 0);
        dp_to.setVisible((filter & DATES) > 0);
        // Without DAY the pickers span the April–March year starting in the year fiscalYearStart
        // gives; to is set even when hidden.
        int year = fiscalYearStart();
        dp_from.setValue((filter & DAY) > 0 ? LocalDate.now() : LocalDate.of(year, 4, 1));
        dp_to.setValue(LocalDate.of(year + 1, 3, 31));
        ((Button) node("btn_show")).setOnAction(e -> show());
        cb_party.setOnAction(e -> show());
        // Runs after the pickers hold values, since Date.valueOf throws on null.
        show();
    }

    public void show() {
        // Added in the order the query's ? marks must follow: ledger id, from, then to; no ledger
        // binds 0.
        List<Object> params = new ArrayList<>();
        if ((filter & PARTY) > 0) {
            Ledgers party = cb_party.getValue();
            params.add(party == null ? 0L : party.getId());
        }
        if ((filter & (DATES | DAY)) > 0) {
            params.add(Date.valueOf(dp_from.getValue()));
        }
        if ((filter & DATES) > 0) {
            params.add(Date.valueOf(dp_to.getValue()));
        }
        new DbLoader().setQuery(sql).bindParam(params.toArray()).load(this::fill);
    }

    private void fill(ResultSet rs) {
        table.getColumns().clear();
        table.getItems().clear();
        double total = 0;
        try {
            ResultSetMetaData md = rs.getMetaData();
            int amount = 0;
            for (int i = 1; i <= md.getColumnCount(); i++) {
                final int col = i - 1;
                // A LEDGER_NAME column is headed LEDGER NAME.
                TableColumn<List<String>, String> column = new TableColumn<>(md.getColumnLabel(i).replace('_', ' '));
                column.setCellValueFactory(c -> new SimpleStringProperty(c.getValue().get(col)));
                table.getColumns().add(column);
                // 1-based index of the last column labelled exactly AMOUNT; 0 means none.
                amount = md.getColumnLabel(i).equals("AMOUNT") ? i : amount;
            }
            while (rs.next()) {
                List<String> row = new ArrayList<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    Object value = rs.getObject(i);
                    // NULL shows empty and a Double with two decimals, 3.5 as 3.50.
                    row.add(value == null ? "" : value instanceof Double ? String.format("%.2f", value) : value.toString());
                }
                // getDouble gives 0 for NULL; amounts 10.5 and 4.25 total 14.75.
                total += amount > 0 ? rs.getDouble(amount) : 0;
                table.getItems().add(row);
            }
            l_total.setText(amount > 0 ? "Total: " + currency() + String.format("%.2f", total) : "");
        } catch (SQLException ex) {
            System.out.println(ex);
        }
    }

    /**
     * The currency symbol set in Currency setup, with a space, or nothing.
     */
    public static String currency() {
        // One-slot array so the callback can set what the method returns.
        String[] symbol = {""};
        new DbLoader().setQuery("SELECT SYMBOL FROM CURRENCY ORDER BY ID").load(rs -> {
            try {
                // First row by ID; a symbol $ becomes "$ ", and no rows give "".
                symbol[0] = rs.next() ? rs.getString(1) + " " : "";
            } catch (SQLException ex) {
                System.out.println(ex);
            }
        });
        return symbol[0];
    }

    public static ArrayList<Ledgers> ledgers() {
        return new DbLoader().setQuery("SELECT ID, NAME, GROUP_NAME FROM LEDGER_DETAIL ORDER BY NAME").getList(Ledgers.class);
    }

    static int fiscalYearStart() {
        try {
            // First four characters of FISCAL_YEAR; a shorter or non-numeric value throws and
            // falls back.
            return Integer.parseInt(fxapp.conf.Application.FISCAL_YEAR.substring(0, 4));
        } catch (RuntimeException ex) {
            // Three months back gives last year from January to March and this year from April on.
            return LocalDate.now().minusMonths(3).getYear();
        }
    }
}
