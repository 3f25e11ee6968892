/*
 * Lists payment vouchers between two dates, using AcVoucherEntry.byDate with the DATES option.
 */
package acc.ui.voucher.payment;

import acc.ui.voucher.entr.ui.AcVoucherEntry;

import fxapp.ui.screen.QueryView;

public class Payment_ByDate extends QueryView {

    public Payment_ByDate() {
        super("View Payment", AcVoucherEntry.byDate("PAYMENT"), DATES);
    }
}
