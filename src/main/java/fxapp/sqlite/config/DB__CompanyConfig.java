/*
 * Reads and writes the COMPANY table of the local config through CheckSQLiteDb connections and
 * copies a chosen company into Application's static settings. Default handling keeps at most one
 * row with IS_DEFAULT 1 by clearing the column before setting or saving a default.
 */
package fxapp.sqlite.config;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import fxapp.conf.Application;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.sqlite.tables.check.CheckSQLiteDb;

import java.util.ArrayList;

/**
 * The companies in the local config and their settings.
 */
public class DB__CompanyConfig {

    public CompanyDetail getDefaultCompany() {
        // First company in name order with IS_DEFAULT 1, or a blank CompanyDetail with id 0 when
        // there is none.
        return getCompanies().stream().filter(c -> c.getIsDefault() == 1).findFirst().orElse(new CompanyDetail());
    }

    public ArrayList<CompanyDetail> getCompanies() {
        return new DbLoader().setConnector(CheckSQLiteDb::db).setQuery("SELECT * FROM COMPANY ORDER BY NAME")
                .getList(CompanyDetail.class);
    }

    public void setAppData(CompanyDetail company) {
        Application.COMPANY_ID = company.getId();
        Application.FISCAL_YEAR = company.getFiscalYear();
        // DATABASE_NAME takes the fiscal year too; DATA_LOCATION for company 3 is data/3.
        Application.DATABASE_NAME = company.getFiscalYear();
        Application.DATA_LOCATION = "data/" + company.getId();
        Application.HOST = "localhost";
        Application.USE_LOGIN = company.getUseLogin();
        Application.LOCAL_BACKUP_DIRECTORY = company.getBackupDir();
    }

    /**
     * Saves the company, as the default one when isDefault is 1.
     */
    public boolean save(CompanyDetail company) {
        // The clear runs before the save so that the saved row ends as the only default.
        if (company.getIsDefault() == 1) {
            update("UPDATE COMPANY SET IS_DEFAULT = 0");
        }
        return new DbUpdater().setConnector(CheckSQLiteDb::db).save(company);
    }

    public boolean update(CompanyDetail company) {
        return new DbUpdater().setConnector(CheckSQLiteDb::db).update(company);
    }

    public void setDefault(long companyId) {
        update("UPDATE COMPANY SET IS_DEFAULT = 0");
        // An id with no row leaves no default at all.
        update("UPDATE COMPANY SET IS_DEFAULT = 1 WHERE ID = ?", companyId);
    }

    public void UpdateFiscalYear(String fiscalYear, long companyId) {
        update("UPDATE COMPANY SET FISCAL_YEAR = ? WHERE ID = ?", fiscalYear, companyId);
    }

    private void update(String query, Object... params) {
        // Params bind to the ? marks in order.
        new DbUpdater().setConnector(CheckSQLiteDb::db).setQuery(query).bindParam(params).execute();
    }
}
