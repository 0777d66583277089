/*
 * Pairs a requestChangePassId and two password fields with a success flag, message and numeric
 * code.
 */
package com.quarevio.app.domain.forgot_password.models

data class ChangePassword(
    val requestChangePassId: Int,
    val password: String,
    val repeatPassword: String,
    val success: Boolean,
    val message: String,
    val code: Int
)
