/* Stand-in for the Cardinal Mobile SDK's internals (not served here): who provides a challenge context. */
package app.payment.support;

public enum ProviderType {
    CARDINAL
}
