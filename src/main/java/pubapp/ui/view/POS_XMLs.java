package pubapp.ui.view;

/**
 * The voucher entry screens' views.
 */
public interface POS_XMLs {

    String POS = "/pubapp/ui/view/pos.fxml";
}
