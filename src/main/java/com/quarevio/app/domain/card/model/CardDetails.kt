/*
 * Compose-stable card model with nullable text fields; cardId defaults to 0 and isSelected to
 * false.
 */
package com.quarevio.app.domain.card.model

import androidx.compose.runtime.Stable

@Stable
data class CardDetails(
    val cardId : Long? = 0,
    val cardHolderName: String?,
    val cvc: String?,
    val expDate: String?,
    val cardNumber: String?,
    val brand: String?,
    val isSelected : Boolean = false
)
