/*
 * Carries card fields read from a scan as nullable strings, so unread fields stay null.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire keys come from the serial names, so renaming properties keeps the format.
 */
@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.OcrResult")
data class OcrResult(
    @SerialName("bin") val iin: String?,
    @SerialName("last4") val lastFour: String?,
    @SerialName("exp_day") val expiryDay: String?,
    @SerialName("exp_month") val expiryMonth: String?,
    @SerialName("exp_year") val expiryYear: String?,
    @SerialName("cvc") val cvc: String?,
    @SerialName("card_name") val legalName: String?,
)
