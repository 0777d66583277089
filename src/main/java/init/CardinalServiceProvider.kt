/*
 * Resolves the CallbackMarker binding from Koin, which ServiceModule maps to its CardinalService
 * singleton.
 */
package init

import cardinal.CallbackMarker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.annotation.KoinInternalApi

class CardinalServiceProvider(private val component: KoinComponent) : () -> CallbackMarker {

    @OptIn(KoinInternalApi::class)
    override fun invoke(): CallbackMarker {
        // A KoinScopeComponent resolves from its own scope; any other component uses the root
        // scope, where ServiceModule registers the singleton. Koin's get throws if no definition
        // is found.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(CallbackMarker::class, null, null)
    }
}
