/*
 * Records a login of the current user in the default database connection and later flags it as
 * sent.
 */
package fxapp.users.userDb;

import app.db2.query.DbUpdater;

import fxapp.conf.Application;
import fxapp.users.model.UserLogin;

/**
 * Saves logins in the year's database and marks them sent.
 */
public class UserLogin_Save {

    public void insert() {
        UserLogin login = new UserLogin();
        login.setUserName(Application.USERNAME);
        // Example form: the OS account name, " | ", then the OS name.
        login.setSystemName(System.getProperty("user.name") + " | " + System.getProperty("os.name"));
        login.setLoginFrom(System.currentTimeMillis());
        // Unlike the user classes, no connector is set, so DbUpdater's default connection receives
        // the row.
        new DbUpdater().save(login);
    }

    public void dataSyncedToServer(long id) {
        // Only the row with this id is flagged; other unsent rows keep SYNCED 0.
        new DbUpdater().setQuery("UPDATE USER_LOGIN SET SYNCED = 1 WHERE ID = ?").bindParam(id).execute();
    }
}
