/*
 * Edits the company's login users on a form screen with a table of the locally kept users. Picking
 * a row copies it into the fields, and Save sends the fields to the server's SOFT_USERS, inserting
 * or updating. Only after the server reports success does it write the same values into the local
 * USERS table through User_Saver and reload the table.
 */
package fxapp.users.ui;

import fxapp.conf.Application;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.ui.screen.FormScreen;
import fxapp.users.model.User;
import fxapp.users.userDb.UserLoader;
import fxapp.users.userDb.User_Saver;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;

/**
 * The users who can log in: kept on the CRM (SOFT_USERS), which App_Login reads, and locally.
 * A chosen row is changed on Save; New clears the form for a new user.
 */
public class UserManager extends FormScreen implements CommonUrls {

    TextField tf_name = field("User name");
    PasswordField tf_password = row("Password", new PasswordField());
    ComboBox<String> cb_access = row("Access", new ComboBox<>());
    TableView<User> table = new TableView<>();

    public UserManager() {
        super("User Manager");
        // The access choice is limited to these two values and starts at USER.
        cb_access.getItems().setAll("ADMIN", "USER");
        cb_access.setValue("USER");
        column("User name", User::getUserName);
        column("Access", User::getAccess);
        table.setId("table");
        // A null selection leaves the fields as they are; any other row overwrites all three
        // fields.
        table.getSelectionModel().selectedItemProperty().addListener((o, old, u) -> {
            if (u != null) {
                tf_name.setText(u.getUserName());
                tf_password.setText(u.getPassword());
                cb_access.setValue(u.getAccess());
            }
        });
        below(table);
        Button btnNew = new Button("New");
        btnNew.setOnAction(e -> clear());
        ((HBox) btnSave.getParent()).getChildren().add(1, btnNew);
        onSave(this::save);
        // Loads the table once at start, so the screen opens showing the stored users.
        clear();
    }

    void column(String name, Function<User, String> value) {
        TableColumn<User, String> col = new TableColumn<>(name);
        col.setCellValueFactory(c -> new SimpleStringProperty(value.apply(c.getValue())));
        table.getColumns().add(col);
    }

    /**
     * Reloads the users from the local database and empties the name and password. The access box
     * is not reset, so the last choice carries over to the next user.
     */
    void clear() {
        table.getItems().setAll(new UserLoader().loadAll());
        tf_name.clear();
        tf_password.clear();
        tf_name.requestFocus();
    }

    void save() {
        // The name is trimmed but the password is not, so spaces in a password are kept as typed.
        String name = tf_name.getText().trim(), password = tf_password.getText();
        if (name.isEmpty() || password.isEmpty()) {
            message.setErrorText("Enter the user name and the password.");
            return;
        }
        User user = table.getSelectionModel().getSelectedItem();
        // With no row selected a new User with id 0 is used, which sends the save down the insert
        // path.
        user = user == null ? new User() : user;
        // Map.of rejects null values, so every value here must be non-null when the map is built.
        Map<String, Object> cols = Map.of("COMPANY_ID", Application.COMPANY_ID, "CONTACT_ID", Application.PEASX_USER_ID,
                "USER_NAME", name, "PASSWORD", password, "ACCESS", cb_access.getValue());
        // An insert returns the server's new id. An update keeps the existing id only when
        // getIntSuccess is above zero, otherwise 0. For example, updating user 7 with success 1
        // gives 7, and with success 0 gives 0 and the error below.
        long id = user.getId() == 0 ? new MySQLUpdater("SOFT_USERS").setColumns(cols).post(DB_INSERT).getId()
                : new MySQLUpdater("SOFT_USERS").setColumns(cols).setParams(Map.of("ID", user.getId()))
                        .post(DB_UPDATE).getIntSuccess() > 0 ? user.getId() : 0;
        if (id == 0) {
            message.setErrorText("The server did not save the user.");
            return;
        }
        // The local copy is written only after the server accepted it. User_Saver deletes any row
        // with this id first, so an update replaces the old local row rather than adding one.
        user.setId(id);
        user.setCompanyId(Application.COMPANY_ID);
        user.setPeasxId(Application.PEASX_USER_ID);
        user.setUserName(name);
        user.setPassword(password);
        user.setAccess(cb_access.getValue());
        new User_Saver().save(List.of(user));
        // Reloading here makes an inserted user appear in the table.
        clear();
        message.setSuccessText("User saved.");
    }
}
