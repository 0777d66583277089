/*
 * Builds a comma-separated string one item at a time and tracks whether a caller has marked the
 * sequence as past its first item. Items go in through append or appendOptional, and getJoined
 * returns the text built so far. The first flag is independent of the text and changes only
 * through setFirst. The two static counters are shared by every instance and are rewritten on each
 * method call.
 */
package app.payment.support;

import java.io.Serializable;

public final class CommaJoiner implements Serializable {
    // Rolling state values checked for parity by the methods below.
    public static int lastState = 1;
    public static int stateCounter;
    /**
     * Starts true, and no method here sets it back to true once it is cleared.
     */
    public boolean first;
    /**
     * Empty until the first append, and that empty string is what tells append that no separator
     * is needed yet.
     */
    public String joined;

    public CommaJoiner() {
        this.first = true;
        this.joined = "";
    }

    public final String getJoined() {
        int i = stateCounter + 93;
        int i1 = i % 128;
        lastState = i1;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.joined;
        int i2 = i1 + 123;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public final void setFirst(boolean isFirst) {
        int i = lastState + 93;
        int i1 = i % 128;
        stateCounter = i1;
        int i2 = i % 2;
        // Only a false argument changes state; passing true leaves first as it was, so the flag
        // can only go from true to false.
        if (!isFirst) {
            int i3 = i1 + 83;
            lastState = i3 % 128;
            int i4 = i3 % 2;
            this.first = false;
            int i5 = lastState + 11;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        int i7 = lastState + 123;
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    public final void append(String s) {
        int i = stateCounter + 89;
        lastState = i % 128;
        if (i % 2 == 0) {
            this.joined.equals("");
            throw null;
        }
        // An empty joined means nothing has been added, so the item is taken as is with no leading
        // comma; if every earlier item was itself empty, joined is still empty and this branch
        // runs again.
        if (this.joined.equals("")) {
            int i3 = lastState + 3;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            this.joined = s;
            int i5 = stateCounter + 65;
            lastState = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 87 / 0;
            }
            return;
        }
        // Otherwise a comma goes between the old text and the new item, so joined "a,b" plus "c"
        // gives "a,b,c".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.joined);
        stringBuilder.append(",");
        stringBuilder.append(s);
        this.joined = stringBuilder.toString();
        int i7 = stateCounter + 15;
        lastState = i7 % 128;
        int i8 = i7 % 2;
    }

    public final boolean isFirst() {
        int i = lastState + 101;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        boolean z = this.first;
        int i2 = lastState + 53;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return z;
    }

    public final void appendOptional(boolean isFirst, String s) {
        int i = lastState + 103;
        int i1 = i % 128;
        stateCounter = i1;
        int i2 = i % 2;
        // A true argument skips both steps, so nothing is appended; false clears first and then
        // adds s with the usual comma rule.
        if (!isFirst) {
            int i3 = i1 + 77;
            lastState = i3 % 128;
            int i4 = i3 % 2;
            setFirst(false);
            append(s);
            int i5 = lastState + 67;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        int i7 = lastState + 119;
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
    }
}
