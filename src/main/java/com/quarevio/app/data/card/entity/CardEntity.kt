package com.quarevio.app.data.card.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * cardId defaults to 0, so a card can be created without one.
 */
@Entity(tableName = "card")
data class CardEntity(
    @PrimaryKey(autoGenerate = true) val cardId: Long = 0,
    val cardNumber: String,
    val expDate: String,
    val holderName: String,
    val cvc: String,
    val brand: String,
    val isSelected: Boolean
)
