/*
 * Login result holding ids, token, start time and several flags, including isTwoStep, plus a
 * nullable messageSendCode.
 */
package com.quarevio.app.domain.login.model

data class LoginModel(
    val idDevice: Long,
    val idCliente: Long,
    val token: String,
    val startTime: String,
    val activo: Boolean,
    val isTwoStep: Boolean,
    val requestLoginSmsId: Long,
    val messageSendCode: String?,
    val missingDataLogin: Boolean,
)
