/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): a JSON value that can't be used. */
package app.payment.support;

public class JsonException extends RuntimeException {
    public JsonException(String message) {
        super(message);
    }
}
