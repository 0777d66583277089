/* Stand-in for the Cardinal Mobile SDK's internals (not served here): device data collection (none is collected here). */
package app.payment.support

import android.content.Context
import setup.TransactionConfig

class LassoManager private constructor() {
    class Collector {
        var config: TransactionConfig? = null
            private set

        fun configure(context: Context, config: TransactionConfig) {
            this.config = config
        }
    }

    var started = false
        private set

    fun start(externalCaller: Boolean, context: Context) {
        started = true
    }

    companion object {
        // Even, as the LASSO guard in cardinal.CardinalConfigureAction expects; nothing changes it.
        @JvmField var primaryCounter = 0
        @JvmField var secondaryCounter = 0
        @JvmField val collector = Collector()
        private val instance = LassoManager()
        @JvmStatic fun getInstance() = instance
    }
}
