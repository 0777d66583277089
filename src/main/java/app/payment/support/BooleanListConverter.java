/*
 * Turns a List of Booleans or Numbers into a Boolean array of the list's size, mapping a nonzero
 * int value to true and throwing on any other element type.
 */
package app.payment.support;

import java.util.List;

public final class BooleanListConverter
        extends BaseConverter {
    public BooleanListConverter() {
        super(null);
    }

    @Override
    public final Object convert(Object o) {
        List<?> list = (List<?>) o;
        Boolean[] booleanList = new Boolean[list.size()];
        int index = 0;

        // Null items are skipped without advancing index, so later values shift left and trailing
        // slots stay null: [true, null, 5] gives [true, true, null].
        for (Object item : list) {
            if (item == null) {
                continue;
            }
            if (item instanceof Boolean) {
                Boolean value = (Boolean) item;
                value.booleanValue();
                booleanList[index] = value;
            } else if (item instanceof Number) {
                Number numberItem = (Number) item;
                booleanList[index] = numberItem.intValue() != 0;
            } else {
                throw new RuntimeException("can not convert " + item + " toBoolean");
            }
            index++;
        }
        return booleanList;
    }
}
