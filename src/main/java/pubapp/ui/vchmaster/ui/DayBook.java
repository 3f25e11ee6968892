package pubapp.ui.vchmaster.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class DayBook extends InternalScreen {

    public DayBook() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
