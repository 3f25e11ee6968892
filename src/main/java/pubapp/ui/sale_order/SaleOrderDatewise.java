package pubapp.ui.sale_order;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class SaleOrderDatewise extends InternalScreen {

    public SaleOrderDatewise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
