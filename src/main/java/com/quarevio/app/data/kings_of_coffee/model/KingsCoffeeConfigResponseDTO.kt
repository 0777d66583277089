/*
 * Holds the configuration response: subscription and availability flags, the year, terms and
 * privacy URLs, a contact message and several phone and URL strings, with PascalCase JSON keys
 * mapped through @Json. No property is nullable or has a default, so Moshi decoding fails when any
 * key is missing or null.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KingsCoffeeConfigResponseDTO(
    @Json(name = "Subscribed") val subscribed: Boolean,
    @Json(name = "Available") val available: Boolean,
    @Json(name = "Year") val year: String,
    @Json(name = "UrlTermsAndConditions") val urlTermsAndConditions: String,
    @Json(name = "UrlPrivacy") val urlPrivacy: String,
    @Json(name = "ContactMessage") val contactMessage: String,
    @Json(name = "CellphoneCDS") val cellphoneCDS: String,
    @Json(name = "PhoneNumberCDS") val phoneNumberCDS: String,
    @Json(name = "PhoneNumberOchoCDS") val phoneNumberOchoCDS: String,
    @Json(name = "UrlBases") val urlBases: String,
    @Json(name = "AvailableRoyalty") val availableRoyalty: Boolean,
    @Json(name = "UrlBasesRoyalty") val urlBasesRoyalty: String,
)
