/* Stand-in for the Openpay Android SDK (not served here): a card token. */
package mx.lorneno.android.model;

public class Token {
    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() { return id; }
    public Card getCard() { return card; }
}
