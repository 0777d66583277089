/*
 * Holds title, message and code strings for a response and finds the calling class from the stack.
 * Every method other than the constructors reads and rewrites the two static counters modulo 128,
 * and in most of them the parity of a derived sum decides whether the call returns or ends in an
 * exception. Each such sum works out to a counter plus a fixed constant. Setters assign their
 * field before the final check, so an exception leaves the new value in place.
 */
package app.payment.support;

public final class ResponseModel {
    // Counters mixed on every call.
    public static int counterHigh = 1;
    public static int counterLow;
    public String title;
    public String message;
    public String code;

    public ResponseModel(int value) {
        new String((char[]) null);
    }

    public ResponseModel() {
    }

    public ResponseModel(String str) {
    }

    /**
     * Returns the class name of the first frame after this method's own that is neither
     * CallerFilter nor a class whose name starts with "java.lang.Thread".
     */
    public static String getCallerClassName() {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        int low = counterLow;
        int shared = low & 0x61;
        int mixed = low ^ 0x61 | shared;
        int start = ((shared | mixed) << 1) - (mixed ^ shared);
        counterHigh = start % 128;
        int startParity = start % 2;
        // Index 0 is this method's own frame, so the walk begins at 1.
        int index = 1;
        while (index < stackTrace.length) {
            int current = counterLow;
            int step = (current & 0x79) + (current | 0x79);
            counterHigh = step % 128;
            int stepParity = step % 2;
            StackTraceElement stackTraceElement = stackTrace[index];
            if (!stackTraceElement.getClassName().equals(CallerFilter.class.getName())) {
                int check = counterLow + 43;
                counterHigh = check % 128;
                int checkParity = check % 2;
                // indexOf returning 0 means a prefix match, so names such as java.lang.ThreadLocal
                // are skipped too.
                if (stackTraceElement.getClassName().indexOf("java.lang.Thread") != 0) {
                    int found = counterLow;
                    int foundStep = (found & 0x1c) + (found | 0x1c) - 1;
                    counterHigh = foundStep % 128;
                    int foundParity = foundStep % 2;
                    String className = stackTraceElement.getClassName();
                    int high = counterHigh;
                    int result = ((high | 0x10) << 1) - (high ^ 0x10) - 1;
                    counterLow = result % 128;
                    int resultParity = result % 2;
                    return className;
                }
            }
            // This adds one: (index | 2) doubled minus (index ^ 2) is index + 2, less 1, so 1
            // becomes 2.
            index = ((index | 2) << 1) - (index ^ 2) - 1;
            int latest = counterHigh;
            int latestShared = latest & 0x39;
            int latestLow = (latest | 0x39) & ~latestShared;
            int latestHigh = -(-(latestShared << 1));
            int latestSum = ((latestLow | latestHigh) << 1) - (latestLow ^ latestHigh);
            counterLow = latestSum % 128;
            int latestParity = latestSum % 2;
        }
        // Reached only when every frame is skipped; endStep is counterLow + 21, and null is
        // returned only when that is odd, an even value throwing NullPointerException.
        int end = counterLow;
        int endShared = end & 0x15;
        int endStep = ((end | 0x15) & ~endShared) + (endShared << 1);
        counterHigh = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final String getCode() {
        int low = counterLow;
        // mixed is counterLow + 111; from counterLow 0 it is 111, which is odd, so code is
        // returned and counterHigh becomes 111.
        int mixed = (low & ~0x6f | ~low & 0x6f) - ~-(-((low & 0x6f) << 1)) - 1;
        counterHigh = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
        return this.code;
    }

    public final String getMessage() {
        int high = counterHigh;
        int mixed = (high & 0x2f) + (high | 0x2f);
        counterLow = mixed % 128;
        int parity = mixed % 2;
        String str = this.message;
        // Both sums are counterHigh plus a constant (47, then 87), the second overwriting
        // counterLow; counterHigh 1 stores 88, even, and the message is returned.
        int after = (high & 0x57) + (high | 0x57);
        counterLow = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return str;
    }

    public final void checkState(String str) {
        int low = counterLow;
        int first = low + 11;
        counterHigh = first % 128;
        int firstParity = first % 2;
        // Only counterHigh changes, first to counterLow + 11 and then to counterLow + 29;
        // counterLow 0 gives 29, odd, so no exception.
        int doubled = (low ^ 0x1d | low & 0x1d) << 1;
        int negated = -(~low & 0x1d | low & ~0x1d);
        int sum = (doubled & negated) + (negated | doubled);
        counterHigh = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }

    public final void setCode(String str) {
        int low = counterLow;
        int shared = low & 0xf;
        int widened = -(-(low | 0xf));
        int mixed = ((shared | widened) << 1) - (shared ^ widened);
        counterHigh = mixed % 128;
        int parity = mixed % 2;
        // Stored before either check, so the new code stays set even when the call then throws.
        this.code = str;
        if (parity == 0) {
            throw null;
        }
        // low still holds the counter read on entry, so this tests counterLow + 79, which has the
        // same parity as counterLow + 15; from 0 both are odd and counterHigh ends at 79.
        low += 79;
        counterHigh = low % 128;
        if (low % 2 == 0) {
            throw null;
        }
    }

    public final void setMessage(String str) {
        int high = counterHigh;
        int mixed = (high & ~0x77 | ~high & 0x77) - ~((high & 0x77) << 1) - 1;
        counterLow = mixed % 128;
        int parity = mixed % 2;
        this.message = str;
        // The message is already assigned; counterHigh + 41 that is odd raises
        // ArithmeticException, while counterHigh 1 gives 42 and returns normally.
        int after = high + 41;
        counterLow = after % 128;
        if (after % 2 != 0) {
            int fault = 82 / 0;
        }
    }

    public final void setTitle(String str) {
        int low = counterLow;
        int widened = low | 0x7d;
        int mixed = (widened << 1) - (widened & ~(low & 0x7d));
        counterHigh = mixed % 128;
        int parity = mixed % 2;
        this.title = str;
        if (parity == 0) {
            throw null;
        }
        int shifted = (low ^ 0x76) + ((low & 0x76) << 1);
        // after is shifted minus one, which is counterLow + 117; counterLow 0 leaves counterHigh
        // at 117.
        int after = ~shifted + (shifted << 1);
        counterHigh = after % 128;
        int afterParity = after % 2;
    }

    public final void verifyKey(String str) {
        int high = counterHigh;
        int flipped = high & ~0x43 | ~high & 0x43;
        int doubled = -(-((high & 0x43) << 1));
        int mixed = (flipped ^ doubled) + ((flipped & doubled) << 1);
        counterLow = mixed % 128;
        int parity = mixed % 2;
        int shared = high & 0x37;
        int widened = (high ^ 0x37 | shared) << 1;
        int negated = -((high | 0x37) & ~shared);
        // sum is counterHigh + 55; counterHigh 1 gives 56, even, so no ArithmeticException and
        // counterLow becomes 56.
        int sum = (widened & negated) + (negated | widened);
        counterLow = sum % 128;
        if (sum % 2 != 0) {
            int fault = 36 / 0;
        }
    }

    public final void resetFlags(String str) {
        int high = counterHigh;
        int shared = high & 0x75;
        int mixed = shared - ~(high ^ 0x75 | shared) - 1;
        counterLow = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        // Reached only when counterHigh + 117 is even; after is counterHigh + 63, so counterHigh 1
        // leaves counterLow at 64.
        high += 64;
        int after = ~high + (high << 1);
        counterLow = after % 128;
        int afterParity = after % 2;
    }

    public final void executeSteps(StepRunner stepRunner) {
        int low = counterLow;
        int shared = low & 0x6f;
        int mixed = ((low | 0x6f) & ~shared) + (shared << 1);
        counterHigh = mixed % 128;
        int parity = mixed % 2;
        // No parity check guards these, so prepare, execute and finish always run in that order;
        // an exception from any of them skips the final counter update.
        stepRunner.prepare();
        stepRunner.execute();
        stepRunner.finish();
        int after = counterLow;
        int next = ((after | 0x2f) << 1) - ~-(~after & 0x2f | after & ~0x2f) - 1;
        counterHigh = next % 128;
        int nextParity = next % 2;
    }
}
