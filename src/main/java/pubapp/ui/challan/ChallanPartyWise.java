package pubapp.ui.challan;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class ChallanPartyWise extends InternalScreen {

    public ChallanPartyWise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
