/*
 * Holds one movement record as read from JSON, with every property bound to its PascalCase wire
 * key by @Json. All eighteen properties are nullable and have no defaults, so a key missing from
 * the payload becomes null instead of failing the parse. Amounts are Double values, while their
 * signs and detail messages are kept as separate strings.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MovementDTO(
    @Json(name = "DateOnly")
    val dateOnly: String?,
    @Json(name = "TimeOnly")
    val timeOnly: String?,
    @Json(name = "PrepaidAmount")
    val prepaidAmount: Double?,
    @Json(name = "WalletAmount")
    val walletAmount: Double?,
    @Json(name = "PreviousPrepaidAmount")
    val previousPrepaidAmount: Double?,

    @Json(name = "PreviousWalletAmount")
    val previousWalletAmount: Double?,

    @Json(name = "RemainingPrepaidAmount")
    val remainingPrepaidAmount: Double?,

    @Json(name = "RemainingWalletAmount")
    val remainingWalletAmount: Double?,

    @Json(name = "QuarevioName")
    val quarevioName: String?,

    @Json(name = "MovementType")
    val movementType: String?,

    @Json(name = "UrlIconMovement")
    val urlIconMovement: String?,

    @Json(name = "PrepaidAmountSign")
    val prepaidAmountSign: String?,

    @Json(name = "WalletAmountSign")
    val walletAmountSign: String?,

    @Json(name = "HasDetail")
    val hasDetail: Boolean?,

    @Json(name = "MessageDetailDescription")
    val messageDetailDescription: String?,

    @Json(name = "MessageDetailPrepaidAmount")
    val messageDetailPrepaidAmount: String?,

    @Json(name = "MessageDetailWalletAmount")
    val messageDetailWalletAmount: String?,

    @Json(name = "CurrencyCode")
    val currencyCode: String?,
)
