package pubapp.ui.sale.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class Datewise extends InternalScreen {

    public Datewise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
