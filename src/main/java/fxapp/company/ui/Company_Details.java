/*
 * Shows the year's company row in a form. On save it writes the trimmed fields back with
 * DbUpdater.update, makes this the main screen's company, and copies the name and city into the
 * default company of local config. The company is loaded once when the form is built, and the last
 * two steps run only when the database update succeeds.
 */
package fxapp.company.ui;

import app.db2.query.DbObjects;
import app.db2.query.DbUpdater;

import fxapp.company.db.Company;
import fxapp.company.db.CompanyData;
import fxapp.conf.Application;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.ui.screen.FormScreen;

import javafx.scene.control.TextField;

/**
 * The company's details in the year's database; name and city also in the local config.
 */
public class Company_Details extends FormScreen {

    /**
     * When the year has no company row, this is an empty model with id 0.
     */
    Company company = new DbObjects<>(Company.class).loadById(Application.COMPANY_ID);
    TextField tf_name = field("Name"), tf_city = field("City"), tf_address = field("Address"),
            tf_phone = field("Phone"), tf_email = field("Email");

    public Company_Details() {
        super("Company details");
        tf_name.setText(company.getCompanyName());
        tf_city.setText(company.getCity());
        tf_address.setText(company.getAddress());
        tf_phone.setText(company.getPhone());
        tf_email.setText(company.getEmail());
        onSave(this::save);
    }

    void save() {
        if (tf_name.getText().trim().isEmpty()) {
            message.setErrorText("Enter the company name.");
            return;
        }
        company.setCompanyName(tf_name.getText().trim());
        company.setCity(tf_city.getText().trim());
        company.setAddress(tf_address.getText().trim());
        company.setPhone(tf_phone.getText().trim());
        company.setEmail(tf_email.getText().trim());
        // The update targets the row with the loaded id. A failure leaves CompanyData and the
        // local config unchanged.
        if (!new DbUpdater().update(company)) {
            message.setErrorText("Company not saved.");
            return;
        }
        CompanyData.setCompany(company);
        DB__CompanyConfig conf = new DB__CompanyConfig();
        // The config entry is read fresh here, so only its name and city change and its other
        // values stay as stored.
        CompanyDetail detail = conf.getDefaultCompany();
        detail.setName(company.getCompanyName());
        detail.setCity(company.getCity());
        conf.update(detail);
        message.setSuccessText("Company saved.");
    }
}
