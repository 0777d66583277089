package com.quarevio.app.domain.card.model

/**
 * Modelo de respuesta para recarga de tarjeta.
 */
data class RechargeResponse(
    val cardToken: String,
    val paymentId: String?,
    val idClientNorvaria: Int,
    val norvariaCustomerId: String?,
    val rechargeAmount: Double,
    val creditCardNumber: String,
    val cardBrand: String,
    val clientName: String,
    val clientNumber: String,
    val clientEmail: String,
    val intellicard: Long,
    val norvariaOrderId: String?,
    val success: Boolean,
    val message: String,
    val idRecharge: String,
    val acceptTermAndConditions: Boolean,
    val saldoPrepago: Double,
    val saldoMonedero: Double,
    val vendorType: String,
    val deviceSessionId: String,
    val openpayCustomerId: String,
    val chargeOpenPayId: String?,
    val netPayCustomerId: String?,
    val transactionToken: String?,
    val statusNetPay: String?,
    val responseCode3DS: String?,
    val acsUrl3DS: String?,
    val paReq3DS: String?,
    val authenticationTransactionID3DS: String?,
    val codigoMoneda: String?
)
