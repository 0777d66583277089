/*
 * Describes a password-change request record; code and success default to 0 and false, and ladaId
 * may be null.
 */
package com.quarevio.app.domain.forgot_password.models

data class RecoveryPasswordCode(
    val clientId: Int,
    val code: Int = 0,
    val dataValidation: String,
    val dateCreated: String,
    val ladaId: Int?,
    val message: String,
    val requestChangePassId: Int,
    val requestChangePassStatus: Int,
    val success: Boolean = false,
    val typeRequest: Int
)
