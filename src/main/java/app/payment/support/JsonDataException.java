/*
 * A JsonException type for data errors that passes its message straight to the parent.
 */
package app.payment.support;

public final class JsonDataException extends JsonException {
    public JsonDataException(String message) {
        super(message);
    }
}
