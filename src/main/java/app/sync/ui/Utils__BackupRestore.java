/*
 * Runs the local backup, the optional S3 upload and the S3 restore of the current fiscal year's
 * data folder, each on its own background thread, and reports progress to the UI. Both setupUI
 * calls must come before runBackup or runRestore, since the steps use the controls and the Labels
 * wrapper they store. The backup path is backUp, createZip, renameBackup and then runS3Backup; the
 * restore path is download, copyFile and resetConnection. Every step reports through progDisplay,
 * which posts its changes to the FX thread with Platform.runLater because the steps run off that
 * thread.
 */
package app.sync.ui;

import app.db2.conn.DbServer;
import app.db2.conn.Kanexon;
import app.db2.schema.DbBackup;
import app.db2.schema.DbTables;
import app.sync.s3.S3Download;
import app.sync.s3.S3Upload;

import fxapp.company.crm.Req__CompanySave;
import fxapp.conf.Application;
import fxapp.http.connect.HttpCheck;
import fxapp.http.connect.HttpGet;
import fxapp.http.connect.JSONParser;
import fxapp.http.urls.CommonUrls;
import fxapp.ui.style.Labels;
import fxapp.utils.cmn.DateTimes;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javafx.application.Platform;
import javafx.concurrent.Task;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;

public class Utils__BackupRestore {

    /**
     * Stores the backup and browse buttons, which are disabled during a backup run, and the bar
     * that every step updates.
     */
    public void setupUI(Button btnBackup, Button btnBrowse, ProgressBar progress) {
        this.btnBackup = btnBackup;
        this.btnBrowse = btnBrowse;
        this.progress = progress;
    }

    public void setupUI(Label lMessage, TextField tf_location, CheckBox chkServer) {
        this.lMessage = lMessage;
        this.tf_location = tf_location;
        this.chkServer = chkServer;
        // lbl wraps the message label; each step writes its info or error text through it.
        lbl = new Labels().setLabel(lMessage);
    }

    /**
     * Steps run in order on a new thread: copy the data folder, zip it, move the copy aside, then
     * upload only if send-to-server is ticked and the internet check passes. A failed copy ends the
     * run. The buttons come back when the run ends.
     */
    public void runBackup(String backupDir) {
        // Fixed for this run from the text passed in; createZip reads it, while backUp,
        // renameBackup and the upload re-read the field.
        this.backupDir = backupDir + File.separator + Application.COMPANY_ID;
        // Disabled on the FX thread right away, covering the time before the task reports that it
        // is running.
        btnBackup.setDisable(true);
        btnBrowse.setDisable(true);

        Task task = new Task<Integer>() {
            @Override
            protected Integer call() throws Exception {

                progDisplay(0); //"Starting backup"
                // A failed copy shows status 102 and skips zipping and upload.
                if (!backUp()) {
                    progDisplay(102); // "Local backup failed"
                    return 0;
                }
                progDisplay(1); //"Creating zip"
                createZip();
                // The copy is zipped first and only then moved aside, so the zip holds this run's
                // copy and, when the move succeeds, the plain fiscal-year folder is gone before
                // the next backUp checks for it.
                renameBackup();
                progDisplay(2); //"Offline backup complete"

                // Without internet, or with send-to-server unticked, the run ends after the local zip.
                if (!chkServer.isSelected() || !new HttpCheck().hasInternet()) {
                    return 0;
                }

                progDisplay(3); // "Sending data to serve"
                runS3Backup();
                return 0;
            }
        };
        // The running flag changes on the FX thread, so the buttons come back after success or an
        // exception alike.
        task.runningProperty().addListener((obs, was, running) -> {
            btnBackup.setDisable(running);
            btnBrowse.setDisable(running);
        });
        new Thread(task).start();
    }

    /**
     * Freezes the database while its fiscal-year folder is copied, and unfreezes it afterwards, also
     * when the copy fails. An existing copy at the destination is removed first so no stale files
     * remain. Returns true only if the copy was made.
     */
    private boolean backUp() {
        boolean done = false;
        try {
            new DbBackup().freezeData();

            String srcFileName = Application.DATA_LOCATION + File.separator + Application.FISCAL_YEAR;
            String destFileName = BackupLocations.getBackupFileName(tf_location);

            File oldData = new File(destFileName);
            if (oldData.exists()) {
                FileUtils.deleteDirectory(oldData);
            }

            // copyDirectory creates missing destination folders, so a first backup needs no setup.
            FileUtils.copyDirectory(new File(srcFileName), new File(destFileName));
            done = true;

        } catch (IOException ex) {
            System.out.println("Error in renaming the file. " + ex.toString());
        } finally {
            new DbBackup().unfreezeData();
        }
        return done;
    }

    /**
     * Zips <backupDir>/<fiscal year> into "<fiscal year>.zip" next to it, replacing any older zip.
     * localBackupDone is set only when this run's zipping succeeds, and it gates the S3 upload.
     */
    private void createZip() {
        localBackupDone = false;

        String src = backupDir + File.separator + Application.FISCAL_YEAR;
        upload = backupDir + File.separator + Application.FISCAL_YEAR + ".zip";

        File existingZip = new File(upload);

        if (existingZip.exists()) {
            existingZip.delete();
        }

        try {

            // The older zip was deleted above, so addFolder writes a new archive rather than
            // adding to an old one.
            ZipFile zipFile = new ZipFile(upload);

            ZipParameters parameters = new ZipParameters();
            parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);

            // addFolder keeps the folder's own name as the root entry, so the archive holds
            // <fiscal year>/..., which copyFile relies on after extracting.
            zipFile.addFolder(src, parameters);

            System.out.println("Zip Created");
            localBackupDone = true;

        } catch (ZipException ex) {
            System.out.println(ex);
        }

    }

    /**
     * Moves this run's copy to a sibling folder with a timestamp suffix, so each backup leaves a
     * dated copy behind. Returns true only when the folder was there and was moved; a move failure
     * is printed, not thrown.
     */
    private boolean renameBackup() {
        boolean done = false;
        try {
            Platform.runLater(() -> {
                lbl.setInfoText("Finalizing local backup");
            });

            // Ten digits: two-digit year, month, day, hour and minute.
            String curTime = new DateTimes().getStrDate(System.currentTimeMillis(), "yyMMddHHmm");
            String backupFile = BackupLocations.getBackupFileName(tf_location);
            File file = new File(backupFile);

            if (file.exists()) {

                Platform.runLater(() -> {
                    lbl.setInfoText("Old backup database found. will be moved to new location.");
                });
                // For example, <location>/<company id>/<fiscal year> becomes <fiscal year>___
                // followed by those ten digits, in the same folder.
                FileUtils.moveDirectory(file, new File(file + "___" + curTime));

                Platform.runLater(() -> {
                    lbl.setInfoText("Local backup complete.");
                });
                done = true;
            }

        } catch (IOException ex) {
            System.out.println("Error in renaming the file. " + ex.toString());
        }
        return done;
    }

    /**
     * Shows status 3 again and uploads only if this run's zip succeeded and the box is still
     * ticked; otherwise it returns with that status left on screen.
     */
    private void runS3Backup() {

        progDisplay(3);

        if (localBackupDone && chkServer.isSelected()) {
            // The zip path is rebuilt from the location field, matching the path createZip wrote
            // while the field is unchanged.
            S3Upload s3Upload = new S3Upload(BackupLocations.getBackupZipName(tf_location));
            boolean done = s3Upload.upload(progress, lbl);

            if (done) {
                progDisplay(100); // "Backup complete"
                Platform.runLater(() -> progress.setVisible(false));
                // Only after a successful upload is the last-backup time saved and the server-side
                // copy requested.
                new Req__CompanySave().updateLastBackup();
                copytoEc2();

            } else {
                progDisplay(101); // S3 Backup failed
            }

        }
    }

    /**
     * Sends a GET to the restore-to-EC2 URL and reads the success number from the JSON reply; a
     * value above zero means the copy was done. The result is only printed, so backup completion
     * does not depend on it.
     */
    public void copytoEc2() {
        HttpGet get = new HttpGet().setUrl(CommonUrls.RESTORE_S3_TO_EC2);
        String success = get.getResponse();

        JSONParser parser = new JSONParser(success);
        parser.parse();

        if (parser.getIntSuccess() > 0) {
            System.out.println("Data copied to ec2");
        } else {
            System.out.println("Data not copied to ec2");
        }
    }
    
    

    /**
     * Restore runs on a new thread: create the restore folder, download the zip, stop the database
     * server, unzip and copy over the live data folder, then reconnect, also after a failed copy. A
     * failed download or copy shows status 207.
     */
    public void runRestore() {

        Task task = new Task<Integer>() {

            @Override
            protected Integer call() throws Exception {

                progDisplay(201);

                // The download writes into restore/<company id>, so that folder is created first;
                // mkdirs also creates restore itself.
                File dir = new File(BackupLocations.getRestoreDir());

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                progDisplay(202); // Closing connection
                S3Download downLoad = new S3Download(BackupLocations.getRestoreZipName());

                boolean donloaded = downLoad.download(progress, lbl);

                if (donloaded) {

                    // copyFile stops the database server before touching any files; on success
                    // resetConnection reconnects.
                    if (copyFile()) {
                        resetConnection();

                    } else {
                        // copyFile has already stopped the server, so it is reconnected even
                        // though the copy failed.
                        DbServer.connect();
                        progDisplay(207);
                    }

                } else {
                    // A failed download never stopped the server, so no reconnect is needed here.
                    progDisplay(207);
                }
                return 0;
            }
        };

        new Thread(task).start();

    }

    /**
     * Stops the server, extracts the downloaded zip into the restore folder and copies its
     * fiscal-year folder over the live one. Returns true only if both succeed; either failure
     * shows 207 and returns false, leaving the server stopped for the caller to reconnect.
     */
    private boolean copyFile() {

        new Kanexon().shutDownServer();

        progDisplay(203);
        boolean ok = false;
        try {
            ZipFile zipFile = new ZipFile(BackupLocations.getRestoreZipName());
            // The archive's root is the <fiscal year> folder, so extracting gives restore/<company
            // id>/<fiscal year>, the folder that src below names.
            zipFile.extractAll(BackupLocations.getRestoreDir());

            String src = BackupLocations.getRestoreDir() + "/" + Application.FISCAL_YEAR;
            String dest = Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR;

            progDisplay(204); // Restoring file
            // copyDirectory overwrites files of the same name and keeps files that exist only in
            // the live folder.
            FileUtils.copyDirectory(new File(src), new File(dest));
            ok = true;

        } catch (ZipException | IOException e) {
            progDisplay(207);
            System.out.println("Error while unzipping the file" + e.toString());
        }

        return ok;

    }

    /**
     * Reconnects and checks the database by listing its tables; status 206 appears only if at
     * least one table is found, otherwise the last status stays on screen.
     */
    private void resetConnection() {
        DbServer.connect();
        List<String> tbls = new DbTables().getTableList();
        if (!tbls.isEmpty()) {
            progDisplay(206);
        }
    }

    /**
     * Codes 0-3 are backup steps, 100/101 the S3 result, 102 a failed local copy and 201-207 restore
     * steps; other codes do nothing. A progress of -1 makes the bar indeterminate.
     */
    private void progDisplay(int status) {

        switch (status) {
            case 0:
                Platform.runLater(() -> {
                    lbl.setInfoText("Starting backup..");
                    progress.setProgress(-1D);
                });
                break;
            case 1:
                Platform.runLater(() -> {
                    lbl.setInfoText("Creating zip..");
                    progress.setProgress(-1D);
                });
                break;

            case 2:
                Platform.runLater(() -> {
                    lbl.setInfoText("Offline backup complete...");
                    progress.setProgress(-1D);
                    // The bar is hidden once the offline part ends; status 3 shows it again if an
                    // upload follows.
                    progress.setVisible(false);
                });
                break;

            case 3:
                Platform.runLater(() -> {
                    progress.setVisible(true);
                    lbl.setInfoText("Sending data to server...");
                    progress.setProgress(-1D);
                });

                break;
            case 100:
                Platform.runLater(() -> {
                    lbl.setInfoText("Backup complete");
                    // ProgressBar treats any value above 1 as full, so 100 shows a complete bar
                    // just as 1 does.
                    progress.setProgress(100D);
                    progress.setVisible(false);
                });
                break;
            case 101:
                Platform.runLater(() -> {
                    lbl.setErrorText("Server backup faild.");
                    progress.setProgress(100D);
                    progress.setVisible(true);

                });
                break;
            case 102:
                Platform.runLater(() -> {
                    lbl.setErrorText("Local backup failed.");
                    progress.setProgress(1D);
                    progress.setVisible(false);
                });
                break;

            case 201:
                Platform.runLater(() -> {
                    lbl.setInfoText("Data restore started...");
                    progress.setProgress(-1D);
                    progress.setVisible(true);
                });
                break;

            case 202:
                Platform.runLater(() -> {
                    lbl.setInfoText("Closing the existing connection");
                    progress.setProgress(-1D);
                    progress.setVisible(true);
                });
                break;

            case 203:
                Platform.runLater(() -> {
                    lbl.setInfoText("Please wait while restoring data");
                    progress.setProgress(-1D);
                    progress.setVisible(true);
                });
                break;
            case 204:
                Platform.runLater(() -> {
                    lbl.setInfoText("Coping data");
                    progress.setProgress(-1D);
                    progress.setVisible(true);
                });
                break;
            case 205:
                Platform.runLater(() -> {
                    lbl.setInfoText("Restarting server");
                    progress.setProgress(-1D);
                    progress.setVisible(true);
                });
                break;
            case 206:
                Platform.runLater(() -> {
                    lbl.setInfoText("Data restored successfully");
                    progress.setProgress(1D);
                    progress.setVisible(false);
                });
                break;
            case 207:
                Platform.runLater(() -> {
                    lbl.setErrorText("Failed to restore data");
                    progress.setProgress(1D);
                    progress.setVisible(false);
                });
                break;

        }

    }

    boolean localBackupDone = false;
    Button btnBackup, btnBrowse;
    ProgressBar progress;
    Label lMessage;
    TextField tf_location;
    CheckBox chkServer;
    String upload = "";
    Labels lbl;
    String backupDir;

}
