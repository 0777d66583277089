/*
 * Room table row for a grouper, keyed by grouperId; every other column may be null.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "grouper")
data class GrouperEntity (
    @PrimaryKey val grouperId: Long,
    val grouperGuid:String?,
    val description:String?,
    val image:String?,
    val imageBackground:String?,
    val grouperParent:Long?,
    val position: Int?
)
