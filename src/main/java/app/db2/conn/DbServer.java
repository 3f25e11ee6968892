package app.db2.conn;

import fxapp.conf.Application;

import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Boots embedded Derby and creates the year's database at DATA_LOCATION/FISCAL_YEAR.
 */
public class DbServer {

    public static void connect() {
        try {
            DriverManager.getConnection(url() + ";create=true").close();
        } catch (SQLException ex) {
            System.out.println("Cannot start database: " + ex);
        }
    }

    static String url() {
        // A new driver instance boots Derby again after a shutdown.
        new org.apache.derby.jdbc.EmbeddedDriver();
        return "jdbc:derby:" + Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;
    }
}
