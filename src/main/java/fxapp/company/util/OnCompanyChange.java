/*
 * Single-method callback that receives a Company; usable as a lambda.
 */
package fxapp.company.util;

import fxapp.company.db.Company;

public interface OnCompanyChange {
    void setCompany(Company company);
}
