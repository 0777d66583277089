/*
 * JSONArray subclass that can replace one element, found by reference identity, with another
 * object in place. Counters are advanced throughout the search. JSON errors raised during the
 * search are logged under logTag rather than thrown. An equal but distinct object is never
 * matched, because elements are compared with ==.
 */
package app.payment.support;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SafeJsonArray extends JSONArray {
    // Counters mixed on every call.
    public static int tagCounterA = 0;
    public static int tagCounterB = 1;
    public final String logTag = "i2";

    public SafeJsonArray() {
    }

    public SafeJsonArray(String str) throws JSONException {
        super(str);
    }

    public final void replaceObject(JSONObject target, JSONObject replacement) {
        int counterA = tagCounterA;
        // mixed is tagCounterA + 75 and the next sum adds 23 to that; from the initial 0,
        // tagCounterB becomes 75 and tagCounterA 98.
        int mixed = (counterA ^ 0x4b) - ~-(-((counterA & 0x4b) << 1)) - 1;
        int counterB = mixed % 128;
        tagCounterB = counterB;
        int parity = mixed % 2;
        int shared = counterB & 0x17;
        int low = (counterB | 0x17) & ~shared;
        int high = -(-(shared << 1));
        int sum = (low & high) + (low | high);
        tagCounterA = sum % 128;
        int sumParity = sum % 2;
        int index = 0;
        try {
            while (index < length()) {
                int current = tagCounterB;
                // step is tagCounterB + 51, and tagCounterB is not written inside the loop, so
                // every iteration of one call shares its parity; 75 gives 126, even, and the scan
                // proceeds.
                int doubled = (current ^ 0x33 | current & 0x33) << 1;
                int negated = -(~current & 0x33 | current & ~0x33);
                int step = (doubled ^ negated) + ((negated & doubled) << 1);
                tagCounterA = step % 128;
                // A non-object element makes this throw JSONException, which ends the whole search
                // and is only logged.
                JSONObject element = getJSONObject(index);
                if (step % 2 != 0) {
                    int fault = 97 / 0;
                }
                if (element == target) {
                    int latest = tagCounterB;
                    int probe = latest + 75;
                    tagCounterA = probe % 128;
                    int probeParity = probe % 2;
                    // With a null replacement a match is passed over and the scan continues, so
                    // the array is left unchanged.
                    if (replacement != null) {
                        int shifted = (latest ^ 0x34) + ((latest & 0x34) << 1) - 1;
                        tagCounterA = shifted % 128;
                        int shiftedParity = shifted % 2;
                        // The replacement is put back in place. For example, [a, b,
                        // c] with b replaced by d becomes [a, d, c].
                        put(index, replacement);
                        // Only the first matching element is replaced; returning here skips the
                        // end-of-loop counter update.
                        int done = tagCounterB + 37;
                        tagCounterA = done % 128;
                        int doneParity = done % 2;
                        return;
                    }
                }
                // Adds one: (index & 1) doubled plus (index ^ 1) is index + 1.
                index = ((index & 1) << 1) + (index ^ 1);
                int advance = tagCounterB + 113;
                tagCounterA = advance % 128;
                int advanceParity = advance % 2;
            }
            // Reached when no element was replaced, including for an empty array, where the loop
            // body never runs.
            int end = tagCounterA + 33;
            tagCounterB = end % 128;
            int endParity = end % 2;
        } catch (JSONException e) {
            Log.e(this.logTag, "Exception during replacing logs JSON. Error: " + e.getLocalizedMessage());
        }
    }
}
