/*
 * Lists receipt vouchers between two dates, using AcVoucherEntry.byDate with the DATES option.
 */
package acc.ui.voucher.receipt;

import acc.ui.voucher.entr.ui.AcVoucherEntry;

import fxapp.ui.screen.QueryView;

public class Receipt_ByDate extends QueryView {

    public Receipt_ByDate() {
        super("View Receipt", AcVoucherEntry.byDate("RECEIPT"), DATES);
    }
}
