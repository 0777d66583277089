/*
 * Runnable that advances two shared static counters and calls Dispatcher.dispatch with null twice
 * between the two counter updates.
 */
package app.payment.support;

public final class CleanupTask implements Runnable {
    // Counters mixed on every call.
    public static int taskCountA = 0;
    public static int taskCountB = 1;

    @Override
    public final void run() {
        int countB = taskCountB;
        // This sum equals taskCountB + 101; from the initial 1 it is 102, which is even, so run
        // carries on, and the later sum, taskCountA + 15, gives 117.
        int mixed = (countB & 0x65) - ~(countB | 0x65) - 1;
        taskCountA = mixed % 128;
        int parity = mixed % 2;
        Dispatcher.dispatch(null);
        Dispatcher.dispatch(null);
        if (parity != 0) {
            throw null;
        }
        int countA = taskCountA;
        int widened = countA | 0xf;
        int next = (widened << 1) - (~(countA & 0xf) & widened);
        taskCountB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
}
