/*
 * Plain holder of five nullable fields: code, image URL, message, success flag and title.
 */
package com.quarevio.app.domain.card.model

data class UpdatePaymentInfo(
    val code: Int?,
    val imageUrl: String?,
    val message: String?,
    val success: Boolean?,
    val title: String?
)
