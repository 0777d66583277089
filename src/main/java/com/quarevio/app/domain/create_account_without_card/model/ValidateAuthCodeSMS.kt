/*
 * Holds the same fields as RequestAuthCodeSMS, plus a codigo string.
 */
package com.quarevio.app.domain.create_account_without_card.model

data class ValidateAuthCodeSMS(
    val codigo: String,
    val preRegistroAfiliadoId: Int,
    val celular:String,
    val success: Boolean,
    val mensaje: String,
    val code: Int
)
