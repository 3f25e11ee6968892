/*
 * Gathers the classpath paths of the start views' FXML files and the shared stylesheets, each
 * built from a folder constant and a file name; for example, ROOT plus "main.fxml" gives
 * "/app/start/view/main.fxml".
 */
package app.start.util;

public interface Xmls {
    final String ROOT = "/app/start/view/";
    /**
     * The stylesheets sit in a folder of their own under fxapp, apart from the views under ROOT.
     */
    final String CSS = "/fxapp/ui/css/";
    
    final String APP_START = ROOT+"app_start.fxml";
    final String CONFIG_CHECK = ROOT+"check_config.fxml";
    final String MAIN = ROOT+"main.fxml";
    final String APP_LOGIN = ROOT+"app_login.fxml";
    final String NO_USER_FOUND = ROOT+"user_not_found.fxml";
    
    final String CREATE_F_YEAR = ROOT+"fiscal_year.fxml";
    final String CHANGE_F_YEAR = ROOT+"fiscal_year_change.fxml";
    final String SPLIT_F_YEAR = ROOT+"fiscal_year_split.fxml";
    
    final String REGISTER_COMPANY = ROOT+"register_company.fxml";
    final String REGISTER_USER_ONLINE = ROOT+"user_sign_up.fxml";
    final String LOGIN_USER_ONLINE = ROOT+"user_sign_in.fxml";
    
    final String STYLE_CSS = CSS+"Style.css" ;
    final String STYLE_MENUE = CSS+"menue.css" ;
    final String STYLE_BUTTON_CSS = CSS+"buttons.css";
    final String STYLE_TEXTFIELD_CSS = CSS+"textfields.css";
    final String STYLE_LABEL_CSS = CSS+"labels.css";
    final String STYLE_TABLE_CSS = CSS+"tables.css";
}
