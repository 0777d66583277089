package fingerprint

import app.fingerprint.FingerprintService
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/**
 * Resolves [FingerprintService] from the component's own scope when it has one,
 * otherwise from Koin's root scope.
 */
class KoinComponentServiceResolver(
    component: KoinComponent,
) : () -> Any? {
    private val component: KoinComponent = component

    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // Scoped components look up through their own scope; plain components use only the root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope

        // Null qualifier and parameters, so only the unqualified definition matches.
        return scope.get<FingerprintService>(null, null)
    }
}
