/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the same SDK state, seen from init. */
package app.payment.support

object CardinalSession {
    @JvmField var flowCounter = 0
    @JvmField var stepCounter = 0
    @JvmStatic var currentState: CardinalStateEnum
        get() = CallerFilter.currentState
        set(value) { CallerFilter.currentState = value }
    @JvmField val logger = CallerFilter.logger
}
