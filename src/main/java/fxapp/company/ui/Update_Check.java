package fxapp.company.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 6)
public class Update_Check extends InternalScreen {

    public Update_Check() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
