/*
 * Holds a nullable list of grouper ids as Longs and a nullable currency code.
 */
package com.quarevio.app.domain.menu_nav.model

data class MenuDriveV2 (
    val groupers: List<Long>?,
    val currencyCode: String?
)
