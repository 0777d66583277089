/* Stand-in for the Cardinal Mobile SDK's internal JOSE kit (not served here): a key of a length no algorithm takes. */
package crypto;

public class KeyLengthException extends java.security.GeneralSecurityException {
    public KeyLengthException(String message) {
        super(message);
    }
}
