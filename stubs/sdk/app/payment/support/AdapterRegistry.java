/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): the converter of nested values. */
package app.payment.support;

public final class AdapterRegistry {
    private AdapterRegistry() {
    }

    public static final BaseConverter defaultAdapter = ParserState.current.jsonReaderHelper.registry.converter;
}
