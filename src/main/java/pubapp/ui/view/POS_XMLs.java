package pubapp.ui.view;

// TODO(issue 4)
public interface POS_XMLs {
}
