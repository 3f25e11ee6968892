package px.pubapp.ui.books.entr;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class XLS_Import extends InternalScreen {

    public XLS_Import() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
