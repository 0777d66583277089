/*
 * Runs the challenge step by wrapping the activity, API key, order id and JWT in a
 * CardinalValidateAction and handing it to ScopedAwait inside coroutineScope, returning whatever
 * that scope yields; launch suspends, so it must be called from a coroutine.
 */
package init

import android.app.Activity
import coroutines.bridge.ScopedAwait
import cardinal.CardinalValidateAction
import kotlinx.coroutines.coroutineScope
import mx.com.quavito.sdk_3ds.Sdk3dsImpl

internal class CardinalAuthLauncher(
    private val sdk: Sdk3dsImpl,
    private val apiKey: String,
    private val orderId: String,
    private val jwt: String,
    private val activity: Activity
) {

    suspend fun launch(): Any? {
        val service = sdk.cardinalService
        val action = CardinalValidateAction(
            activity = activity,
            apiKey = apiKey,
            orderId = orderId,
            jwt = jwt
        )
        return coroutineScope(ScopedAwait(action))
    }
}
