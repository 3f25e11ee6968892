/*
 * Maps the SOFT_USER row of the local config, with each setter's @Column naming its column; every
 * string starts empty and the numbers 0, so the blank user DB__User returns for an empty table has
 * no nulls.
 */
package fxapp.sqlite.models;

import app.db2.schema.Column;
import app.db2.schema.Table;

/**
 * The person this copy of the program is registered to.
 */
@Table(name = "SOFT_USER")
public class SoftUser {

    /**
     * 0 marks the blank user returned when no row exists.
     */
    private long id = 0;
    private String name = "";
    private String email = "";
    private String phone = "";
    private String password = "";
    /**
     * Stored as INTEGER in SOFT_USER, matching Application.VALID_TILL, which is also a long.
     */
    private long validTill = 0;

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    @Column(name = "NAME")
    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    @Column(name = "PHONE")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }

    public long getValidTill() {
        return validTill;
    }

    @Column(name = "VALID_TILL")
    public void setValidTill(long validTill) {
        this.validTill = validTill;
    }
}
