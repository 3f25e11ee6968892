/*
 * Loads and saves the SOFT_USER row of the local config.
 */
package fxapp.sqlite.config;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import fxapp.sqlite.models.SoftUser;
import fxapp.sqlite.tables.check.CheckSQLiteDb;

/**
 * The soft user in the local config.
 */
public class DB__User {

    public SoftUser Load_Soft_User() {
        // No ORDER BY, so with several rows SQLite decides which is first; an empty table gives a
        // blank SoftUser with id 0.
        return new DbLoader().setConnector(CheckSQLiteDb::db).setQuery("SELECT * FROM SOFT_USER")
                .getList(SoftUser.class).stream().findFirst().orElse(new SoftUser());
    }

    public boolean save(SoftUser user) {
        return new DbUpdater().setConnector(CheckSQLiteDb::db).save(user);
    }
}
