package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class SaleOrder extends InternalScreen {

    public SaleOrder() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
