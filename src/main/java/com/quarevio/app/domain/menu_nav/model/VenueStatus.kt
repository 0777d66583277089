/*
 * Holds one venue's location, opening-hour text, feature flags and media as an immutable value,
 * with every property nullable so any of them may be absent.
 */
package com.quarevio.app.domain.menu_nav.model

/**
 * No property has a default, so each constructor call must pass every argument, even if only null;
 * equality, hashing and copy() compare or copy all properties.
 */
data class VenueStatus(
  val driveId: Int?,
  val available: Boolean?,
  val buttonApp: Boolean?,
  val city: String?,
  val closeAt: String?,
  val codigoMoneda: String?,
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
  val privateh: Boolean?,
  val salesOnline: Boolean?,
  val saturday: String?,
  val shareLocation: Boolean?,
  val state: String?,
  val sunday: String?,
  val venueAddress: String?,
  val venueIcon: String?,
  val venueImage: String?,
  val venueType: Double?,
  val voicebot: Boolean?
)
