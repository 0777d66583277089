/*
 * Holds an update outcome whose success and code must be present and non-null; message, title and
 * imageUrl may be null.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateResponseDTO(
  @Json(name = "Success") val success: Boolean,
  @Json(name = "Code") val code: Int,
  @Json(name = "Message") val message: String?,
  @Json(name = "Title") val title: String?,
  @Json(name = "ImageUrl") val imageUrl: String?,
)
