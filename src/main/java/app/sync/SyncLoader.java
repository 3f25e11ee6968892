/*
 * Builds the upload request for the next pending sync. It loads a SyncLog from SYNC_LOG, read in
 * ID then GEN_ID order. It then fetches the row whose ID equals that entry's GEN_ID from the table
 * the entry names. That row is turned into a map holding the table name, a company/fiscal-year
 * database name, the columns as JSON text and the row id. getSyncId and getTableName need getData
 * first, because syncLog stays null until then.
 */
package app.sync;

import app.db2.query.DbLoader;
import app.db2.query.OnLoad;
import app.db2.query.Result;

import fxapp.conf.Application;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;

import org.json.JSONObject;

public class SyncLoader {

    private static final String TABLE_NAME = "table_name";
    private static final String DB_NAME = "db_name";

    private static final String COLUMNS = "columns";
    private static final String PARAMS = "params";

    /*PENDING SYNC LOG ENTRY*/
    SyncLog syncLog;

    /*MY VARS*/
    DbLoader loader;
    /**
     * Column name mapped to value for the loaded row, with ID and null values left out.
     */
    HashMap dbColums;

    HashMap httpMap;
    String tableName;
    String dbName;

    /**
     * True only when an entry exists and its row was found; otherwise getData returns an empty
     * map, which Sync_Up reads as nothing to send.
     */
    boolean canProceed;

    JSONObject columns;

    public HashMap getData() {
        loadUploadable();
        loadTableData();
        httpMap = new HashMap();
        if (canProceed) {
            columns = new JSONObject(dbColums);
            System.out.println(columns.toString());
            httpMap.put(TABLE_NAME, tableName);
            httpMap.put(DB_NAME, dbName);
            httpMap.put(COLUMNS, columns.toString());
            // PARAMS carries the row's id, the entry's GEN_ID, as text, because the ID column
            // itself is left out of the columns.
            httpMap.put(PARAMS, String.valueOf(syncLog.getGenId()));

        }
        return httpMap;
    }

    public long getSyncId() {
        return syncLog.getId();
    }
    public String getTableName(){
        return syncLog.getTableName();
    }

    private void loadUploadable() {
        String query = "SELECT * FROM SYNC_LOG ORDER BY ID ASC, GEN_ID ASC";
        loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                Result<SyncLog> result = new Result(SyncLog.class).setResult(rs).build();
                syncLog = result.getModel();
                System.out.println(syncLog.getId() > 0
                        ? "Data is ready to send. id: " + syncLog.getId() + " genId: " + syncLog.getGenId()
                        : "No data to sync");

            }
        });

    }

    private void loadTableData() {
        // Id 0 is SyncLog's default, left when no SYNC_LOG entry was set on it.
        if (syncLog.getId() == 0) {
            canProceed = false;
            return;
        }
        tableName = syncLog.getTableName();
        // Company 7 with fiscal year value X gives "7/X".
        dbName = Application.COMPANY_ID + "/" + Application.FISCAL_YEAR;

        String query = "SELECT * FROM " + tableName + " WHERE ID = " + syncLog.getGenId();
        loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad() {
            @Override
            public void result(ResultSet rs) {
                try {
                    buildMap(rs);
                } catch (SQLException ex) {
                    System.out.println("Cannot load Table Data: "+ex.toString());
                }

            }
        });

    }

    private void buildMap(ResultSet rs) throws SQLException {
        ResultSetMetaData rsmd = rs.getMetaData();
        int count = rsmd.getColumnCount();
        if (rs.next()) {
            dbColums = new HashMap();
            canProceed = true;

            for (int i = 1; i <= count; i++) {
                // Null values get no key at all in the JSON, rather than a null entry.
                if (rs.getObject(i) != null) {
                    if(!rsmd.getColumnName(i).equals("ID")){
                        dbColums.put(rsmd.getColumnName(i), rs.getObject(i));
                    }
                    
                }
            }
        } else {
            // When the referenced row is gone, its entry is deleted, so the next call moves on to
            // another entry.
            canProceed = false;
            new SyncSave().deleteSync(syncLog.getId());
        }

    }
}
