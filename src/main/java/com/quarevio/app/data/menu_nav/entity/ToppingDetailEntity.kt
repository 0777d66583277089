/*
 * Room row, also read from JSON through Moshi, holding the maximum, free maximum and amount for a
 * topping under one presentation size and modifier detail.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity

import com.squareup.moshi.Json

/**
 * The three ids form a composite key, so a repeated combination names the same row. Maximum and
 * maximumFree are Doubles, so they can hold fractional limits.
 */
@Entity(tableName = "topping_detail", primaryKeys = ["presentationSizeId", "presentationToppingId", "modifierDetailId"])
data class ToppingDetailEntity(
    @Json(name = "presentationSizeId")
    val presentationSizeId: Long,

    @Json(name = "presentationToppingId")
    val presentationToppingId: Long,

    @Json(name = "modifierDetailId")
    val modifierDetailId: Long,

    @Json(name = "maximum")
    val maximum: Double,

    @Json(name = "maximumFree")
    val maximumFree: Double,

    @Json(name = "amount")
    val amount: Double,

    @Json(name = "guid")
    val guid: String?,

    @Json(name = "position")
    val position: Int?
)
