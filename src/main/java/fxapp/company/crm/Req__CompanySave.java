package fxapp.company.crm;

import fxapp.conf.Application;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.sqlite.models.SoftUser;

import java.util.Map;

/**
 * Keeps the company on the CRM: its registration, last login and last backup.
 */
public class Req__CompanySave implements CommonUrls {

    /**
     * Registers the company with the soft user as its first user; gives the company's id, or 0.
     */
    public long register(CompanyDetail company, SoftUser owner) {
        long id = new MySQLUpdater("COMPANIES")
                .setColumns(Map.of("NAME", company.getName(), "CITY", company.getCity(), "CONTACT_ID", owner.getId())).post(DB_INSERT).getId();
        if (id > 0) {
            new MySQLUpdater("SOFT_USERS").setColumns(Map.of("COMPANY_ID", id, "CONTACT_ID", owner.getId(),
                    "USER_NAME", owner.getEmail(), "PASSWORD", owner.getPassword(), "ACCESS", "ADMIN")).post(DB_INSERT);
        }
        return id;
    }

    public void updateLastLogin() {
        update("LAST_LOGIN");
    }

    public void updateLastBackup() {
        update("LAST_BACKUP");
    }

    private void update(String column) {
        new MySQLUpdater("COMPANIES").setColumns(Map.of(column, System.currentTimeMillis()))
                .setParams(Map.of("ID", Application.COMPANY_ID)).post(DB_UPDATE);
    }
}
