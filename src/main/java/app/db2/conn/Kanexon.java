/*
 * Opens connections to the year's Derby database at the URL from DbServer.url, and shuts down the
 * embedded engine.
 */
package app.db2.conn;

import fxapp.conf.Application;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connections to the year's database.
 */
public class Kanexon {

    public Connection db() {
        try {
            Connection conn = DriverManager.getConnection(DbServer.url());
            // The connection is read-only whenever data updates are turned off in Application.
            conn.setReadOnly(!Application.DATA_UPDATE_ENABLED);
            return conn;
        } catch (SQLException ex) {
            System.out.println("No connection: " + ex);
            // A null here makes DbLoader and DbUpdater throw a NullPointerException, which they
            // catch and print.
            return null;
        }
    }

    public void shutDownServer() {
        try {
            // Derby reports a successful shutdown by throwing SQLException, so the message is
            // printed on success too.
            DriverManager.getConnection("jdbc:derby:;shutdown=true");
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
        }
    }
}
