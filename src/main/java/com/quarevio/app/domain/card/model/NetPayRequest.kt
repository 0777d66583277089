package com.quarevio.app.domain.card.model

/**
 * Request para procesar recarga
 */
data class NetPayRequest(
    val cardNumber: String,
    val fingerprint: String,
    val tokenNetpay: String?,
    val cardinalToken: String? = "",
    val transactionToken: String? = null,
    val idRecharge: String? = null,
    val acsUrl: String? = "",
    val paReq: String? = "",
    val authenticationTransactionID: String? = "",
    val transactionId: String? = ""
)
