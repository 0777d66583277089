/*
 * Two-step validation result; the nested LoginModel (named token) and the message may both be
 * null.
 */
package com.quarevio.app.domain.login.model

data class TwoStepValidateCodeResponse(
    val requestLoginSmsId: Long,
    val macAddress: String,
    val validationCode: String,
    val token: LoginModel?,
    val isSuccess: Boolean,
    val message: String?,
    val code: Int,
)
