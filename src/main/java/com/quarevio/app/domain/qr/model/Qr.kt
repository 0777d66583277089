/*
 * Holds a QR payload and its expiration, both as plain strings.
 */
package com.quarevio.app.domain.qr.model

data class Qr(
    val qrContent: String,
    val qrExpiration: String
)
