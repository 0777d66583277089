/*
 * Keeps one lazily created SharedInstance, handed out by getInstance, whose final value is always
 * 0. advanceState, updateState and checkState rewrite the static counters. getInstance is
 * synchronized on the class, so two threads calling it at once cannot both find instance null and
 * create two objects.
 */
package app.payment.support;

public final class SharedInstance {
    /**
     * Null until the first getInstance call creates the object.
     */
    public static SharedInstance instance;
    // Rolling state values checked for parity by the methods below.
    public static int lastState = 1;
    public static int stateCounter;
    public final int value;

    public SharedInstance() {
        this.value = 0;
    }

    public static void advanceState() {
        int i = lastState + 13;
        int i1 = i % 128;
        stateCounter = i1;
        int i2 = i % 2;
        int i3 = i1 + 9;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public static void updateState() {
        int i = lastState + 31;
        int i1 = i % 128;
        stateCounter = i1;
        int i2 = i % 2;
        int i3 = i1 + 37;
        lastState = i3 % 128;
        int i4 = i3 % 2;
    }

    public static synchronized SharedInstance getInstance() {
        int i = lastState + 67;
        int i1 = i % 128;
        stateCounter = i1;
        boolean create;
        if (i % 2 != 0) {
            SharedInstance current = instance;
            int i2 = 71 / 0;
            create = current == null;
        } else {
            create = instance == null;
        }
        // Creation happens only on the call that finds instance null; later calls return that same
        // object.
        if (create) {
            instance = new SharedInstance();
            int i3 = i1 + 87;
            lastState = i3 % 128;
            int i4 = i3 % 2;
        }
        SharedInstance sharedInstance = instance;
        int i5 = lastState + 49;
        stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return sharedInstance;
    }

    public static void checkState() {
        int i = lastState + 49;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 != 0) {
            int i2 = 68 / 0;
        }
        int i3 = i1 + 109;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 70 / 0;
        }
    }
}
