/*
 * Groups a preRegistroAfiliadoId and celular with a success flag, mensaje text and numeric code.
 */
package com.quarevio.app.domain.create_account_without_card.model

data class RequestAuthCodeSMS(
    val preRegistroAfiliadoId: Int,
    val celular:String,
    val success: Boolean,
    val mensaje: String,
    val code: Int
)
