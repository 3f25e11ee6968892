package acc.ui.voucher.entr.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 5)
public class Payment extends InternalScreen {

    public Payment() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
