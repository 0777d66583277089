/*
 * Groups the three values sent to check a login validation code.
 */
package com.quarevio.app.data.login.model

data class ValidateCodeRequest(
    val RequestLoginSmsId: Long,
    val ValidationCode: String,
    val MacAddress: String,
)
