/* Stand-in for the Cardinal Mobile SDK (not served here): the configuration holder that configure fills. */
package core

import setup.TransactionConfig

class CardinalManager private constructor() {
    var configuration: TransactionConfig? = null

    companion object {
        @JvmField
        val instance = CardinalManager()
    }
}
