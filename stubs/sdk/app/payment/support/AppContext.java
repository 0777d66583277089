/* Stand-in for the Cardinal Mobile SDK's internal JSON kit (not served here): the JSON value types and text helpers. */
package app.payment.support;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class AppContext {
    private AppContext() {
    }

    /** A value that writes itself as JSON text. */
    public interface AlgorithmBase {
        String toJson();
    }

    /** A JSON object, its members in insertion order. */
    public static class Constants extends LinkedHashMap<String, Object> {
        /** The escaping mode of StringEscaper; a quoted name (QUOTE_FLAG) is escaped the same way. */
        public static final int DEFAULT_MODE = 0;
        public static final int QUOTE_FLAG = DEFAULT_MODE;
    }

    /** A JSON array. */
    public static class ObjectList extends ArrayList<Object> {
    }

    /** How the writers write: skipNulls drops object members whose value is null. */
    public static class WriteOptions {
        public boolean skipNulls;
    }

    public static final class StringEscaper {
        private StringEscaper() {
        }

        /** Escapes s for use between double quotes: quote, backslash and control characters. */
        public static String escape(String s) {
            StringBuilder out = new StringBuilder(s.length() + 8);
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\b': out.append("\\b"); break;
                    case '\f': out.append("\\f"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    default:
                        if (c < ' ') {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            return out.toString();
        }
    }
}
