package pubapp.ui.purchase.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PartySummery extends InternalScreen {

    public PartySummery() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
