package acc.ui.ledgers.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 5)
public class LedgerCreate extends InternalScreen {

    public LedgerCreate() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
