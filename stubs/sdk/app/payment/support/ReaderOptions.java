/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): a reader's converters; by default
   objects become LinkedHashMaps and arrays ObjectLists. */
package app.payment.support;

public final class ReaderOptions {
    public final Registry registry = new Registry(new MapTypeAdapter(this));
}
