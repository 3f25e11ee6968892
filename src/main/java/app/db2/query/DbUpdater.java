/*
 * Runs parameterised update statements and writes annotated models as INSERT or UPDATE statements.
 * save and update read column values through columns, which pairs each @Column setter with its
 * getter. They then build the SQL and the parameter list and pass them to executeOk. Each
 * statement opens and closes its own connection from the connector, so no transaction spans two
 * calls. Failures are printed and returned as false.
 */
package app.db2.query;

import app.db2.conn.Kanexon;
import app.db2.schema.Column;
import app.db2.schema.Table;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Runs updates on the year's database, or on the connection given, and saves models.
 */
public class DbUpdater {

    String query;
    List<Object> params = new ArrayList<>();
    /**
     * The default connector opens a new Kanexon connection to the year's database; setConnector
     * swaps it, as PrintSetUp does.
     */
    Supplier<Connection> connector = () -> new Kanexon().db();

    public DbUpdater setQuery(String query) {
        this.query = query;
        return this;
    }

    public DbUpdater bindParam(Object... values) {
        params.addAll(Arrays.asList(values));
        return this;
    }

    public DbUpdater setConnector(Supplier<Connection> connector) {
        this.connector = connector;
        return this;
    }

    public void execute() {
        executeOk();
    }

    /**
     * On an SQL error or a null connection this returns false instead of throwing; execute drops
     * that result.
     */
    public boolean executeOk() {
        try (Connection c = connector.get();
                PreparedStatement stmt = c.prepareStatement(query)) {
            for (int i = 0; i < params.size(); i++) {
                stmt.setObject(i + 1, params.get(i));
            }
            stmt.execute();
            return true;
        } catch (SQLException | NullPointerException ex) {
            System.out.println("Update failed: " + query + " " + ex);
            return false;
        }
    }

    /**
     * Inserts the model as a new row. An id of 0 takes the next free id of the table.
     */
    public boolean save(Object model) {
        Map<String, Object> cols = columns(model);
        String table = model.getClass().getAnnotation(Table.class).name();
        // Only an ID of exactly 0 is replaced, and the cast expects the ID getter to return a
        // Number.
        if (cols.containsKey("ID") && ((Number) cols.get("ID")).longValue() == 0) {
            // The next id comes from the same connector, and is written back through the model's
            // setter, so callers see the new id.
            long id = new DbLoader().setConnector(connector).nextId(table);
            cols.put("ID", id);
            set(model, "ID", id);
        }
        // Keys and values come from the same LinkedHashMap, so they stay aligned: columns ID and
        // NAME give INSERT INTO T (ID, NAME) VALUES (?, ?).
        query = "INSERT INTO " + table + " (" + String.join(", ", cols.keySet()) + ") VALUES ("
                + String.join(", ", java.util.Collections.nCopies(cols.size(), "?")) + ")";
        // Replacing params drops any values bound earlier on this updater.
        params = new ArrayList<>(cols.values());
        return executeOk();
    }

    /**
     * Writes the model over the row with its id.
     */
    public boolean update(Object model) {
        Map<String, Object> cols = columns(model);
        // ID is taken out of the SET list and bound last, for WHERE ID = ?.
        Object id = cols.remove("ID");
        // For columns NAME and CITY this gives UPDATE T SET NAME = ?, CITY = ? WHERE ID = ?.
        query = "UPDATE " + model.getClass().getAnnotation(Table.class).name() + " SET "
                + String.join(" = ?, ", cols.keySet()) + " = ? WHERE ID = ?";
        params = new ArrayList<>(cols.values());
        params.add(id);
        return executeOk();
    }

    static Map<String, Object> columns(Object model) {
        Map<String, Object> cols = new LinkedHashMap<>();
        for (Method m : model.getClass().getMethods()) {
            Column col = m.getAnnotation(Column.class);
            if (col != null) {
                try {
                    Method getter = model.getClass().getMethod("g" + m.getName().substring(1));
                    cols.put(col.name(), getter.invoke(model));
                } catch (ReflectiveOperationException ex) {
                    System.out.println("No getter for " + m.getName());
                }
            }
        }
        return cols;
    }

    /**
     * Writes the new id through the setter mapped to the named column, narrowing it to int when
     * that setter takes an int.
     */
    private static void set(Object model, String name, long id) {
        for (Method m : model.getClass().getMethods()) {
            Column col = m.getAnnotation(Column.class);
            if (col != null && col.name().equals(name)) {
                try {
                    m.invoke(model, m.getParameterTypes()[0] == int.class ? (Object) (int) id : (Object) id);
                } catch (ReflectiveOperationException ex) {
                    System.out.println(ex);
                }
            }
        }
    }
}
