/*
 * Maps one COMPANY row of the local config: the @Column on each setter names the column it is
 * filled from and saved to. The field defaults match the table's column defaults, so a blank
 * instance matches a fresh row and has no null strings.
 */
package fxapp.sqlite.models;

import app.db2.schema.Column;
import app.db2.schema.Table;

/**
 * A company kept in the local config, with its settings.
 */
@Table(name = "COMPANY")
public class CompanyDetail {

    /**
     * 0 until loaded; getDefaultCompany returns a 0 id when no default exists.
     */
    private long id = 0;
    private String name = "";
    private String city = "";
    private String fiscalYear = "";
    private String useLogin = "NO";
    private String backupDir = "backup";
    /**
     * 1 marks the default company, 0 any other; DB__CompanyConfig keeps at most one 1.
     */
    private int isDefault = 0;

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

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getFiscalYear() {
        return fiscalYear;
    }

    @Column(name = "FISCAL_YEAR")
    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    public String getUseLogin() {
        return useLogin;
    }

    @Column(name = "USE_LOGIN")
    public void setUseLogin(String useLogin) {
        this.useLogin = useLogin;
    }

    public String getBackupDir() {
        return backupDir;
    }

    @Column(name = "BACKUP_DIR")
    public void setBackupDir(String backupDir) {
        this.backupDir = backupDir;
    }

    public int getIsDefault() {
        return isDefault;
    }

    @Column(name = "IS_DEFAULT")
    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public String toString() {
        // The text the Companies list in Company_List shows for each item.
        return name + " | " + city;
    }
}
