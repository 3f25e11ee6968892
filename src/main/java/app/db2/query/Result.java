/*
 * Turns the rows of a ResultSet into new model objects, one per row, by calling each @Column
 * setter whose column appears in the result. build must come after setResult and is the only step
 * that reads rows; getList and getModel then hand out what it built. A read error stops the build
 * and keeps the models made so far.
 */
package app.db2.query;

import app.db2.schema.Column;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Builds models from rows through the @Column names on their setters.
 */
public class Result<T> {

    Class<T> model;
    ResultSet rs;
    ArrayList<T> list = new ArrayList<>();

    public Result(Class<T> model) {
        this.model = model;
    }

    public Result<T> setResult(ResultSet rs) {
        this.rs = rs;
        return this;
    }

    public Result<T> build() {
        try {
            ResultSetMetaData md = rs.getMetaData();
            Set<String> names = new HashSet<>();
            for (int i = 1; i <= md.getColumnCount(); i++) {
                // Labels are upper-cased before matching, so an annotation name must be upper case
                // to match.
                names.add(md.getColumnLabel(i).toUpperCase());
            }
            while (rs.next()) {
                T item = newModel();
                for (Method m : model.getMethods()) {
                    Column col = m.getAnnotation(Column.class);
                    // A setter whose column is missing from the result is not called, so that
                    // field keeps its default.
                    if (col != null && names.contains(col.name())) {
                        m.invoke(item, value(m.getParameterTypes()[0], col.name()));
                    }
                }
                list.add(item);
            }
        } catch (SQLException | ReflectiveOperationException ex) {
            System.out.println("Cannot read rows: " + ex);
        }
        return this;
    }

    /**
     * Reads the value as the setter's int, long, double or boolean type, which JDBC gives as 0 or
     * false for NULL. Any other type is read as text, and NULL becomes an empty string.
     */
    private Object value(Class<?> type, String name) throws SQLException {
        if (type == int.class) {
            return rs.getInt(name);
        } else if (type == long.class) {
            return rs.getLong(name);
        } else if (type == double.class) {
            return rs.getDouble(name);
        } else if (type == boolean.class) {
            return rs.getBoolean(name);
        }
        String s = rs.getString(name);
        return s == null ? "" : s;
    }

    private T newModel() {
        try {
            return model.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            // A model that cannot be made this way throws IllegalStateException, which neither
            // build nor DbLoader catches.
            throw new IllegalStateException(ex);
        }
    }

    public ArrayList<T> getList() {
        return list;
    }

    /**
     * The first row, or an empty model (id 0) when there is none.
     */
    public T getModel() {
        // With no rows a fresh model is made, so its defaults, such as id 0 on Company, tell
        // callers nothing was found.
        return list.isEmpty() ? newModel() : list.get(0);
    }
}
