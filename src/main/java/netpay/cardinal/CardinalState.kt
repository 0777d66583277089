/*
 * Shared mutable holders for the Cardinal API config and the CardinalManager instance.
 */
package netpay.cardinal

import api.CardinalAuthApi
import cardinalsdk.CardinalManager

object CardinalState {
    @JvmField
    var config: CardinalAuthApi? = null
    var instance: CardinalManager = CardinalManager.getInstance()
}
