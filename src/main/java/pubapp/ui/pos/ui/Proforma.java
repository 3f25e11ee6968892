package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class Proforma extends InternalScreen {

    public Proforma() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
