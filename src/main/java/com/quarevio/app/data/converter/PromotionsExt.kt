/*
 * Converts promotion and update-result DTOs from the membership data package into domain models;
 * the two converters do not depend on each other.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.membership.model.PromoDTO
import com.quarevio.app.data.membership.model.UpdateResponseDTO
import com.quarevio.app.domain.membership.model.Promo
import com.quarevio.app.domain.membership.model.UpdateResponse

/**
 * Only order, apply and showButton get defaults: a null in any of them becomes false. The dates,
 * codes, QR data and texts are copied as they are.
 */
fun PromoDTO.toModel(): Promo{
    return  Promo(
        promoQRId = promoQRId,
        name = name ,
        promotionId = promotionId ,
        dateStart = dateStart ,
        dateEnd = dateEnd ,
        promoDescriptionApp = promoDescriptionApp,
        promoRestrictionApp = promoRestrictionApp ,
        imagePathApp = imagePathApp ,
        urlImage = urlImage ,
        expiration = expiration ,
        code = code ,
        qrCode = qrCode ,
        typePromotion = typePromotion ,
        textButton = textButton,
        textQrCreate = textQrCreate,
        order =  order ?: false,
        apply =  apply ?: false,
        showButton = showButton ?: false,
    )
}

fun UpdateResponseDTO.toModel(): UpdateResponse {
    return UpdateResponse(
        success = success,
        code = code,
        message = message,
        title = title,
        imageUrl = imageUrl
    )
}
