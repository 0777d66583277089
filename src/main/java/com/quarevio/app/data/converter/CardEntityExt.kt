/*
 * Converts stored card rows to domain card details and back. The card number is decrypted with a
 * caller-supplied key on read and encrypted with it on write, so the same key must be given both
 * ways. A key-store response is unwrapped into a KeyStore, with an empty default.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.core.utils.encrypt.decryptAES
import com.quarevio.app.core.utils.encrypt.encryptAES
import com.quarevio.app.data.card.entity.CardEntity
import com.quarevio.app.data.card.model.KeyStoreDTO
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.KeyStore

/**
 * If decryptAES yields null, for example with the wrong key, the card number becomes an empty
 * string.
 */
fun CardEntity.toModel(key: String) = CardDetails(
    cardId = this.cardId,
    cardHolderName = this.holderName,
    cvc = this.cvc,
    expDate = this.expDate,
    cardNumber = this.cardNumber.decryptAES(key).orEmpty(),
    brand = this.brand,
    isSelected = this.isSelected
)

fun KeyStoreDTO.toModel() = KeyStore(keyStore = this.keyStore.orEmpty())

/**
 * cardId is not passed, so the entity takes its constructor default. Null text fields are stored
 * as empty strings.
 */
fun CardDetails.toEntity(key: String) =
    CardEntity(
        cardNumber = this.cardNumber?.encryptAES(key) ?: "",
        holderName = this.cardHolderName.orEmpty(),
        cvc = this.cvc.orEmpty(),
        expDate = this.expDate.orEmpty(),
        brand = this.brand.orEmpty(),
        isSelected = this.isSelected
    )
