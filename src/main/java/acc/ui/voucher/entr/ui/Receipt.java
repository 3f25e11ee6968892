package acc.ui.voucher.entr.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 5)
public class Receipt extends InternalScreen {

    public Receipt() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
