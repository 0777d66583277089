/*
 * Two-field result: a required Success flag and a required, non-null Message string.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDOBDTO(
    @Json(name = "Success")
    val success:Boolean,
    @Json(name = "Message")
    val message: String
)
