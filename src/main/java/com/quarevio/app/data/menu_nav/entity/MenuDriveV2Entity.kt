package com.quarevio.app.data.menu_nav.entity

/**
 * id defaults to 1, so instances built without an id all share it.
 */
data class MenuDriveV2Entity (
    val id: Long = 1,
    val groupers: List<Long>?,
    val currencyCode: String?
)
