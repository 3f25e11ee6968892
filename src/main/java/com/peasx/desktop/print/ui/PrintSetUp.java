package com.peasx.desktop.print.ui;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 6)
public class PrintSetUp extends InternalScreen {

    public PrintSetUp() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
