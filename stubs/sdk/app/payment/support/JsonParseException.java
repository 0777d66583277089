/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): JSON text that can't be read. */
package app.payment.support;

public final class JsonParseException extends payment.parser.ParseException {
    public final int position;

    /** kind 0: an unexpected character; 1: an unexpected token; 2: the input ends too early. */
    public JsonParseException(int position, int kind, Object unexpected) {
        super((kind == 0 ? "Unexpected character (" + unexpected + ")"
                : kind == 1 ? "Unexpected token " + unexpected
                : "Unexpected end of input") + " at position " + position);
        this.position = position;
    }

    public JsonParseException(int position, Throwable cause) {
        super("Can't read the input at position " + position + ": " + cause);
        this.position = position;
        initCause(cause);
    }
}
