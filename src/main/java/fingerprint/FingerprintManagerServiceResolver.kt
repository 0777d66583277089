package fingerprint

import app.fingerprint.FingerprintService
import mx.com.quavito.sdk_fingerprint.SdkFingerprintManager
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves [FingerprintService] for a `SdkFingerprintManager`, from its own scope when it has one,
 * otherwise from Koin's root scope.
 */
class FingerprintManagerServiceResolver(
    manager: SdkFingerprintManager,
) : () -> Any? {
    /**
     * Widened to KoinComponent so the scope choice below is a runtime type test on the manager.
     */
    private val component: KoinComponent = manager
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Throws if no FingerprintService definition is reachable from that scope.
        return scope.get<FingerprintService>(null, null)
    }
}
