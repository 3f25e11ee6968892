package pubapp.ui.book.master.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class Stock_Summary extends InternalScreen {

    public Stock_Summary() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
