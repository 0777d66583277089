/*
 * Groups profile images into two lists, under the InitialImages and QuarevioPlusImages JSON keys.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json

data class ProfileImageResponseDTO(
    @Json(name = "InitialImages") val initialImages: List<ProfileImageDTO>,
    @Json(name = "QuarevioPlusImages") val quarevioPlusImages: List<ProfileImageDTO>,
)
