/*
 * Holds an address record read from or written to JSON with Moshi. All fourteen fields are
 * nullable, so an absent or null key leaves the field null instead of failing.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddresseDTO(
    @Json(name = "AddressId")
    val addressId: Int?,
    @Json(name = "AddressName")
    val addressName: String?,
    @Json(name = "BetweenStreets")
    val betweenStreets: String?,
    @Json(name = "City")
    val city: String?,
    @Json(name = "Country")
    val country: String?,
    @Json(name = "FullAddress")
    val fullAddress: String?,
    @Json(name = "Id")
    val id: Int?,
    @Json(name = "MainAddress")
    val mainAddress: Boolean?,
    @Json(name = "MainStreet")
    val mainStreet: String?,
    @Json(name = "Number")
    val number: String?,
    @Json(name = "State")
    val state: String?,
    @Json(name = "Status")
    val status: Boolean?,
    @Json(name = "Suburd")
    val suburd: String?,
    @Json(name = "ZipCode")
    val zipCode: String?
)
