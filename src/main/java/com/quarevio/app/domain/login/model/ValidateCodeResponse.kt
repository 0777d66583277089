/*
 * Code-validation result; unlike the two-step version, its LoginModel token and message are
 * non-null.
 */
package com.quarevio.app.domain.login.model

data class ValidateCodeResponse(
    val requestLoginSmsId: Long,
    val macAddress: String,
    val validationCode: String,
    val token: LoginModel,
    val isSuccess: Boolean,
    val message: String,
    val code: Int,
)
