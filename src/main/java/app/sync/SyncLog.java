/*
 * Holds one SYNC_LOG row, with @Column on each setter naming the column that setter takes. The
 * defaults, an empty name and zeros, describe a row that was not loaded, and SyncLoader reads id 0
 * as no pending entry.
 */
package app.sync;

import app.db2.schema.Column;

public class SyncLog {

    private String tableName = "";

    private int tableID = 0;

    private long id = 0L;
    /**
     * Id of the row in the table named by tableName; SyncLoader fetches that row by it.
     */
    private long genId = 0L;

    private int operation = 0;

    private int done = 0;

    //GETTERS

    public String getTableName() {
        return tableName;
    }

    public int getTableID() {
        return tableID;
    }

    public long getId() {
        return id;
    }

    public long getGenId() {
        return genId;
    }

    public int getOperation() {
        return operation;
    }

    public int getDone() {
        return done;
    }

    //SETTERS
    @Column(name = "TABLE_NAME")
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Column(name = "TABLE_ID")
    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    @Column(name = "ID")
    public void setId(long syncID) {
        this.id = syncID;
    }

    @Column(name = "GEN_ID")
    public void setGenId(long genId) {
        this.genId = genId;
    }

    @Column(name = "OPERATION")
    public void setOperation(int operation) {
        this.operation = operation;
    }

    @Column(name = "DONE")
    public void setDone(int done) {
        this.done = done;
    }

}
