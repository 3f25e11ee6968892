/*
 * Lists PROFORMA vouchers with party and total between two dates, by date then id.
 */
package pubapp.ui.proforma;

import fxapp.ui.screen.QueryView;

import pubapp.ui.view.VoucherSql;

public class ProformaDatewise extends QueryView {

    public ProformaDatewise() {
        super("Proforma Datewise", VoucherSql.datewise("PROFORMA"), DATES);
    }
}
