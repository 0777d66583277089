@file:JvmName("QrResponseDTOKt")

package com.quarevio.app.data.qr.model

import com.quarevio.app.domain.qr.model.Qr

/**
 * quarevioCard is dropped; Qr carries only content and expiration.
 */
fun QrResponseDTO.toDomain(): Qr = Qr(
    qrContent = qrContent,
    qrExpiration = qrExpiration
)
