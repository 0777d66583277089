package com.quarevio.app.data.card.model

import com.squareup.moshi.Json

/**
 * DTO para la respuesta de recarga de tarjeta Intellicard.
 * El backend responde con IdRecharge, Success, etc.
 */
data class RechargeResponseDTO(
    @Json(name = "CardToken") val cardToken: String,
    @Json(name = "PaymentId") val paymentId: String?,
    @Json(name = "IdClientNorvaria") val idClientNorvaria: Int,
    @Json(name = "NorvariaCustomerId") val norvariaCustomerId: String?,
    @Json(name = "RechargeAmount") val rechargeAmount: Double,
    @Json(name = "CreditCardNumber") val creditCardNumber: String?,
    @Json(name = "CardBrand") val cardBrand: String?,
    @Json(name = "ClientName") val clientName: String?,
    @Json(name = "ClientNumber") val clientNumber: String?,
    @Json(name = "ClientEmail") val clientEmail: String?,
    @Json(name = "Intellicard") val intellicard: Long,
    @Json(name = "NorvariaOrderId") val norvariaOrderId: String?,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Message") val message: String?,
    @Json(name = "IdRecharge") val idRecharge: String,
    @Json(name = "AcceptTermAndConditions") val acceptTermAndConditions: Boolean,
    @Json(name = "SaldoPrepago") val saldoPrepago: Double,
    @Json(name = "SaldoMonedero") val saldoMonedero: Double,
    @Json(name = "VendorType") val vendorType: String?,
    @Json(name = "DeviceSessionId") val deviceSessionId: String?,
    @Json(name = "OpenpayCustomerId") val openpayCustomerId: String?,
    @Json(name = "ChargeOpenPayId") val chargeOpenPayId: String?,
    @Json(name = "NetPayCustomerId") val netPayCustomerId: String?,
    @Json(name = "TransactionToken") val transactionToken: String?,
    @Json(name = "StatusNetPay") val statusNetPay: String?,
    @Json(name = "ResponseCode3DS") val responseCode3DS: String?,
    @Json(name = "AcsUrl3DS") val acsUrl3DS: String?,
    @Json(name = "PaReq3DS") val paReq3DS: String?,
    @Json(name = "AuthenticationTransactionID3DS") val authenticationTransactionID3DS: String?,
    @Json(name = "CodigoMoneda") val codigoMoneda: String?
)
