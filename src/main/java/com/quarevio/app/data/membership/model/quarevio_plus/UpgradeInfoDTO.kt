/*
 * Holds the membership upgrade payload as Moshi reads it; every field is nullable, so an absent or
 * null key yields null.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpgradeInfoDTO(
    @Json(name = "ButtonTextUpgrade")
    val buttonTextUpgrade: String?,
    @Json(name = "CurrentMembership")
    val currentMembership: String?,
    @Json(name = "MessageUpgrade")
    val messageUpgrade: String?,
    @Json(name = "NextMembreships")
    val nextMembreships: List<NextMembreshipDTO>?
)
