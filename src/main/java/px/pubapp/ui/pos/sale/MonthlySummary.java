package px.pubapp.ui.pos.sale;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class MonthlySummary extends InternalScreen {

    public MonthlySummary() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
