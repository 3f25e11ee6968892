/*
 * The payment voucher form: AcVoucherEntry with type PAYMENT, which debits the party.
 */
package acc.ui.voucher.entr.ui;

public class Payment extends AcVoucherEntry {

    public Payment() {
        super("Payment", "PAYMENT");
    }
}
