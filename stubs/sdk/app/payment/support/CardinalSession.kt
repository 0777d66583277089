/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the same SDK state, seen from init. */
package app.payment.support

object CardinalSession {
    // Odd, as the init guards in netpay.cardinal.TokenResponseHandler expect: it stays odd there.
    @JvmField var flowCounter = 1
    @JvmField var stepCounter = 0
    @JvmStatic var currentState: CardinalStateEnum
        get() = CallerFilter.currentState
        set(value) { CallerFilter.currentState = value }
    @JvmField val logger = CallerFilter.logger
}
