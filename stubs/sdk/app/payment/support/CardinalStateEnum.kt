/* Stand-in for the Cardinal Mobile SDK's internals (not served here): the SDK's states. */
package app.payment.support

enum class CardinalStateEnum { Created, Configured, InitStarted, InitCompleted, Validated }
