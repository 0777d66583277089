/*
 * Holds five values under capitalized JSON keys; the three strings are required, while Success and
 * Message fall back to false and an empty string.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetPayConfirm(
    @Json(name = "IdRecharge")
    val idRecharge: String,
    @Json(name = "TransactionToken")
    val transactionToken: String,
    @Json(name = "ProcessorTransactionId")
    val processorTransactionId: String,
    @Json(name = "Success")
    val success: Boolean = false,
    @Json(name = "Message")
    val message: String = "",
)
