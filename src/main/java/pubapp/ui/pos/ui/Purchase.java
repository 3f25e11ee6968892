package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class Purchase extends InternalScreen {

    public Purchase() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
