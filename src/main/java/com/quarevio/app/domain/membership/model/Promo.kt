/*
 * Immutable value holder for one promo entry whose properties are all nullable, so any absent
 * value is simply null.
 */
package com.quarevio.app.domain.membership.model

/**
 * Dates and expiration stay raw strings and are never parsed here; equals and copy come from the
 * data class.
 */
data class Promo(
    val promoQRId: Int?,
    val name: String?,
    val promotionId: Int?,
    val dateStart: String?,
    val dateEnd: String?,
    val promoDescriptionApp: String?,
    val promoRestrictionApp: String?,
    val imagePathApp: String?,
    val urlImage: String?,
    val expiration: String?,
    val code: String?,
    val qrCode: String?,
    val typePromotion: Int?,
    val textButton: String?,
    val textQrCreate: String?,
    val order: Boolean?,
    val apply: Boolean?,
    val showButton: Boolean?
)
