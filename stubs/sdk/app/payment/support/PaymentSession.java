/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the session a transaction belongs to. */
package app.payment.support;

public class PaymentSession {
}
