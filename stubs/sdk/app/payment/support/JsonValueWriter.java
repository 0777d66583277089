/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): writes one object member as JSON,
   the value through the writer of its type. */
package app.payment.support;

import java.io.IOException;
import java.util.Map;

public final class JsonValueWriter {
    private JsonValueWriter() {
    }

    public static void write(String name, Object value, StringBuilder out, AppContext.WriteOptions options) throws IOException {
        out.append('"').append(AppContext.StringEscaper.escape(name)).append("\":");
        writeValue(value, out, options);
    }

    private static void writeValue(Object value, StringBuilder out, AppContext.WriteOptions options) throws IOException {
        if (value == null) {
            out.append("null");
        } else if (value instanceof AppContext.AlgorithmBase) {
            out.append(((AppContext.AlgorithmBase) value).toJson());
        } else if (value instanceof Float) {
            new FloatJsonWriter().write(value, out, options);
        } else if (value instanceof Number || value instanceof Boolean) {
            new JsonObjectWriter().write(value, out, options);
        } else if (value instanceof Map) {
            new MapJsonWriter().write(value, out, options);
        } else if (value instanceof long[]) {
            new LongArrayWriter().write(value, out, options);
        } else if (value instanceof short[]) {
            new ShortArrayWriter().write(value, out, options);
        } else if (value instanceof Iterable) {
            out.append('[');
            String separator = "";
            for (Object item : (Iterable<?>) value) {
                out.append(separator);
                writeValue(item, out, options);
                separator = ",";
            }
            out.append(']');
        } else {
            out.append('"').append(AppContext.StringEscaper.escape(value.toString())).append('"');
        }
    }
}
