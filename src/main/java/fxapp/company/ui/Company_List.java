package fxapp.company.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 6)
public class Company_List extends InternalScreen {

    public Company_List() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
