package pubapp.ui.challan;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class ChallanDatewise extends InternalScreen {

    public ChallanDatewise() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
