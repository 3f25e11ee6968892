package pubapp.ui.purchase_order;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PurchaseOrderDatewise extends InternalScreen {

    public PurchaseOrderDatewise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
