package pubapp.ui.sale.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class ItemFromParty extends InternalScreen {

    public ItemFromParty() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
