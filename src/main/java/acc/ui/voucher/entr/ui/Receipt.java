/*
 * The receipt voucher form: AcVoucherEntry with type RECEIPT, which credits the party.
 */
package acc.ui.voucher.entr.ui;

public class Receipt extends AcVoucherEntry {

    public Receipt() {
        super("Receipt", "RECEIPT");
    }
}
