/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): text that can't be parsed. */
package payment.parser;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}
