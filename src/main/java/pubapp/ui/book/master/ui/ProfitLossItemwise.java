package pubapp.ui.book.master.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class ProfitLossItemwise extends InternalScreen {

    public ProfitLossItemwise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
