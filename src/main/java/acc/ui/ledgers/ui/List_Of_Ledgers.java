package acc.ui.ledgers.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 5)
public class List_Of_Ledgers extends InternalScreen {

    public List_Of_Ledgers() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
