/*
 * Lets the user pick a printer and a paper size, and stores them as the row with ID 1 of the
 * PRINTER table in the local SQLite database, reached through CheckSQLiteDb::db rather than the
 * year's database. The constructor fills the printer list, loads the saved choice, and falls back
 * to the system default printer when the saved one is not listed. Choosing a printer refills the
 * paper list through papers.
 */
package com.peasx.desktop.print.ui;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;

import fxapp.sqlite.tables.check.CheckSQLiteDb;
import fxapp.ui.screen.FormScreen;

import java.sql.SQLException;

import javafx.print.Paper;
import javafx.print.Printer;
import javafx.scene.control.ComboBox;

/**
 * The default printer and page, kept in the local config's PRINTER row (ID 1).
 */
public class PrintSetUp extends FormScreen {

    ComboBox<String> cb_printer = row("Printer", new ComboBox<>()), cb_paper = row("Page", new ComboBox<>());

    public PrintSetUp() {
        super("Print Setup");
        Printer.getAllPrinters().forEach(p -> cb_printer.getItems().add(p.getName()));
        // Registered before the saved values load, so setting the saved printer fills its papers
        // straight away.
        cb_printer.valueProperty().addListener((o, old, name) -> papers());
        new DbLoader().setConnector(CheckSQLiteDb::db).setQuery("SELECT PRINTER_NAME, PAPER FROM PRINTER WHERE ID = 1").load(rs -> {
            try {
                if (rs.next()) {
                    cb_printer.setValue(rs.getString(1));
                    // The paper is set after the printer, because setting the printer runs papers,
                    // which would have replaced the paper with A4.
                    cb_paper.setValue(rs.getString(2));
                }
            } catch (SQLException ex) {
                System.out.println(ex);
            }
        });
        if (cb_printer.getItems().isEmpty()) {
            message.setErrorText("No printer found.");
        } else if (!cb_printer.getItems().contains(cb_printer.getValue())) {
            // With no saved row, or a saved printer that is no longer listed, the system default
            // printer is chosen, or the first listed when there is no default.
            cb_printer.setValue(Printer.getDefaultPrinter() == null ? cb_printer.getItems().get(0) : Printer.getDefaultPrinter().getName());
        }
        onSave(this::save);
    }

    void papers() {
        // The current paper is kept through the refill when the new printer supports it. Otherwise
        // A4 is chosen, even if this printer does not list it.
        String paper = cb_paper.getValue();
        Printer.getAllPrinters().stream().filter(p -> p.getName().equals(cb_printer.getValue())).findFirst().ifPresent(p ->
                cb_paper.getItems().setAll(p.getPrinterAttributes().getSupportedPapers().stream().map(Paper::getName).sorted().toList()));
        cb_paper.setValue(cb_paper.getItems().contains(paper) ? paper : Paper.A4.getName());
    }

    void save() {
        if (cb_printer.getValue() == null || !cb_printer.getItems().contains(cb_printer.getValue())) {
            message.setErrorText("No printer found.");
            return;
        }
        // INSERT OR REPLACE overwrites the row with ID 1, so the table keeps one saved setup.
        if (new DbUpdater().setConnector(CheckSQLiteDb::db).setQuery("INSERT OR REPLACE INTO PRINTER (ID, PRINTER_NAME, PAPER) VALUES (1, ?, ?)")
                .bindParam(cb_printer.getValue(), cb_paper.getValue()).executeOk()) {
            message.setSuccessText("Printer saved.");
        } else {
            message.setErrorText("Printer not saved.");
        }
    }
}
