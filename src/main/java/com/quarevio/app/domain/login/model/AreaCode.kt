/*
 * Area-code entry pairing an id and code with country and flag text.
 */
package com.quarevio.app.domain.login.model

data class AreaCode(
    val id: Int,
    val code: String,
    val country: String,
    val countryFlag: String
)
