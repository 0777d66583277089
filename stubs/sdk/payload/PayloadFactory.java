/* Stand-in for the Cardinal Mobile SDK (not served here): wraps a built payload as text. */
package payload;

public final class PayloadFactory {
    private PayloadFactory() {
    }

    public static TextPayload create(String payload) {
        return new TextPayload(payload);
    }
}
