/*
 * Holds a mutable reference, payment session and status code in public fields.
 */
package payment.transaction;

import app.payment.support.PaymentSession;

public final class TransactionState {
    public String reference;
    public PaymentSession session;
    public int statusCode;

    public TransactionState() {}
}
