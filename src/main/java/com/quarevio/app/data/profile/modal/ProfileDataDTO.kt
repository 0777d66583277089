/*
 * Holds a customer's profile as read from JSON, nesting the gender, car color, car type and
 * profile image objects. Only the client id and loyalty account are non-nullable; every other
 * field may be null or absent.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileDataDTO(
    @Json(name = "idClient") val clientId: Int,
    @Json(name = "LoyaltyAccount") val loyaltyAccount: Long,
    @Json(name = "CustomerName") val customerName: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "BirthDate") val birthDate: String?,
    @Json(name = "Email") val email: String?,
    @Json(name = "Phone") val phone: String?,
    @Json(name = "Occupation") val occupation: String?,
    @Json(name = "Gender") val gender: GenderDTO?,
    @Json(name = "ColorCar") val colorCar: ColorCardDTO?,
    @Json(name = "TypeCar") val typeCar: TypeCarDTO?,
    @Json(name = "ProfileImage") val profileImage: ProfileImageDTO?
)
