/*
 * Carries one wallet value as a Long, so fractional amounts cannot be sent.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeValidateWalletRequest(val wallet: Long)
