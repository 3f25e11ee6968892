/*
 * Model for the COMPANY table. Each setter's @Column name maps it to a column, and DbUpdater reads
 * the value through the matching getter, so each mapped setX needs a getX.
 */
package fxapp.company.db;

import app.db2.schema.Column;
import app.db2.schema.Table;

/**
 * The company's details in the year's database.
 */
@Table(name = "COMPANY")
public class Company {

    /**
     * Id 0 marks a model not loaded from a row, and DbUpdater.save swaps it for the table's next
     * free id.
     */
    private long id = 0;
    /**
     * Strings start empty, the same value Result gives a NULL text column.
     */
    private String companyName = "";
    private String city = "";
    private String address = "";
    private String phone = "";
    private String email = "";

    public long getId() {
        return id;
    }

    @Column(name = "ID")
    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    @Column(name = "COMPANY_NAME")
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCity() {
        return city;
    }

    @Column(name = "CITY")
    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    @Column(name = "ADDRESS")
    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    @Column(name = "PHONE")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    @Column(name = "EMAIL")
    public void setEmail(String email) {
        this.email = email;
    }
}
