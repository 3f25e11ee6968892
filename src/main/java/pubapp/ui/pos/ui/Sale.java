package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class Sale extends InternalScreen {

    public Sale() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
