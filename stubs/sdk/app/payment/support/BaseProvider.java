/* Stand-in for the Cardinal Mobile SDK's internal JOSE kit (not served here): an encrypter's or decrypter's
   algorithms and content encryption methods. */
package app.payment.support;

import java.util.Collections;
import java.util.Set;

public abstract class BaseProvider {
    public final Set algorithms;
    public final Set encryptionMethods;

    protected BaseProvider(Set algorithms, Set encryptionMethods) {
        this.algorithms = Collections.unmodifiableSet(algorithms);
        this.encryptionMethods = Collections.unmodifiableSet(encryptionMethods);
    }
}
