package pubapp.ui.purchase_return;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PurchaseReturnPartyWise extends InternalScreen {

    public PurchaseReturnPartyWise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
