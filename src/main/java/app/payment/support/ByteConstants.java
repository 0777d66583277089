/*
 * Holds fixed byte arrays: two four-byte integer encodings, most significant byte first, of one
 * and zero, plus a nine-byte constant.
 */
package app.payment.support;

public abstract class ByteConstants {
    public static final byte[] BIG_ENDIAN_ONE = {0, 0, 0, 1};
    public static final byte[] ZERO_INT_BYTES = {0, 0, 0, 0};
    public static final byte[] LABEL_BYTES = {73, 110, 116, 101, 103, 114, 105, 116, 121};
}
