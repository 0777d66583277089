/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): typed reads of JSON members. */
package app.payment.support;

import java.text.ParseException;
import java.util.LinkedList;
import java.util.Map;

public final class JsonHelper {
    private JsonHelper() {
    }

    /** The member name of json; null when it is missing or null, a ParseException when it is not a type. */
    public static Object getValue(Map<String, ?> json, String name, Class<?> type) throws ParseException {
        Object value = json.get(name);
        if (value != null && !type.isInstance(value)) {
            throw new ParseException("The JSON member " + name + " is not of type " + type.getSimpleName(), 0);
        }
        return value;
    }

    /** The strings of a JSON array; null for a missing array, a ParseException for an item that is no string. */
    public static LinkedList<String> toList(AppContext.ObjectList array) throws ParseException {
        if (array == null) {
            return null;
        }
        LinkedList<String> list = new LinkedList<>();
        for (int i = 0; i < array.size(); i++) {
            if (!(array.get(i) instanceof String)) {
                throw new ParseException("The item at position " + i + " must be a string", 0);
            }
            list.add((String) array.get(i));
        }
        return list;
    }
}
