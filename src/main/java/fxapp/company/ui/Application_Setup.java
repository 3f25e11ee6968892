package fxapp.company.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 6)
public class Application_Setup extends InternalScreen {

    public Application_Setup() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
