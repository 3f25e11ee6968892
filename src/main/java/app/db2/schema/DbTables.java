/*
 * Reads the names of the APP schema's tables or views from Derby's system catalog, and drops or
 * renames a table or view only when its name is listed. Each change reads the list again first, so
 * every call runs a catalog query before its statement.
 */
package app.db2.schema;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists, drops and renames the year's tables and views.
 */
public class DbTables {

    public List<String> getTableList() {
        return names("T");
    }

    public List<String> getViewList() {
        return names("V");
    }

    private List<String> names(String type) {
        List<String> list = new ArrayList<>();
        // TABLETYPE 'T' marks base tables and 'V' views. Derby stores unquoted names in upper
        // case, so lookups must use that spelling.
        new DbLoader().setQuery("SELECT T.TABLENAME FROM SYS.SYSTABLES T JOIN SYS.SYSSCHEMAS S ON T.SCHEMAID = S.SCHEMAID"
                + " WHERE S.SCHEMANAME = 'APP' AND T.TABLETYPE = ? ORDER BY T.TABLENAME").bindParam(type).load(rs -> {
            try {
                while (rs.next()) {
                    list.add(rs.getString(1));
                }
            } catch (SQLException ex) {
                System.out.println(ex);
            }
        });
        return list;
    }

    public void DropViewIfExists(String name) {
        if (getViewList().contains(name)) {
            new DbUpdater().setQuery("DROP VIEW " + name).execute();
        }
    }

    public void DropTableIfExists(String name) {
        if (getTableList().contains(name)) {
            new DbUpdater().setQuery("DROP TABLE " + name).execute();
        }
    }

    public void renameTable(String from, String to) {
        if (getTableList().contains(from)) {
            // Both names go into the SQL text as they are given.
            new DbUpdater().setQuery("RENAME TABLE " + from + " TO " + to).execute();
        }
    }
}
