/*
 * Writes a Map as a JSON object. Each key, taken through toString, and its value go to
 * JsonValueWriter.write, with commas between pairs.
 */
package app.payment.support;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class MapJsonWriter implements Serializer {
    @Override
    public final void write(Object obj, StringBuilder appendable, AppContext.WriteOptions writeOptions) throws IOException {
        Map map = (Map) obj;
        // Dereferences writeOptions first, so a null options object fails before anything is
        // appended.
        writeOptions.getClass();
        appendable.append('{');
        Iterator it = map.entrySet().iterator();
        // first records whether a pair has been written yet, so skipped nulls leave no stray
        // comma; with skipNulls, {a:null, b:1} writes only b.
        boolean first = true;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            if (value != null || !writeOptions.skipNulls) {
                if (first) {
                    first = false;
                } else {
                    appendable.append(',');
                }
                JsonValueWriter.write(entry.getKey().toString(), value, appendable, writeOptions);
            }
        }
        appendable.append('}');
    }
}
