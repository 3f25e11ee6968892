package pubapp.ui.purchase.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PartyWise extends InternalScreen {

    public PartyWise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
