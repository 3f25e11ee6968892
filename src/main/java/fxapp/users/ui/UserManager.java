package fxapp.users.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 6)
public class UserManager extends InternalScreen {

    public UserManager() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
