/*
 * Room row for table versionv2; a null versionId lets Room assign the key on insert.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "versionv2")
data class VersionAppEntityV2 (
     @PrimaryKey(autoGenerate = true) val versionId: Long? = null,
     val version: Long?
)
