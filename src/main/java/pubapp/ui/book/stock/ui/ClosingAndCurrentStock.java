package pubapp.ui.book.stock.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class ClosingAndCurrentStock extends InternalScreen {

    public ClosingAndCurrentStock() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
