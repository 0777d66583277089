/*
 * Two static counters that advance by fixed arithmetic and throw a NullPointerException when a
 * result has the wrong parity.
 */
package app.payment.support;

@SuppressWarnings("all")
public class SharedState {
    public static int lastValue;
    public static int stateValue = 1;

    public SharedState() {
    }

    public static void advanceLast() {
        // -2 - ~x equals x - 1, so lastValue becomes (stateValue + 21) % 128; from the initial 1
        // that is 22, which passes.
        lastValue = (-2 - ~(stateValue + 22)) % 128;
        if (lastValue % 2 != 0) {
            throw null;
        }
        stateValue = ((((lastValue ^ 73 | lastValue & 73) << 1) & -((lastValue | 73) & ~(lastValue & 73))) + (((lastValue ^ 73 | lastValue & 73) << 1) | -((lastValue | 73) & ~(lastValue & 73)))) % 128;
        if (stateValue % 2 == 0) {
            throw null;
        }
    }

    public static void advanceState() {
        stateValue = ((lastValue ^ 11) - ~((lastValue & 11) << 1) - 1) % 128;
        if (stateValue % 2 == 0) {
            throw null;
        }
    }
}
