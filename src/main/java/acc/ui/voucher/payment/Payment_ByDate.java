package acc.ui.voucher.payment;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 5)
public class Payment_ByDate extends InternalScreen {

    public Payment_ByDate() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
