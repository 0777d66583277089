/*
 * Configuration whose two security providers are left null by both constructors, which pass 0 to
 * the superclass whatever int they are given.
 */
package app.payment.support;

import java.security.Provider;

public final class ProviderConfig extends SecurityBase {
    public final Provider keyProvider;
    public final Provider trustProvider;

    public ProviderConfig() {
        this(0);
    }

    public ProviderConfig(int i) {
        super(0);
        this.keyProvider = null;
        this.trustProvider = null;
    }
}
