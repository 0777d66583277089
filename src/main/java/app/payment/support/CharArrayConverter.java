/*
 * Converts a List into a char array holding the first character of each element's string form.
 */
package app.payment.support;

import java.util.Iterator;
import java.util.List;

public final class CharArrayConverter extends BaseConverter {
    public CharArrayConverter() {
        super(null);
    }

    @Override
    public final Object convert(Object obj) {
        List list = (List) obj;
        char[] chars = new char[list.size()];
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // "abc" contributes 'a' and 42 contributes '4'; an empty string throws
            // StringIndexOutOfBoundsException and a null element NullPointerException.
            chars[index] = iterator.next().toString().charAt(0);
            index++;
        }
        return chars;
    }
}
