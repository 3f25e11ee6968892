package px.pubapp.ui.books.master;

import fxapp.ui.screen.InternalScreen;

// TODO(issue 3)
public class Book_View_All extends InternalScreen {

    public Book_View_All() {
        super("/fxapp/ui/screen/form.fxml");
    }
}
