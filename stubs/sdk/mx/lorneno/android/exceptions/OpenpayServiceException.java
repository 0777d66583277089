/* Stand-in for the Openpay Android SDK (not served here): a refusal of the service. */
package mx.lorneno.android.exceptions;

public class OpenpayServiceException extends Exception {
    private final String description;

    public OpenpayServiceException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() { return description; }
}
