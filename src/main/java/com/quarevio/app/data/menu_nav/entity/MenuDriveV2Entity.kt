/*
 * Room row of grouper ids and a currency code; id defaults to 1, so rows built without an id share
 * that key.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "menu_drive_v2")
data class MenuDriveV2Entity (
    @PrimaryKey val id: Long = 1,
    val groupers: List<Long>?,
    val currencyCode: String?
)
