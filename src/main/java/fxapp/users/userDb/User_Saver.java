package fxapp.users.userDb;

import app.db2.query.DbUpdater;

import fxapp.sqlite.tables.check.CheckSQLiteDb;
import fxapp.users.model.User;

import java.util.List;

/**
 * Keeps the users the CRM has in the local config, replacing the ones with the same id.
 */
public class User_Saver {

    public void save(List<User> users) {
        for (User user : users) {
            new DbUpdater().setConnector(CheckSQLiteDb::db).setQuery("DELETE FROM USERS WHERE ID = ?").bindParam(user.getId()).execute();
            new DbUpdater().setConnector(CheckSQLiteDb::db).save(user);
        }
    }
}
