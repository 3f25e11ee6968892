/*
 * Starts a new fiscal year from the previous one. It copies the old year's folder through
 * Data_Marge, switches Application to the destination year, and restarts the database server. It
 * then drops the voucher tables and all views and keeps the old ledger accounts under a temporary
 * name. After that it lets CheckTables rebuild the schema and runs the inventory, accounting and
 * sync-log split steps. setUI must be called before split, because Data_Marge and every step write
 * to the same label.
 */
package app.fyear;

import app.db2.conn.DbServer;
import app.db2.conn.Kanexon;
import app.db2.schema.DbTables;

import fxapp.conf.Application;
import fxapp.ui.style.Labels;

import java.io.File;
import java.util.List;

import javafx.scene.control.Label;

import px.pubapp.tables.check.CheckTables;

public class Data_Splitter {

    public Data_Splitter(String srcFY, String destFY) {
        this.srcFY = srcFY;
        this.destFY = destFY;
    }

    public Data_Splitter setUI(Label lMessage) {
        this.lMessage = lMessage;
        label = new Labels(lMessage);
        return this;
    }

    /**
     * A failed copy returns before Application is touched, so the open year stays as it was. The
     * drop step must run before createDatabase, so that check() can recreate the dropped tables.
     * splitDatas runs last, on the rebuilt schema.
     */
    public void split() {
        Data_Marge marge = new Data_Marge(srcFY, destFY).setUI(lMessage);
        boolean success = marge.marge();

        if (!success) {
            return;
        }

        // set destination fiscal year
        Application.FISCAL_YEAR = destFY;
        Application.DATABASE_NAME = destFY;

        startServer();
        // drop extra tables...
        dropTables();
        // create new database;
        createDatabase();
        //clean data
        splitDatas();
    }

    /**
     * Each pass drops every view listed, then calls itself to list them again. The recursion ends
     * only on the pass where getViewList comes back empty. Tables are dropped after that pass.
     * LEDGER_ACCOUNT is renamed rather than dropped, so its rows remain available as
     * TEMP_LEDGER_ACCOUNT.
     */
    private void dropTables() {
        DbTables tc = new DbTables();

        List<String> views = tc.getViewList();
        for (int i = 0; i < views.size(); i++) {
            label.setInfoText("Dropping views");
            tc.DropViewIfExists(views.get(i));
        }

        // repeat until no views are left
        if (views.size() > 0) {
            dropTables();
            return;
        }

        label.setInfoText("Dropping old tables");
        tc.DropTableIfExists("AC_VOUCHER");

        tc.DropTableIfExists("INV_VOUCHER");
        tc.DropTableIfExists("INV_VOUCHER_MASTER");

        tc.renameTable("LEDGER_ACCOUNT", "TEMP_LEDGER_ACCOUNT");
    }

    /**
     * The version files of both years are removed first. The server is then shut down and
     * reconnected, so it opens the destination year already set in Application.
     */
    public void startServer(){

        deleteDbVesrion();

        Kanexon cn = new Kanexon();
        cn.shutDownServer();
        DbServer.connect();
        label.setInfoText("Server restarted");

    }

    //==========================================================================
    //Create new tables
    private void createDatabase() {
        label.setInfoText("Creating new data");
        CheckTables cdb = new CheckTables();
        cdb.check();
    }

    //==========================================================================
    //Delete data
    private void splitDatas() {
        Split_Inventory sInv = new Split_Inventory();
        sInv.Split(label);

        Split_Accounting sAcc = new Split_Accounting();
        sAcc.split(label);

        new Split_SyncLog().split(label);
    }

    /**
     * For example, company id 7 and year 2023-24 give info/files/db_version_7_2023-24.txt. A file
     * that is missing, or whose delete returns false, is skipped silently.
     */
    private void deleteDbVesrion() {
        String FILE_DBVERSION_1 = "info/files/db_version_" + Application.COMPANY_ID + "_" + srcFY +".txt";
        String FILE_DBVERSION_2 = "info/files/db_version_" + Application.COMPANY_ID + "_" + destFY +".txt";
        File f = new File(FILE_DBVERSION_1);
        File f2 = new File(FILE_DBVERSION_2);
        if (f.exists() && f.delete()) {
            System.out.println("db_version is deleted");
        }
        if (f2.exists() && f2.delete()) {
            System.out.println("db_version is deleted");
        }
    }

    Labels label;

    Label lMessage;
    String srcFY = "";
    String destFY = "";
}
