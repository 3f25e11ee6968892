/*
 * Rebuilds the sync queue. split() drops SYNC_LOG and runs the table check, then lists every
 * table. For each table except SYNC_LOG that has rows, it inserts one log row per ID. Counting
 * goes through DbLoader. Inserting opens its own connection per table, reads all IDs first, then
 * writes them as one batch committed once.
 */
package app.fyear;

import app.db2.conn.Kanexon;
import app.db2.query.DbLoader;
import app.db2.schema.DbTables;

import fxapp.ui.style.Labels;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import px.pubapp.tables.check.CheckTables;

/**
 * Rebuilds SYNC_LOG with one pending row for every row of each table but SYNC_LOG itself.
 */
public class Split_SyncLog {
    
    public Split_SyncLog() {
    }
    
    public void split(Labels label){
        this.label = label;
        // Dropping first means no earlier log rows survive into the rebuilt table.
        recreateLog();
        // get list of tables
        List<String> tblList = new DbTables().getTableList();
        // Only an entry equal to "SYNC_LOG" is removed, which keeps the log from queuing its own
        // rows.
        tblList.remove(TBL_SYNC_LOG);
        
        // count and insert to first sync table
        for(String tblName : tblList){
            long rows = getRowCount(tblName);
            // Empty tables are skipped, so no connection is opened and no batch is built for them.
            if(rows > 0){
                insertToLog(tblName);
            }
        }
        
       
    }
    
    
    private long getRowCount(String tableName) {
        final String QUERY_COUNT = "SELECT COUNT(*) AS TOTAL FROM " + tableName + " ";
        
        return new DbLoader().setQuery(QUERY_COUNT).getCount();
    }
    
    /**
     * Writes one row per row of the table, its ID as GEN_ID, with TABLE_ID 1, OPERATION 0 and
     * DONE 0, in one batch and one commit.
     */
    private void insertToLog(String tableName) {
       
        try {

            conn = new Kanexon().db();
            ArrayList<Long> ids = new ArrayList<>();
            // IDs are gathered in ascending order before the insert statement is prepared, so
            // every table passed in must have an ID column.
            try (ResultSet idRows = conn.createStatement().executeQuery("SELECT ID FROM " + tableName + " ORDER BY ID")) {
                while (idRows.next()) {
                    ids.add(idRows.getLong(1));
                }
            }

            stmt = conn.prepareStatement(QUERY_INSERT);
            // With autocommit off, the whole batch becomes visible only at the single commit
            // below.
            conn.setAutoCommit(false);

            // Every row gets the same TABLE_ID of 1, whichever table it came from; only TABLE_NAME
            // and GEN_ID vary per row.
            int TABLE_ID  = 1;
            
            for (long genId : ids) {
                               stmt.setString(1, tableName);
                               stmt.setInt(2,    TABLE_ID);
                               stmt.setLong(3,   genId);
                               stmt.setInt(4,    0); // operation
                               stmt.setInt(5,    0);
                               stmt.addBatch();
                    }
                stmt.executeBatch();
                    conn.commit();

        } catch (SQLException ex) {
            System.out.println("Error creating in SYNC_LOG table"+ex);
        }finally {
            try {
                if(stmt != null){
                    stmt.close();
                }
                if(conn != null){
                    conn.setAutoCommit(false);
                    conn.close();
                }
            } catch (SQLException ex) {
                
            }
        }
    }
    
    private void recreateLog(){
        DbTables dbTable = new DbTables();
        dbTable.DropTableIfExists(TBL_SYNC_LOG);
        new CheckTables().check();
    }

    

    String TBL_SYNC_LOG = "SYNC_LOG";
    
    String QUERY_INSERT = "INSERT INTO SYNC_LOG (TABLE_NAME, TABLE_ID, GEN_ID, OPERATION, DONE)  VALUES(?, ?, ?, ?, ?)";
    Connection conn = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    Labels label;
}
