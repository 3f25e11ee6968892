package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PurchaseOrder extends InternalScreen {

    public PurchaseOrder() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
