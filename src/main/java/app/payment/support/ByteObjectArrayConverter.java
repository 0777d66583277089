/*
 * Turns a List into a Byte array sized to the list. Byte elements are kept as they are and other
 * Numbers are narrowed with byteValue.
 */
package app.payment.support;

import java.util.Iterator;
import java.util.List;

public final class ByteObjectArrayConverter extends BaseConverter {
    public ByteObjectArrayConverter() {
        super(null);
    }

    @Override
    public final Object convert(Object obj) {
        List list = (List) obj;
        Byte[] bytes = new Byte[list.size()];
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // A null element is skipped without advancing index, so nulls end up as trailing empty
            // slots: [1, null, 2] yields {1, 2, null}.
            if (next != null) {
                if (next instanceof Byte) {
                    bytes[index] = (Byte) next;
                } else {
                    bytes[index] = Byte.valueOf(((Number) next).byteValue());
                }
                index++;
            }
        }
        return bytes;
    }
}
