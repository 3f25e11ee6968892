package fxapp.users.userDb;

import app.db2.query.DbLoader;
import app.db2.query.Result;

import fxapp.users.model.UserLogin;

/**
 * Reads the logins not yet sent to the CRM.
 */
public class User_LoginInfo {

    /**
     * The oldest unsent login, or an empty one (id 0).
     */
    public UserLogin load_Unsynced() {
        return new DbLoader().setQuery("SELECT * FROM USER_LOGIN WHERE SYNCED = 0 ORDER BY ID")
                .getList(UserLogin.class).stream().findFirst().orElse(new Result<>(UserLogin.class).getModel());
    }
}
