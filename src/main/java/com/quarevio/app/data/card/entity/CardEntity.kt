package com.quarevio.app.data.card.entity

/**
 * cardId defaults to 0, so a card can be created without one.
 */
data class CardEntity(
    val cardId: Long = 0,
    val cardNumber: String,
    val expDate: String,
    val holderName: String,
    val cvc: String,
    val brand: String,
    val isSelected: Boolean
)
