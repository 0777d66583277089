/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): the reader settings parses use. */
package app.payment.support;

public final class ParserState {
    public static final ParserState current = new ParserState();
    public final ReaderOptions jsonReaderHelper = new ReaderOptions();
}
