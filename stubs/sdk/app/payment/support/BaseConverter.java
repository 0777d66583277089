/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): builds the values a reader parses.
   By default an array is read into a List and handed to convert as is; a converter that reads objects overrides
   newMap, putEntry and the lookups. */
package app.payment.support;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConverter {
    protected final ReaderOptions options;

    protected BaseConverter(ReaderOptions options) {
        this.options = options;
    }

    public Object newMap() {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " reads no JSON object");
    }

    public Object newCollection() {
        return new ArrayList<Object>();
    }

    @SuppressWarnings("unchecked")
    public void addToCollection(Object collection, Object value) {
        ((List<Object>) collection).add(value);
    }

    public void putEntry(Object map, String name, Object value) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " reads no JSON object");
    }

    /** The converter for the object under key name (null inside an array). */
    public BaseConverter lookupAdapter(String name) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " reads no nested object");
    }

    /** The converter for the array under key name (null inside an array). */
    public BaseConverter lookupRawAdapter(String name) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " reads no nested array");
    }

    /** Turns the map or collection just read into the value returned. */
    public Object convert(Object value) {
        return value;
    }
}
