/*
 * Builds backup and restore paths from the location field's text plus company id and fiscal year;
 * for a location text L the zip path is L/<company id>/<fiscal year>.zip. The restore paths are
 * relative, so they resolve against the process working directory.
 */
package app.sync.ui;

import fxapp.conf.Application;

import java.io.File;

import javafx.scene.control.TextField;

public class BackupLocations {

    public static String getBackupDir(TextField tf) {
        return tf.getText() + File.separator + Application.COMPANY_ID;
    }

    public static String getBackupFileName(TextField tf) {
        return tf.getText() + File.separator + Application.COMPANY_ID + File.separator + Application.FISCAL_YEAR;
    }

    public static String getBackupZipName(TextField tf) {
        return tf.getText()
            + File.separator + Application.COMPANY_ID
            + File.separator + Application.FISCAL_YEAR
            + ".zip";
    }

    public static String getRestoreDir() {
        return "restore" + "/" + Application.COMPANY_ID;
    }

    public static String getRestoreZipName() {
        return "restore" + "/" + Application.COMPANY_ID + File.separator + Application.FISCAL_YEAR + ".zip";
    }

}
