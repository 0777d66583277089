/*
 * Room row holding one app version number; versionId is generated on insert.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "version")
data class VersionAppEntity(
    @PrimaryKey(autoGenerate = true) val versionId: Long? = null,
    val version: Long?
)
