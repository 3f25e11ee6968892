package pubapp.ui.purchase_return;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PurchaseReturnDatewise extends InternalScreen {

    public PurchaseReturnDatewise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
