/*
 * Runs the main window around a StackPane desktop. Both setupUI overloads must run before
 * setActions, and the pane must already sit in a shown Stage, because setActions reads the labels
 * and the window. setActions passes this object to the company check as its OnCompanyChange
 * callback, fills in the user and fiscal year, closes desktop content on Escape and stops the data
 * server when the window closes. Clicking the fiscal year label opens FY_Change, which gets this
 * screen as its OnFYChange target.
 */
package app.start.util;

import app.db2.conn.Kanexon;
import app.fyear.FY_Change;
import app.fyear.OnFYChange;

import fxapp.company.crm.Req__CheckCompany;
import fxapp.company.db.Company;
import fxapp.company.db.CompanyData;
import fxapp.company.util.OnCompanyChange;
import fxapp.conf.Application;
import fxapp.ui.screen.Closer;
import fxapp.ui.screen.Screen;

import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public class Main__Screen implements OnCompanyChange, OnFYChange {

    /**
     * Runs on key release, and Escape reaches Closer only while the desktop holds at least one
     * child, so an empty desktop is left as it is.
     */
    EventHandler<KeyEvent> keyEvents = new EventHandler<KeyEvent>() {
        @Override
        public void handle(KeyEvent event) {
            if (event.getCode() == KeyCode.ESCAPE) {
                // We need to find how many nodes are there
                int count = desktop.getChildren().size();
                // If we have nodes then close them
                if (count > 0) {
                    new Closer(desktop).close();
                }

            }
        }
    };
    private final StackPane desktop;

    public Main__Screen(StackPane pane) {
        this.desktop = pane;

    }

    Label l_company_name;
    public void setupUI(Label l_company_name) {
        this.l_company_name = l_company_name;
    }
    Label l_user;
    Label l_fiscal_year;
    public void setupUI(Label l_user, Label l_fiscal_year) {
        this.l_user = l_user;
        this.l_fiscal_year = l_fiscal_year;
    }
    
    public void setActions(){
        new Req__CheckCompany(l_company_name).check(this);       
        l_user.setText(Application.USERNAME);
        l_fiscal_year.setText(Application.FISCAL_YEAR);
        // Let's add the Escape key for closing a page
        desktop.addEventFilter(KeyEvent.KEY_RELEASED, keyEvents);
        //Add the icon for taskbar
        Stage stage = (Stage) desktop.getScene().getWindow();
        stage.getIcons().add(new Image("/app/img/logo.png"));
        // Let's shut down services once Application is closes
        stage.setOnCloseRequest((WindowEvent event)-> {
            // System.exit ends the JVM even while non-daemon threads are still alive, such as
            // those of the scheduled executors in the sync classes.
            javafx.application.Platform.runLater(()->{
                new Kanexon().shutDownServer();
                System.out.println("Data connection closed.");
                System.out.println("Server shut down...");
                System.out.println("Exiting....");
                System.exit(0);
            });
            
        });
        // A fiscal year change listener
        l_fiscal_year.addEventFilter(MouseEvent.MOUSE_CLICKED, new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent t) {
                Screen.get().open(new FY_Change(Main__Screen.this));
            }
        });
    } // END SET ACTION METHOD

    @Override
    public void setCompany(Company company) {
        // Upper-cases the name and city and joins them with " | ", so name "alpha" and city "beta"
        // show as "ALPHA | BETA"; a null name or city throws here.
        l_company_name.setText(company.getCompanyName().toUpperCase()+" | "+company.getCity().toUpperCase());
        CompanyData.setCompany(company);
    }

    @Override
    public void newFY(String fy) {
        // runLater keeps the label update on the FX thread, whichever thread calls newFY.
        javafx.application.Platform.runLater(()->{
            l_fiscal_year.setText(fy);
        });
        
    }

    
    
}
