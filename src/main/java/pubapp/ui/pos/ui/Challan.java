package pubapp.ui.pos.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class Challan extends InternalScreen {

    public Challan() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
