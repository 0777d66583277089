/*
 * Appends the value's toString output as it is, with no quoting or escaping added.
 */
package app.payment.support;

import java.io.IOException;

public final class JsonObjectWriter implements Serializer {
    @Override
    public final void write(Object obj, StringBuilder appendable, AppContext.WriteOptions writeOptions) throws IOException {
        appendable.append(obj.toString());
    }
}
