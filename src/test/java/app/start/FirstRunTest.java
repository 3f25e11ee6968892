/*
 * Walks a brand-new user through the start screens in one shared Stage: sign-up, company
 * registration, the first year, login and year change. The tests run in @Order and each picks up
 * the screen the previous one left, so none can run alone. The crm helper reads back through
 * MySQLUpdater what the start sent. find waits for a node id to appear, and type, press and
 * message act on the found node.
 */
package app.start;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.db2.conn.DbServer;
import app.db2.query.DbLoader;
import app.db2.schema.DbTables;
import app.fyear.CheckFYear;
import app.start.ui.AppStart;

import fxapp.conf.Application;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.sqlite.config.DB__User;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import testkit.Fx;

/**
 * The start as a new user meets it, against the CRM stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FirstRunTest {

    static Stage stage;
    /**
     * nanoTime makes the address new on each run, so the sign-up never meets a contact from an
     * earlier run.
     */
    static String email = "u" + System.nanoTime() + "@example.com";

    static Node find(String id) {
        // The lookup is repeated until the id exists, so callers may ask for a node on a screen
        // that is still coming up.
        Fx.waitFor(() -> stage.getScene().getRoot().lookup("#" + id) != null);
        return Fx.call(() -> stage.getScene().getRoot().lookup("#" + id));
    }

    static void type(String id, String text) {
        TextField field = (TextField) find(id);
        Fx.run(() -> field.setText(text));
    }

    static void press(String id) {
        ButtonBase button = (ButtonBase) find(id);
        Fx.run(button::fire);
    }

    static String message() {
        Label label = (Label) find("l_message");
        return Fx.call(label::getText);
    }

    static JSONArray crm(String table, Map<String, Object> params) {
        MySQLUpdater select = new MySQLUpdater(table).setParams(params);
        return select.post(CommonUrls.DB_SELECT).getData();
    }

    @Test
    @Order(1)
    void startWithoutUserOffersSignUp() throws Exception {
        // Removing both folders and zeroing the company id puts the start in its first-run state,
        // with no user, company or year.
        FileUtils.deleteDirectory(new File("info"));
        FileUtils.deleteDirectory(new File("data"));
        Application.COMPANY_ID = 0;
        Application.USE_LOGIN = "NO";
        stage = Fx.call(() -> {
            Stage s = new Stage();
            new AppStart().start(s);
            return s;
        });
        assertEquals("PubApp | 28.03.24 | An inventory and accounting software Book Sellers", Fx.call(stage::getTitle));
        press("btn_NewUser");
        // Only the sign-up form has a second password field, so finding it shows the form opened.
        find("tf_password2");
    }

    @Test
    @Order(2)
    void signUpRefusesEmptyFieldsAndDifferentPasswords() {
        type("tf_name", "Asha");
        press("btn_Register");
        assertEquals("Please fill in every field.", message());
        type("tf_email", email);
        type("tf_phone", "98765");
        type("tf_password", "secret");
        // The passwords differ only by case, so the match is case-sensitive.
        type("tf_password2", "secreT");
        press("btn_Register");
        assertEquals("The passwords do not match.", message());
        // A refused sign-up stores no user locally, so the stored id stays 0.
        assertEquals(0, new DB__User().Load_Soft_User().getId());
    }

    @Test
    @Order(3)
    void signUpRegistersOnTheCrmAndGoesOnToTheCompany() {
        type("tf_password2", "secret");
        press("btn_Register");
        // The city field belongs to the company form, so its appearance shows the sign-up
        // succeeded.
        find("tf_city");
        long id = new DB__User().Load_Soft_User().getId();
        assertEquals(email, crm("CONTACTS", Map.of("ID", id)).getJSONObject(0).getString("EMAIL"));
    }

    @Test
    @Order(4)
    void registerCompanyThenNewYearOpensTheMainScreen() {
        press("btn_save");
        assertEquals("Please enter the company name and city.", message());
        type("tf_name", "Lotus Books");
        type("tf_city", "Pune");
        press("btn_save");
        // The previous-year field marks the year screen, which opens with the year CheckFYear
        // computes.
        find("tf_prevYear");
        assertEquals(new CheckFYear().getFiscalYear(), Fx.call(((TextField) find("tf_fyear"))::getText));
        assertEquals(1, crm("SOFT_USERS", Map.of("COMPANY_ID", Application.COMPANY_ID, "USER_NAME", email)).length());
        press("btn_proceed");
        find("menubar");
        Label company = (Label) find("l_company_name");
        Fx.waitFor(() -> company.getText().equals("LOTUS BOOKS | PUNE"));
        assertEquals(Application.FISCAL_YEAR, Fx.call(((Label) find("l_fiscal_year"))::getText));
        assertTrue(new File(Application.DATA_LOCATION + "/" + Application.FISCAL_YEAR).isDirectory());
        // The count query succeeds only if the year's tables exist, and 0 shows they start empty.
        assertEquals(0, new DbLoader().setQuery("SELECT COUNT(*) FROM INV_VOUCHER").getCount());
    }

    @Test
    @Order(5)
    void withUseLoginTheStartAsksForTheUser() throws Exception {
        Application.USE_LOGIN = "YES";
        // Turning on login in the stored company settings makes the reshown check screen lead to
        // the login form, with the last user's name filled in.
        new fxapp.sqlite.config.DB__CompanyConfig().update(withLogin());
        Fx.run(() -> fxapp.ui.screen.Switcher.show("/app/start/view/check_config.fxml"));
        find("btn_login");
        TextField user = (TextField) find("tf_user_name");
        Fx.waitFor(() -> user.getText().equals(email));
        type("tf_user_name", "nobody");
        press("btn_login");
        assertEquals("User name not found.", message());
        type("tf_user_name", email);
        type("tf_password", "wrong");
        press("btn_login");
        assertEquals("Password is incorrect", message());
        type("tf_password", "secret");
        press("btn_login");
        find("menubar");
        Label userLabel = (Label) find("l_user");
        Fx.waitFor(() -> userLabel.getText().equals(email));
        // A successful login writes the user name to soft_user.txt and adds one USER_LOGIN row.
        assertEquals(email, Files.readString(new File("info/files/soft_user.txt").toPath()));
        assertEquals(1, new DbLoader().setQuery("SELECT COUNT(*) FROM USER_LOGIN").getCount());
    }

    static fxapp.sqlite.models.CompanyDetail withLogin() {
        fxapp.sqlite.models.CompanyDetail c = new fxapp.sqlite.config.DB__CompanyConfig().getDefaultCompany();
        c.setUseLogin("YES");
        return c;
    }

    @Test
    @Order(6)
    void clickingTheYearChangesToAnExistingYearOnly() throws Exception {
        String year = Application.FISCAL_YEAR;
        // Copying the open year's data folder creates a second year that exists on disk.
        FileUtils.copyDirectory(new File(Application.DATA_LOCATION + "/" + year), new File(Application.DATA_LOCATION + "/2001-02"));
        Label label = (Label) find("l_fiscal_year");
        Parent desktop = (Parent) find("desktop");
        // The first pass types a missing year and expects the label unchanged. year then becomes
        // the copied year, so the second pass expects the label to show it after switching.
        for (String typed : new String[]{"1999-00", "2001-02"}) {
            Fx.run(() -> Event.fireEvent(label, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1,
                    false, false, false, false, true, false, false, false, false, false, null)));
            Node screen = Fx.call(() -> desktop.getChildrenUnmodifiable().get(0));
            Fx.run(() -> ((TextField) screen.lookup("#tf_fyear")).setText(typed));
            Fx.run(((ButtonBase) screen.lookup("#btn_proceed"))::fire);
            // A fixed pause gives the switch time to finish, because the label is asserted and not
            // polled.
            Thread.sleep(2000);
            assertEquals(year, Fx.call(label::getText));
            // Escape on desktop closes the change screen, and the loop waits for desktop to empty
            // before the next pass.
            Fx.run(() -> desktop.fireEvent(new KeyEvent(KeyEvent.KEY_RELEASED, "", "", KeyCode.ESCAPE, false, false, false, false)));
            Fx.waitFor(() -> desktop.getChildrenUnmodifiable().isEmpty());
            year = "2001-02";
        }
        assertEquals("2001-02", Application.FISCAL_YEAR);
    }

    @Test
    @Order(7)
    void theLoginReachesTheCrm() {
        long end = System.currentTimeMillis() + 60000;
        // Polls the CRM for a login history row for this user and fails after 60 seconds.
        while (crm("SOFT_LOGIN_HISTORY", Map.of("USER_NAME", email)).isEmpty()) {
            assertTrue(System.currentTimeMillis() < end, "login history not sent");
            Fx.run(() -> { });
        }
    }

    @Test
    @Order(8)
    void aYearWithoutTablesGetsThemAndTheStartGoesOn() {
        // A year with no tables is made current, so reaching the login form shows the start
        // created them.
        Application.FISCAL_YEAR = "2003-04";
        DbServer.connect();
        new fxapp.sqlite.config.DB__CompanyConfig().UpdateFiscalYear("2003-04", Application.COMPANY_ID);
        Fx.run(() -> fxapp.ui.screen.Switcher.show("/app/start/view/check_config.fxml"));
        find("btn_login");
        assertTrue(new DbTables().getTableList().contains("INV_VOUCHER"));
    }

    @Test
    @Order(9)
    void theLoginFillsTheLastUserOnTheFxThread() {
        boolean[] offThread = {false};
        TextField user = Fx.call(() -> {
            fxapp.ui.screen.Switcher.show("/app/start/view/app_login.fxml");
            TextField field = (TextField) stage.getScene().getRoot().lookup("#tf_user_name");
            // The listener flags any text change made off the FX thread. It is added in the same
            // FX task that shows the screen.
            field.textProperty().addListener((value, old, now) -> offThread[0] |= !Platform.isFxApplicationThread());
            return field;
        });
        Fx.waitFor(() -> user.getText().equals(email));
        assertFalse(offThread[0]);
    }
}
