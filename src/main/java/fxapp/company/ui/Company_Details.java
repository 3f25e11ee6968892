package fxapp.company.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 6)
public class Company_Details extends InternalScreen {

    public Company_Details() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
