/*
 * Runs the configure step: it casts the SDK's cardinalService to CardinalService, which throws
 * ClassCastException for any other type, and awaits a CardinalConfigureAction through ScopedAwait
 * inside coroutineScope.
 */
package init

import coroutines.bridge.ScopedAwait
import cardinal.CardinalConfigureAction
import cardinal.CardinalService
import kotlinx.coroutines.coroutineScope
import mx.com.quavito.sdk_3ds.Sdk3dsImpl

internal class CardinalWarmup(private val sdk: Sdk3dsImpl) {

    suspend fun warmUp(): Any? {
        val service = sdk.cardinalService
        val action = CardinalConfigureAction(service as CardinalService)
        return coroutineScope(ScopedAwait(action))
    }
}
