/*
 * Writes a short array as bracketed comma-separated decimals: {1, -2} gives [1,-2], an empty array
 * gives [].
 */
package app.payment.support;

import java.io.IOException;

public final class ShortArrayWriter implements Serializer {
    @Override
    public final void write(Object value, StringBuilder sb, AppContext.WriteOptions opts) throws IOException {
        short[] values = (short[]) value;
        sb.append('[');
        // Becomes true after the first element, so commas go only between values.
        boolean first = false;

        for (short current : values) {
            if (first) {
                sb.append(',');
            } else {
                first = true;
            }

            sb.append(Short.toString(current));
        }

        sb.append(']');
    }
}
