/*
 * Edits the default company's login switch and backup folder in local config. After a successful
 * update, it copies both into the running Application settings.
 */
package fxapp.company.ui;

import fxapp.conf.Application;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.ui.screen.FormScreen;

import javafx.scene.control.CheckBox;
import javafx.scene.control.TextField;

/**
 * Use-login and the local backup folder of the default company, in force once saved.
 */
public class Application_Setup extends FormScreen {

    /**
     * Loaded once when the screen is built; save edits this same object and writes it back.
     */
    CompanyDetail company = new DB__CompanyConfig().getDefaultCompany();
    CheckBox cb_login = row("Use login", new CheckBox());
    TextField tf_backup = field("Backup folder");

    public Application_Setup() {
        super("Application Setup");
        // Only the exact text YES ticks the box.
        cb_login.setSelected(company.getUseLogin().equals("YES"));
        tf_backup.setText(company.getBackupDir());
        onSave(this::save);
    }

    void save() {
        if (tf_backup.getText().trim().isEmpty()) {
            message.setErrorText("Enter the backup folder.");
            return;
        }
        company.setUseLogin(cb_login.isSelected() ? "YES" : "NO");
        company.setBackupDir(tf_backup.getText().trim());
        // An id of 0 is refused before any write. The Application values change only when the
        // config update succeeds.
        if (company.getId() == 0 || !new DB__CompanyConfig().update(company)) {
            message.setErrorText("Settings not saved.");
            return;
        }
        Application.USE_LOGIN = company.getUseLogin();
        Application.LOCAL_BACKUP_DIRECTORY = company.getBackupDir();
        message.setSuccessText("Settings saved.");
    }
}
