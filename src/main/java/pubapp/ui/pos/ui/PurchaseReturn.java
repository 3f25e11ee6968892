package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PurchaseReturn extends InternalScreen {

    public PurchaseReturn() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
