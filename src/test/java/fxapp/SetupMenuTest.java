/*
 * Drives the Setup menu's screens through the main window and checks both the messages they show
 * and what they store, locally and on the server. Each test starts from a fresh, empty year set up
 * by Fx.year. A screen is opened with Fx.open, its text fields are filled by position, Save is
 * fired, and the l_message label is read. The window is built once in a static field and shared by
 * every test. Server rows are read back through crm, and several tests set static Application
 * fields that the screens then read.
 */
package fxapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;
import app.sync.ui.Utils__BackupRestore;

import fxapp.company.crm.Req__CompanySave;
import fxapp.company.db.Company;
import fxapp.conf.Application;
import fxapp.http.connect.HttpPost;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.sqlite.config.DB__User;
import fxapp.sqlite.models.CompanyDetail;
import fxapp.sqlite.models.SoftUser;
import fxapp.sqlite.tables.check.CheckSQLiteDb;
import fxapp.ui.screen.Switcher;
import fxapp.users.http.Pull__Users;
import fxapp.users.model.User;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.control.*;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

import org.json.JSONArray;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import testkit.Fx;

// The CRM and S3 stand-ins must be up.
@SuppressWarnings("unchecked")
class SetupMenuTest implements CommonUrls {

    /**
     * Built when the class loads, so it exists before any test calls Fx.open, which finds its menu
     * items through the menu bar that Fx.main stores.
     */
    static Node main = Fx.main();

    @BeforeEach
    void year() {
        // Fx.year shuts the database server and reconnects under a fiscal year name with a
        // nanoTime suffix, so each test gets empty tables; the SQLite check then runs before every
        // test too.
        Fx.year("2025-26");
        new CheckSQLiteDb().checkDb();
    }

    static String save(Node screen) {
        // Fx.run blocks until the handler returns, so the label read next shows what the handler
        // set synchronously; slower work is polled with Fx.waitFor instead.
        Fx.run(() -> ((Button) screen.lookup("#btn_save")).fire());
        return Fx.text(screen, "l_message");
    }

    static String message(Node screen) {
        return ((Label) screen.lookup("#l_message")).getText();
    }

    /**
     * field counts text fields in lookup order, so 0 is the first one found; an index past the end
     * throws inside the FX call and comes back as an AssertionError from Fx.call.
     */
    static void type(Node screen, int field, String text) {
        Fx.run(() -> ((TextField) screen.lookupAll(".text-field").toArray()[field]).setText(text));
    }

    static CompanyDetail company(int isDefault) {
        CompanyDetail c = new CompanyDetail();
        c.setName("C" + System.nanoTime());
        c.setIsDefault(isDefault);
        new DB__CompanyConfig().save(c);
        return c;
    }

    /**
     * Posts the table, columns and parameters to the given URL, for example DB_SELECT on COMPANIES
     * with {ID: id} for one company; the returned JSON array holds the rows, so length() counts
     * them.
     */
    static JSONArray crm(String url, String table, Map<String, Object> columns, Map<String, Object> params) {
        return new MySQLUpdater(table).setColumns(columns).setParams(params).post(url).getData();
    }

    @Test
    void updateReportsTheNewestVersionAndDownloadsIt() throws Exception {
        // A unique name means no earlier APP_VERSION row or downloaded zip can match this run.
        Application.APP_NAME = "T" + System.nanoTime();
        // The title carries the current version 28.03.24, which the 01.04.24 row inserted below is
        // expected to be newer than.
        Fx.run(() -> ((Stage) main.getScene().getWindow()).setTitle("PubApp | 28.03.24 | Book Sellers"));
        Node screen = Fx.open("Setup", "Download Update");
        // With no version row yet for this name, the screen reports that nothing was found.
        Fx.waitFor(() -> message(screen).equals("No update information was found."));
        String url = SERVER + "/files/" + Application.APP_NAME + ".zip";
        new HttpPost().setUrl(url).setData(Map.of("new", "version")).getResponse();
        crm(DB_INSERT, "APP_VERSION", Map.of("APP_NAME", Application.APP_NAME, "VERSION", "01.04.24", "URL", url), Map.of());
        // A second screen runs the check again; the first screen would keep its old message.
        Node again = Fx.open("Setup", "Download Update");
        Fx.waitFor(() -> message(again).equals("A newer version is available."));
        save(again);
        Fx.waitFor(() -> message(again).startsWith("Saved to"));
        // The download lands in update/<APP_NAME>.zip, relative to the working directory.
        assertEquals("new=version", Files.readString(new File("update/" + Application.APP_NAME + ".zip").toPath()));
    }

    @Test
    void applicationSetupSavesUseLoginAndBackupFolder() {
        company(1);
        Node screen = Fx.open("Setup", "Application Setup");
        Fx.run(() -> ((CheckBox) screen.lookup(".check-box")).setSelected(true));
        type(screen, 0, "");
        // An empty backup folder is refused before anything is stored.
        assertEquals("Enter the backup folder.", save(screen));
        type(screen, 0, "bk");
        assertEquals("Settings saved.", save(screen));
        // Both the static Application fields and the stored default company must carry the new
        // values.
        assertEquals("YES bk", Application.USE_LOGIN + " " + Application.LOCAL_BACKUP_DIRECTORY);
        CompanyDetail saved = new DB__CompanyConfig().getDefaultCompany();
        assertEquals("YES bk", saved.getUseLogin() + " " + saved.getBackupDir());
    }

    @Test
    void companyDetailsSaveAndRefuseAnEmptyName() {
        company(1);
        // A blank Company row goes in before the screen opens; the count at 119 shows the save
        // leaves exactly one row named Book House.
        new DbUpdater().save(new Company());
        Node screen = Fx.open("Setup", "View Company details");
        // Saving while the name is still empty is refused.
        assertEquals("Enter the company name.", save(screen));
        type(screen, 0, "Book House");
        assertEquals("Company saved.", save(screen));
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM COMPANY WHERE COMPANY_NAME = 'Book House'").getCount());
        assertEquals("Book House", new DB__CompanyConfig().getDefaultCompany().getName());
    }

    @Test
    void changeCompanySwitchesTheDefaultAndRestarts() {
        // An id of 0 means no soft user was loaded, so one is stored; an existing one is left as
        // it is.
        if (new DB__User().Load_Soft_User().getId() == 0) {
            new DB__User().save(new SoftUser());
        }
        company(1);
        // b is the non-default company that the screen must switch to.
        long b = company(0).getId();
        StackPane holder = new StackPane();
        // The switch is expected to refill this empty holder, so children appearing in it show
        // that the restart drew a screen.
        Switcher.setHolder(holder, "StackPane");
        Node screen = Fx.open("Setup", "Change Company");
        Fx.run(() -> {
            ListView<CompanyDetail> list = (ListView<CompanyDetail>) screen.lookup(".list-view");
            // Selects only the entry whose id equals b; with no match nothing is selected and the
            // wait at 138 times out.
            list.getItems().stream().filter(c -> c.getId() == b).forEach(list.getSelectionModel()::select);
        });
        save(screen);
        Fx.waitFor(() -> Application.COMPANY_ID == b && !holder.getChildren().isEmpty());
        assertEquals(b, new DB__CompanyConfig().getDefaultCompany().getId());
    }

    @Test
    void userManagerAddsAndChangesAUser() {
        String name = "u" + System.nanoTime();
        Node screen = Fx.open("Setup", "User Manager");
        // With both fields empty the save is refused.
        assertEquals("Enter the user name and the password.", save(screen));
        type(screen, 0, name);
        type(screen, 1, "pw1");
        assertEquals("User saved.", save(screen));
        Fx.run(() -> {
            TableView<User> table = (TableView<User>) screen.lookup("#table");
            table.getItems().stream().filter(u -> u.getUserName().equals(name)).forEach(table.getSelectionModel()::select);
        });
        type(screen, 1, "pw2");
        assertEquals("User saved.", save(screen));
        Pull__Users pull = new Pull__Users();
        pull.pullAll();
        assertEquals(List.of("pw2"), pull.getSoftUsers().stream().filter(u -> u.getUserName().equals(name)).map(User::getPassword).toList());
        // The local user store must hold the new password as well.
        assertEquals("pw2", new fxapp.users.userDb.UserLoader().loadByName(name).getPassword());
    }

    @Test
    void printSetupSavesOrSaysNoPrinter() {
        Node screen = Fx.open("Setup", "Print Setup");
        // Whether a printer is installed picks the expected result: with an empty combo box the
        // message is already shown without saving, otherwise Save must store the printer.
        boolean none = Fx.call(() -> ((ComboBox<?>) screen.lookup(".combo-box")).getItems().isEmpty());
        assertEquals(none ? "No printer found." : "Printer saved.", none ? Fx.text(screen, "l_message") : save(screen));
    }

    @Test
    void backupUploadsAndRestoreBringsTheYearBack() {
        Application.COMPANY_ID = new Req__CompanySave().register(company(0), new SoftUser());
        int copies = crm(DB_SELECT, "S3_COPY", Map.of(), Map.of()).length();
        // The 'Before' row is the state the restore must bring back.
        new DbUpdater().setQuery("INSERT INTO BOOK (ID, TITLE) VALUES (1, 'Before')").execute();
        Node screen = Fx.open("Setup", "Backup Manager");
        Fx.run(() -> {
            ((TextField) screen.lookup("#tf_backup_location")).setText("bk");
            ((CheckBox) screen.lookup("#cb_send_to_server")).setSelected(true);
            ((Button) screen.lookup("#btn_start_backup")).fire();
        });
        // Polled, because the backup finishes after fire returns.
        Fx.waitFor(() -> message(screen).equals("Backup complete"));
        assertTrue(crm(DB_SELECT, "COMPANIES", Map.of(), Map.of("ID", Application.COMPANY_ID)).getJSONObject(0).has("LAST_BACKUP"));
        assertTrue(crm(DB_SELECT, "S3_COPY", Map.of(), Map.of()).length() > copies);

        // Changing the title after the backup gives the restore something to undo.
        new DbUpdater().setQuery("UPDATE BOOK SET TITLE = 'After'").execute();
        Label message = Fx.call(Label::new);
        Utils__BackupRestore restore = new Utils__BackupRestore();
        // Labels and progress bars are built on the FX thread through Fx.call; the two setupUI
        // calls pass the buttons and progress bar, then the message label, the folder bk used by
        // the backup, and the check box.
        restore.setupUI(new Button(), new Button(), Fx.call(ProgressBar::new));
        restore.setupUI(message, new TextField("bk"), new CheckBox());
        restore.runRestore();
        // The count at 191 of one 'Before' row proves the backed-up data came back.
        Fx.waitFor(() -> message.getText().equals("Data restored successfully"));
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM BOOK WHERE TITLE = 'Before'").getCount());
    }

    @Test
    void aBackupThatCannotCopySaysSoAndLeavesTheYearWritable() throws Exception {
        // A plain file used as the backup location cannot take the local copy, so the backup has
        // to fail.
        new File("notes.txt").createNewFile();
        Node screen = Fx.open("Setup", "Backup Manager");
        // Read outside the FX thread; only its disable state is checked later.
        Button start = (Button) screen.lookup("#btn_start_backup");
        Fx.run(() -> {
            ((TextField) screen.lookup("#tf_backup_location")).setText("notes.txt");
            start.fire();
        });
        // Waits for both the failure message and Start being enabled again.
        Fx.waitFor(() -> message(screen).equals("Local backup failed.") && !start.isDisable());
        // assertTimeoutPreemptively runs the insert on another thread and fails if it takes more
        // than 20 seconds, which shows the failed backup left the year's database writable.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> new DbUpdater().setQuery("INSERT INTO BOOK (ID, TITLE) VALUES (1, 'Copy')").execute());
    }
}
