/*
 * Holds one profile record as an immutable value.
 */
package com.quarevio.app.domain.profile.model

/**
 * Only clientId is non-null, so callers must handle every other field being absent, including the
 * nested gender, car and image.
 */
data class ProfileData(
    val clientId: Int,
    val loyaltyAccount: String?,
    val customerName: String?,
    val name: String?,
    val lastName: String?,
    val birthDate: String?,
    val email: String?,
    val phone: String?,
    val occupation: String?,
    val gender: Gender?,
    val colorCar: ColorCar?,
    val typeCar: TypeCar?,
    val profileImage: ProfileImage?
)
