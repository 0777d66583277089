/*
 * Carries an auth code validation result: request ids, code, success flag and message.
 */
package com.quarevio.app.domain.forgot_password.models

data class ValidateAuthCode (
    val requestChangePassId: Int,
    val typeRequest: Int,
    val validationCode: String,
    val success: Boolean,
    val message: String,
    val code: Int
)
