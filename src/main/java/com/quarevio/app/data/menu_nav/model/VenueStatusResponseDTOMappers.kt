/*
 * Copies a decoded VenueStatusResponseDTO into the domain model and into the stored entity, field
 * by field, using the same property names.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.VenueStatusEntity
import com.quarevio.app.domain.menu_nav.model.VenueStatus

/**
 * Passes every value as is, nulls included, with no defaults or conversion. Named arguments keep
 * each pairing correct even if the constructor's parameter order changes, but a property added to
 * the DTO must be added here by hand.
 */
fun VenueStatusResponseDTO.toDomain() = VenueStatus(
    available = this.available,
    buttonApp = this.buttonApp,
    city = this.city,
    closeAt = this.closeAt,
    codigoMoneda = this.codigoMoneda,
    driveId = this.driveId,
    driveName = this.driveName,
    fourSquareId = this.fourSquareId,
    homeService = this.homeService,
    idPais = this.idPais,
    laneApp = this.laneApp,
    latitude = this.latitude,
    longitude = this.longitude,
    mondayToFriday = this.mondayToFriday,
    perimeterDistanceMeters = this.perimeterDistanceMeters,
    planQuarevio = this.planQuarevio,
    privateh = this.privateh,
    salesOnline = this.salesOnline,
    saturday = this.saturday,
    shareLocation = this.shareLocation,
    state = this.state,
    sunday = this.sunday,
    venueAddress = this.venueAddress,
    venueIcon = this.venueIcon,
    venueImage = this.venueImage,
    venueType = this.venueType,
    voicebot = this.voicebot
)

fun VenueStatusResponseDTO.toEntity() = VenueStatusEntity(
    available = this.available,
    buttonApp = this.buttonApp,
    city = this.city,
    closeAt = this.closeAt,
    codigoMoneda = this.codigoMoneda,
    driveId = this.driveId,
    driveName = this.driveName,
    fourSquareId = this.fourSquareId,
    homeService = this.homeService,
    idPais = this.idPais,
    laneApp = this.laneApp,
    latitude = this.latitude,
    longitude = this.longitude,
    mondayToFriday = this.mondayToFriday,
    perimeterDistanceMeters = this.perimeterDistanceMeters,
    planQuarevio = this.planQuarevio,
    privateh = this.privateh,
    salesOnline = this.salesOnline,
    saturday = this.saturday,
    shareLocation = this.shareLocation,
    state = this.state,
    sunday = this.sunday,
    venueAddress = this.venueAddress,
    venueIcon = this.venueIcon,
    venueImage = this.venueImage,
    venueType = this.venueType,
    voicebot = this.voicebot
)
