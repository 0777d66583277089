/* Stand-in for the Cardinal Mobile SDK's internals (not served here): which state may follow which. */
package app.payment.support

object StateUtil {
    /** Configure may run again at any time; init needs a configured SDK. */
    @JvmStatic
    fun canTransition(from: CardinalStateEnum, to: CardinalStateEnum): Boolean = when (to) {
        CardinalStateEnum.Configured -> true
        CardinalStateEnum.InitStarted -> from != CardinalStateEnum.Created
        else -> from.ordinal < to.ordinal
    }
}
