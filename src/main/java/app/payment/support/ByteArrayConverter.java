/*
 * Turns a List of Numbers into a primitive byte array of the same length, narrowing each element
 * with byteValue.
 */
package app.payment.support;

import java.util.Iterator;
import java.util.List;

public final class ByteArrayConverter extends BaseConverter {
    public ByteArrayConverter() {
        super(null);
    }

    @Override
    public final Object convert(Object obj) {
        List list = (List) obj;
        byte[] bytes = new byte[list.size()];
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            // Narrowing keeps the low eight bits, so 300 becomes 44; a null element throws
            // NullPointerException.
            bytes[index] = ((Number) iterator.next()).byteValue();
            index++;
        }
        return bytes;
    }
}
