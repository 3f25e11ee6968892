/*
 * Selects the SOFT_USERS rows of Application.COMPANY_ID from the server and turns each into a
 * User, kept in a list read by getSoftUsers.
 */
package fxapp.users.http;

import fxapp.conf.Application;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.users.model.User;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pulls the company's users from the CRM.
 */
public class Pull__Users implements CommonUrls {

    /**
     * pullAll appends without clearing, so a second call adds the users again; getSoftUsers
     * returns this list itself.
     */
    ArrayList<User> users = new ArrayList<>();

    public void pullAll() {
        MySQLUpdater select = new MySQLUpdater("SOFT_USERS").setParams(Map.of("COMPANY_ID", Application.COMPANY_ID));
        // A failed request yields an empty array, so nothing is added.
        JSONArray rows = select.post(DB_SELECT).getData();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            User user = new User();
            user.setId(row.optLong("ID"));
            user.setCompanyId(row.optLong("COMPANY_ID"));
            user.setUserName(row.optString("USER_NAME"));
            user.setPassword(row.optString("PASSWORD"));
            user.setAccess(row.optString("ACCESS"));
            user.setEmp_id(row.optLong("EMP_ID"));
            // The server's CONTACT_ID fills peasxId; missing keys give 0 or an empty string.
            user.setPeasxId(row.optLong("CONTACT_ID"));
            users.add(user);
        }
    }

    public ArrayList<User> getSoftUsers() {
        return users;
    }
}
