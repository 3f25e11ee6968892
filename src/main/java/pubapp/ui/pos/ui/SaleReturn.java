package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class SaleReturn extends InternalScreen {

    public SaleReturn() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
