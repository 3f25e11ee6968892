package pubapp.ui.currency.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class CurrencySetup extends InternalScreen {

    public CurrencySetup() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
