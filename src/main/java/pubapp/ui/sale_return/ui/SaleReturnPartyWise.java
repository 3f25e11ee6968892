package pubapp.ui.sale_return.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class SaleReturnPartyWise extends InternalScreen {

    public SaleReturnPartyWise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
