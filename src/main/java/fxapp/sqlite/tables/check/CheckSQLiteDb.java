/*
 * Creates the local config's tables when missing and hands out JDBC connections to the SQLite file
 * info/config.db, which DB__CompanyConfig and DB__User use as their connector.
 */
package fxapp.sqlite.tables.check;

import app.db2.query.DbUpdater;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The local config store, info/config.db: the soft user, the companies, the login users, the printer.
 */
public class CheckSQLiteDb {

    /**
     * Each entry follows "CREATE TABLE IF NOT EXISTS ", so changes here reach only new files;
     * existing tables keep their columns.
     */
    static final String[] TABLES = {
        "SOFT_USER (ID INTEGER PRIMARY KEY, NAME TEXT, EMAIL TEXT, PHONE TEXT, PASSWORD TEXT, VALID_TILL INTEGER DEFAULT 0)",
        "COMPANY (ID INTEGER PRIMARY KEY, NAME TEXT, CITY TEXT, FISCAL_YEAR TEXT DEFAULT '', USE_LOGIN TEXT DEFAULT 'NO',"
        + " BACKUP_DIR TEXT DEFAULT 'backup', IS_DEFAULT INTEGER DEFAULT 0)",
        "USERS (ID INTEGER PRIMARY KEY, COMPANY_ID INTEGER, USER_NAME TEXT, PASSWORD TEXT, ACCESS TEXT, EMP_ID INTEGER, PEASX_ID INTEGER)",
        "PRINTER (ID INTEGER PRIMARY KEY, PRINTER_NAME TEXT, PAPER TEXT)"};

    public void checkDb() {
        // Also creates info, which SQLite needs before it can create config.db inside it.
        new File("info/files").mkdirs();
        for (String table : TABLES) {
            new DbUpdater().setConnector(CheckSQLiteDb::db).setQuery("CREATE TABLE IF NOT EXISTS " + table).execute();
        }
    }

    public static Connection db() {
        try {
            // A new connection on each call; null when it cannot open.
            return DriverManager.getConnection("jdbc:sqlite:info/config.db");
        } catch (SQLException ex) {
            System.out.println("No local config: " + ex);
            return null;
        }
    }
}
