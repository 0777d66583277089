package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ───────────────────────── Recharge ─────────────────────────

@JsonClass(generateAdapter = true)
data class RechargeRequest(
    @Json(name = "AcceptTermAndConditions") val acceptTermAndConditions: Boolean,
    @Json(name = "CardBrand") val cardBrand: String,
    @Json(name = "CardToken") val cardToken: String,
    @Json(name = "ClientEmail") val clientEmail: String,
    @Json(name = "ClientName") val clientName: String,
    @Json(name = "ClientNumber") val clientNumber: String,
    @Json(name = "NorvariaCustomerId") val norvariaCustomerId: String?,
    @Json(name = "CreditCardNumber") val creditCardNumber: String,
    @Json(name = "IdClientNorvaria") val idClientNorvaria: Int?,
    @Json(name = "Intellicard") val intellicard: Long,
    @Json(name = "RechargeAmount") val rechargeAmount: String,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "VendorType") val vendorType: String,
    @Json(name = "DeviceSessionId") val deviceSessionId: String,
    @Json(name = "OpenPayCustomerId") val openPayCustomerId: String,
    @Json(name = "ReferenceID") val referenceId: String
)
