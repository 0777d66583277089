/* Stand-in for a Cardinal Mobile SDK internal (not served): how a request body is sent. */
package app.payment.support;

public enum ContentType {
    JSON,
    JOSE
}
