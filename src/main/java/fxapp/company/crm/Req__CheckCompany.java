/*
 * Loads the company row for COMPANY_ID from the year's database and passes it to the
 * OnCompanyChange callback. When no row exists, it first copies the name and city of the default
 * company in local config and saves that as the row.
 */
package fxapp.company.crm;

import app.db2.query.DbObjects;
import app.db2.query.DbUpdater;

import fxapp.company.db.Company;
import fxapp.company.util.OnCompanyChange;
import fxapp.conf.Application;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.ui.style.Labels;

import javafx.scene.control.Label;

/**
 * Finds the company of the year's database; a year without it takes the one registered here.
 */
public class Req__CheckCompany {

    Label label;

    public Req__CheckCompany(Label label) {
        this.label = label;
    }

    public void check(OnCompanyChange onChange) {
        Company company = new DbObjects<>(Company.class).loadById(Application.COMPANY_ID);
        // loadById gives an empty model with id 0 when the year's database has no company row.
        if (company.getId() == 0) {
            CompanyDetail detail = new DB__CompanyConfig().getDefaultCompany();
            company.setId(Application.COMPANY_ID);
            company.setCompanyName(detail.getName());
            company.setCity(detail.getCity());
            // If the insert fails, the label shows an error and the callback is not called.
            if (!new DbUpdater().save(company)) {
                new Labels(label).setErrorText("Company not found");
                return;
            }
        }
        onChange.setCompany(company);
    }
}
