/* Stand-in for a Cardinal Mobile SDK internal (not served): challenge values are kept as char arrays, made here and wiped after use. */
package app.payment.support;

import java.util.Arrays;

public final class Dispatcher {
    private Dispatcher() {
    }

    public static char[] toChars(String value) {
        return value == null ? null : value.toCharArray();
    }

    /** Wipes a value that is no longer needed; null is ignored. */
    public static void dispatch(char[] value) {
        if (value != null) {
            Arrays.fill(value, '\0');
        }
    }
}
