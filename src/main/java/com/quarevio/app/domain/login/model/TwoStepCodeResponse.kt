/*
 * Two-step code result; unlike CodeResponse, phoneNumber and email may be null.
 */
package com.quarevio.app.domain.login.model

class TwoStepCodeResponse(
    val requestLoginSmsId: Long,
    val ladaId: Int,
    val phoneNumber: String?,
    val email: String?,
    val isSuccess: Boolean,
    val message: String,
    val code: Int,
)
