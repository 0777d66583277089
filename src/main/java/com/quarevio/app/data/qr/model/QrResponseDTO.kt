/*
 * Holds the QR response body, with the Json annotations mapping each capitalized wire key onto a
 * non-null string.
 */
package com.quarevio.app.data.qr.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrResponseDTO(
    @Json( name = "QuarevioCard")
    val quarevioCard: String,
    @Json( name = "QRContent")
    val qrContent: String,
    @Json( name = "QRExpiration")
    val qrExpiration: String,
)
