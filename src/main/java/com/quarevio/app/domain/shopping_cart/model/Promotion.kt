/*
 * Describes a promotion's code, names, discount and optional QR form as a plain value with
 * nullable fields.
 */
package com.quarevio.app.domain.shopping_cart.model

data class Promotion(
    val code: String?,
    val description: String?,
    val discount: Double?,
    val isPromoQR: Boolean?,
    val shortName: String?,
    val idPromo: Int?,
    val name: String?,
    val codeQR: String?
)
