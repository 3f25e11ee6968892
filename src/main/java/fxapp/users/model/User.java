/*
 * Holds one login user as a plain bean. Each setter's @Column names the USERS column it maps to.
 * UserLoader reads these rows and User_Saver writes them in the local config database, after
 * UserManager fills them once the server accepts a save.
 */
package fxapp.users.model;

import app.db2.schema.Column;
import app.db2.schema.Table;

/**
 * A user who can log in to a company, as the CRM keeps it (table SOFT_USERS there).
 */
@Table(name = "USERS")
public class User {

    /**
     * Zero means no server id yet: UserManager.save then inserts on the server instead of
     * updating, and UserLoader.loadByName returns a fresh User, so id 0, when no name matches.
     */
    private long id = 0;
    private long companyId = 0;
    private String userName = "";
    private String password = "";
    private String access = "";
    private long emp_id = 0;
    /**
     * UserManager sets this from Application.PEASX_USER_ID, the same value it sends to the server
     * as CONTACT_ID.
     */
    private long peasxId = 0;

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public long getCompanyId() {
        return companyId;
    }

    @Column(name = "COMPANY_ID")
    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    @Column(name = "USER_NAME")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    @Column(name = "PASSWORD")
    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccess() {
        return access;
    }

    @Column(name = "ACCESS")
    public void setAccess(String access) {
        this.access = access;
    }

    public long getEmp_id() {
        return emp_id;
    }

    @Column(name = "EMP_ID")
    public void setEmp_id(long emp_id) {
        this.emp_id = emp_id;
    }

    public long getPeasxId() {
        return peasxId;
    }

    @Column(name = "PEASX_ID")
    public void setPeasxId(long peasxId) {
        this.peasxId = peasxId;
    }
}
