package acc.ui.ledgers.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 5)
public class DebtorsCreditors extends InternalScreen {

    public DebtorsCreditors() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
