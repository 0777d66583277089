/* Stand-in for a Cardinal Mobile SDK internal (not served): what went wrong with a request. */
package app.payment.support;

public enum ErrorKind {
    IO_EXCEPTION,
    MALFORMED_URL_EXCEPTION,
    PROTOCOL_EXCEPTION,
    SOCKET_TIMEOUT_EXCEPTION
}
