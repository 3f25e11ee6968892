package pubapp.ui.proforma;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class ProformaDatewise extends InternalScreen {

    public ProformaDatewise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
