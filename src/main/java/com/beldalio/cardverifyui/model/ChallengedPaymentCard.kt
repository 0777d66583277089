/*
 * Holds payment card fields as a kotlinx serializable class, and maps each nullable property to
 * its own serial name, such as bin for iin and card_name for legalName.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.ChallengedPaymentCard")
data class ChallengedPaymentCard(
    @SerialName("bin") val iin: String?,
    @SerialName("last4") val lastFour: String?,
    @SerialName("exp_day") val expDay: String?,
    @SerialName("exp_month") val expMonth: String?,
    @SerialName("exp_year") val expYear: String?,
    @SerialName("cvc") val cvc: String?,
    @SerialName("card_name") val legalName: String?
)
