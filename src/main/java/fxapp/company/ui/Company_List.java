/*
 * Lists the local config's companies; Open makes the selected one the default, calls
 * shutDownServer on a new Kanexon and loads the CONFIG_CHECK view into the start window.
 */
package fxapp.company.ui;

import app.db2.conn.Kanexon;
import app.start.util.Xmls;

import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.ui.screen.FormScreen;
import fxapp.ui.screen.Switcher;

import javafx.scene.control.ListView;

/**
 * The companies of the local config; the one opened becomes the default and the start runs again.
 */
public class Company_List extends FormScreen {

    ListView<CompanyDetail> list = row("Companies", new ListView<>());

    public Company_List() {
        super("Change Company");
        // Loaded once here; each item shows as name | city through CompanyDetail.toString.
        list.getItems().setAll(new DB__CompanyConfig().getCompanies());
        list.setPrefHeight(240);
        btnSave.setText("Open");
        onSave(this::open);
    }

    void open() {
        CompanyDetail company = list.getSelectionModel().getSelectedItem();
        // With nothing selected, nothing is written and the view stays.
        if (company == null) {
            message.setErrorText("Choose a company.");
            return;
        }
        new DB__CompanyConfig().setDefault(company.getId());
        new Kanexon().shutDownServer();
        Switcher.show(Xmls.CONFIG_CHECK);
    }
}
