/*
 * Builds a parameterised query step by step and runs it, passing the open ResultSet to a callback
 * and then closing the statement and connection. getList maps rows to models through Result,
 * getCount reads the first column of the first row, and nextId gives MAX(ID) + 1. setQuery does
 * not clear parameters, so a reused loader keeps those bound earlier. Failures are printed and
 * leave an empty list or a zero.
 */
package app.db2.query;

import app.db2.conn.Kanexon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Runs a query on the year's database, or on the connection given, and hands over its rows.
 */
public class DbLoader {

    String query;
    List<Object> params = new ArrayList<>();
    /**
     * By default each run opens a new connection through Kanexon; setConnector points the loader
     * at another database, as PrintSetUp does with the local config.
     */
    Supplier<Connection> connector = () -> new Kanexon().db();

    public DbLoader setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbLoader bindParam(Object... values) {
        params.addAll(Arrays.asList(values));
        return this;
    }

    public DbLoader setConnector(Supplier<Connection> connector) {
        this.connector = connector;
        return this;
    }

    public void load(OnLoad onLoad) {
        try (Connection c = connector.get();
                PreparedStatement stmt = c.prepareStatement(query)) {
            // Parameters bind in the order they were added, to positions 1 to n.
            for (int i = 0; i < params.size(); i++) {
                stmt.setObject(i + 1, params.get(i));
            }
            try (ResultSet rs = stmt.executeQuery()) {
                // The ResultSet can only be used inside the callback, because it is closed as soon
                // as onLoad returns.
                onLoad.result(rs);
            }
        } catch (SQLException | NullPointerException ex) {
            System.out.println("Query failed: " + query + " " + ex);
        }
    }

    public <T> ArrayList<T> getList(Class<T> model) {
        ArrayList<T> list = new ArrayList<>();
        load(rs -> list.addAll(new Result<T>(model).setResult(rs).build().getList()));
        return list;
    }

    /**
     * The table's next free id.
     */
    public long nextId(String table) {
        // The table name goes into the SQL text. An empty table gives 0 + 1 = 1.
        return setQuery("SELECT COALESCE(MAX(ID), 0) + 1 FROM " + table).getCount();
    }

    public int getCount() {
        // A one-element array lets the lambda set the count. It stays 0 when there is no row or
        // the query fails.
        int[] count = {0};
        load(rs -> {
            try {
                if (rs.next()) {
                    count[0] = rs.getInt(1);
                }
            } catch (SQLException ex) {
                System.out.println(ex);
            }
        });
        return count[0];
    }
}
