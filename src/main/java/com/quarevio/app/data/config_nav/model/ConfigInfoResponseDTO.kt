/*
 * Holds the support-contact reply as received, mapping each capitalized JSON key to a camelCase
 * property.
 */
package com.quarevio.app.data.config_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi looks up ConfigInfoResponseDTOJsonAdapter for this type
 * instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class ConfigInfoResponseDTO(
    @Json(name = "CellphoneCDS")
    val cellphoneCDS: String,
    @Json(name = "Email")
    val email: String,
    @Json(name = "PhoneNumberCDS")
    val phoneNumberCDS: String,
    @Json(name = "PhoneNumberOchoCDS")
    val phoneNumberOchoCDS: String,
    @Json(name = "SupportInfoId")
    val supportInfoId: Int,
    @Json(name = "Website")
    val website: String
)
