package px.pubapp.ui.books.entr;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class Books_Master extends InternalScreen {

    public Books_Master() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
