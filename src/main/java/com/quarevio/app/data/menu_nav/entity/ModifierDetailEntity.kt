/*
 * Room row for table modifier_detail_v2: one detail entry keyed by modifierDetailId, with
 * modifierId indexed so a modifier's details can be queried without a full table scan.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "modifier_detail_v2",
    indices = [
        Index(value = ["modifierId"])
    ]
)
data class ModifierDetailEntity(
    @PrimaryKey
    val modifierDetailId:        Long,
    val modifierDetailGuid:      String?,
    val position:                Int?,
    val modifierId:              Long,
    val description:             String?,
    val operationDescription:    String?,
    val image:                   String?
)
