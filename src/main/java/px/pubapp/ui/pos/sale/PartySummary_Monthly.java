package px.pubapp.ui.pos.sale;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 4)
public class PartySummary_Monthly extends InternalScreen {

    public PartySummary_Monthly() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
