/*
 * Wraps a single public long array; nothing here creates or fills it, so it starts null.
 */
package app.payment.support;

public final class LongHolder {
    public long[] values;
}
