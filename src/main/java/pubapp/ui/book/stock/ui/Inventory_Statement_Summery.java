package pubapp.ui.book.stock.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class Inventory_Statement_Summery extends InternalScreen {

    public Inventory_Statement_Summery() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
