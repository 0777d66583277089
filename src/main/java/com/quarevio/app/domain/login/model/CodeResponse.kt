/*
 * Result of a code request: its requestLoginSmsId, contact details, status, and an
 * isSuccess/message/code outcome.
 */
package com.quarevio.app.domain.login.model

class CodeResponse(
    val requestLoginSmsId: Long,
    val ladaId: Int,
    val phoneNumber: String,
    val email: String,
    val dateCreated: String,
    val clientId: Int,
    val requestLoginSmsStatus: Int,
    val isSuccess: Boolean,
    val message: String,
    val code: Int,
)
