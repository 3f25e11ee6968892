package pubapp.ui.book.master.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class Zero_Stock extends InternalScreen {

    public Zero_Stock() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
