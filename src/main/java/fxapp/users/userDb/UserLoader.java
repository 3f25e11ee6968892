package fxapp.users.userDb;

import app.db2.query.DbLoader;

import fxapp.conf.Application;
import fxapp.sqlite.tables.check.CheckSQLiteDb;
import fxapp.users.model.User;

import java.util.ArrayList;

/**
 * The company's login users in the local config.
 */
public class UserLoader {

    public int getUserCount() {
        return loadAll().size();
    }

    public ArrayList<User> loadAll() {
        return new DbLoader().setConnector(CheckSQLiteDb::db)
                .setQuery("SELECT * FROM USERS WHERE COMPANY_ID = ? ORDER BY USER_NAME")
                .bindParam(Application.COMPANY_ID).getList(User.class);
    }

    /**
     * The user of that name, or an empty user (id 0).
     */
    public User loadByName(String name) {
        return loadAll().stream().filter(u -> u.getUserName().equals(name)).findFirst().orElse(new User());
    }
}
