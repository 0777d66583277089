/*
 * Holds one venue's details as an immutable value: coordinates, schedule strings, address and
 * image text, and many Boolean flags. Every field is nullable, so readers must handle absent data.
 */
package com.quarevio.app.domain.menu_nav.model

/**
 * The backticks around private let that modifier word serve as a property name; being a data
 * class, it gets equality, copy and destructuring over every field.
 */
data class VenueDrive(
    val available: Boolean?,
    val buttonApp: Boolean?,
    val city: String?,
    val closeAt: String?,
    val codigoMoneda: String?,
    val driveId: Int?,
    val driveName: String?,
    val fourSquareId: String?,
    val homeService: Boolean?,
    val idPais: Int?,
    val laneApp: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val mondayToFriday: String?,
    val perimeterDistanceMeters: Double?,
    val planQuarevio: Boolean?,
    val `private`: Boolean?,
    val salesOnline: Boolean?,
    val saturday: String?,
    val shareLocation: Boolean?,
    val state: String?,
    val sunday: String?,
    val venueAddress: String?,
    val venueIcon: String?,
    val venueImage: String?,
    val venueType: Double?,
    val voicebot: Boolean?,
    val restructure: Boolean?,
    val locationGuid: String?
)
