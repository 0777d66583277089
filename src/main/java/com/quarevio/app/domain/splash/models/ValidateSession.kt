/*
 * Holds a session-check result; success defaults to false when omitted.
 */
package com.quarevio.app.domain.splash.models

data class ValidateSession(
    val message: String?,
    val code: Int?,
    val success: Boolean = false,
    val response: String?
)
