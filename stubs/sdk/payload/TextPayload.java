/* Stand-in for the Cardinal Mobile SDK (not served here): a request payload as text. */
package payload;

public final class TextPayload {
    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }
}
