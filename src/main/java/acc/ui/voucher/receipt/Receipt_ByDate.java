package acc.ui.voucher.receipt;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 5)
public class Receipt_ByDate extends InternalScreen {

    public Receipt_ByDate() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
