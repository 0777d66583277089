/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the SDK's own resources. */
package app.payment.support;

public class DefaultSource implements Source {
}
