package pubapp.ui.sale_return.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class SRDatewise extends InternalScreen {

    public SRDatewise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
