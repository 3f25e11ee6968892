/*
 * Holds one recorded login as a bean whose setters carry the USER_LOGIN column names.
 * UserLogin_Save creates and marks it, and User_LoginInfo reads back the unsent ones.
 */
package fxapp.users.model;

import app.db2.schema.Column;
import app.db2.schema.Table;

/**
 * One login to the program, kept in the year's database until the CRM has it.
 */
@Table(name = "USER_LOGIN")
public class UserLogin {

    /**
     * Zero also marks the empty login User_LoginInfo returns when no unsent row exists.
     */
    private long id = 0;
    private String userName = "";
    /**
     * UserLogin_Save fills this as the OS account name, " | ", then the OS name.
     */
    private String systemName = "";
    /**
     * Epoch milliseconds, as UserLogin_Save stores System.currentTimeMillis().
     */
    private long loginFrom = 0;
    /**
     * 0 until dataSyncedToServer sets 1; User_LoginInfo picks rows with 0, the lowest ID first.
     */
    private int synced = 0;

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    @Column(name = "USER_NAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSystemName() {
        return systemName;
    }

    @Column(name = "SYSTEM_NAME")
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    /**
     * The time of the login.
     */
    public long getLoginFrom() {
        return loginFrom;
    }

    @Column(name = "LOGIN_FROM")
    public void setLoginFrom(long loginFrom) {
        this.loginFrom = loginFrom;
    }

    public int getSynced() {
        return synced;
    }

    @Column(name = "SYNCED")
    public void setSynced(int synced) {
        this.synced = synced;
    }
}
