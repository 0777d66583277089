/*
 * Models one venue with capitalized constructor fields, camel-case aliases for some of them, and a
 * text search matcher. Distance is the only mutable field, and because it is a data-class
 * constructor property, changing it changes equals and hashCode.
 */
package com.quarevio.app.domain.venues.models

data class Venue(
    val Available: Boolean,
    val ButtonApp: Boolean,
    val City: String,
    val CloseAt: String,
    val CodigoMoneda: String,
    val DriveId: Int,
    val DriveName: String,
    val FourSquareId: String,
    val HomeService: Boolean,
    val IdPais: Int,
    val LaneApp: Boolean,
    val Latitude: Double,
    val Longitude: Double,
    val MondayToFriday: String,
    val PerimeterDistanceMeters: Double,
    val PlanQuarevio: Boolean,
    val Private: Boolean,
    val SalesOnline: Boolean,
    val Saturday: String,
    val ShareLocation: Boolean,
    val State: String,
    val Sunday: String,
    val VenueAddress: String,
    val VenueIcon: String,
    val VenueImage: String,
    val VenueType: Double,
    val Voicebot: Boolean,
    var Distance: String?,
    val Restructure: Boolean,
    val LocationGuid: String?
) {
    /**
     * Each alias would otherwise compile to the same JVM getter as its capitalized field
     * (getAvailable for both), so JvmName gives it a distinct name.
     */
    @get:JvmName("getAvailableValue") val available: Boolean get() = Available
    @get:JvmName("getPrivateValue") val `private`: Boolean get() = Private
    @get:JvmName("getLaneAppValue") val laneApp: Boolean get() = LaneApp
    @get:JvmName("getLatitudeValue") val latitude: Double get() = Latitude
    @get:JvmName("getLongitudeValue") val longitude: Double get() = Longitude
    @get:JvmName("getDriveIdValue") val driveId: Int get() = DriveId
    @get:JvmName("getDriveNameValue") val driveName: String get() = DriveName
    @get:JvmName("getVenueAddressValue") val venueAddress: String get() = VenueAddress
    @get:JvmName("getVenueImageValue") val venueImage: String get() = VenueImage
    @get:JvmName("getCloseAtValue") val closeAt: String get() = CloseAt
    @get:JvmName("getMondayToFridayValue") val mondayToFriday: String get() = MondayToFriday
    @get:JvmName("getSaturdayValue") val saturday: String get() = Saturday
    @get:JvmName("getSundayValue") val sunday: String get() = Sunday
    @get:JvmName("getLocationGuidValue") val locationGuid: String? get() = LocationGuid
    /**
     * Reads and writes the same Distance field, so an update through either name is seen through
     * both.
     */
    var distance: String?
        @JvmName("getDistanceValue") get() = Distance
        @JvmName("setDistanceValue") set(value) { Distance = value }

    fun matchSearchQuery(query: String): Boolean {
        // Five candidates: name and address joined with and without a space, then city, state and
        // both initials, such as "N A" for DriveName "Norte" and VenueAddress "Av 5".
        val combinations = listOf(
            "$DriveName$VenueAddress",
            "$DriveName $VenueAddress",
            City,
            State,
            "${DriveName.first()} ${VenueAddress.first()}"
        )
        // This is a case-insensitive substring test, so an empty query matches every venue, and an
        // empty DriveName or VenueAddress makes first() throw.
        return combinations.any { it.contains(query, ignoreCase = true) }
    }
}
