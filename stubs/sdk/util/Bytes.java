/* Stand-in for the Cardinal Mobile SDK's internal JOSE kit (not served here): byte array helpers. */
package util;

public final class Bytes {
    private Bytes() {
    }

    /** The number of bytes, 0 for null. */
    public static int lengthOf(byte[] bytes) {
        return bytes == null ? 0 : bytes.length;
    }
}
