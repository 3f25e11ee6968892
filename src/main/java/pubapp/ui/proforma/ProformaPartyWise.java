package pubapp.ui.proforma;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class ProformaPartyWise extends InternalScreen {

    public ProformaPartyWise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
