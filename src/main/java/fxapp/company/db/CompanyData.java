package fxapp.company.db;

/**
 * The company the main screen shows.
 */
public class CompanyData {

    static Company company = new Company();

    public static void setCompany(Company c) {
        company = c;
    }

    public static Company getCompany() {
        return company;
    }
}
