/*
 * Writes a Float as JSON text, emitting null for infinite values and Float.toString otherwise.
 */
package app.payment.support;

import java.io.IOException;

public final class FloatJsonWriter implements Serializer {
    @Override
    public final void write(Object obj, StringBuilder appendable, AppContext.WriteOptions writeOptions) throws IOException {
        Float value = (Float) obj;
        appendable.append(value.isInfinite() ? "null" : value.toString());
    }
}
