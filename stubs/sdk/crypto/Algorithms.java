/* Stand-in for the Cardinal Mobile SDK's internal JOSE kit (not served here): key management algorithms. */
package crypto;

import app.payment.support.AlgorithmIdentifier;

public final class Algorithms {
    private Algorithms() {
    }

    /** Direct encryption: the shared key is the content encryption key. */
    public static final AlgorithmIdentifier DEFAULT = new AlgorithmIdentifier("dir");
}
