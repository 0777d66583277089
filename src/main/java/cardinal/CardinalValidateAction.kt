/*
 * Starts the Cardinal challenge for an order by passing the activity, order id and JWT to
 * CardinalFlow.startCardinal, with handler wrapped in a FunctionCallback that receives the
 * outcome; it runs through ScopedAwait like the configure action.
 */
package cardinal

import android.app.Activity
import netpay.cardinal.CardinalFlow
import netpay.cardinal.CardinalState

class CardinalValidateAction(
    private val activity: Activity,
    private val apiKey: String,
    private val orderId: String,
    private val jwt: String
) : suspend ((Any?) -> Unit, (Any?) -> Unit) -> Unit {

    override suspend fun invoke(handler: (Any?) -> Unit, errorHandler: (Any?) -> Unit) {
        val service = CardinalState.config
        val restartCallback = FunctionCallback(handler)

        CardinalFlow.startCardinal(
            activity,
            orderId,
            jwt,
            restartCallback
        )
    }
}
