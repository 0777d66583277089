/*
 * Copies a venues response DTO into a VenueEntity through an extension function, whose Java
 * callers see it in the class named by the file annotation.
 */
@file:JvmName("VenuesResponseDTOKt")

package com.quarevio.app.data.venues.model

import com.quarevio.app.data.venues.entity.VenueEntity

fun VenuesResponseDTO.toEntity(): VenueEntity {
    // The arguments are positional, so their order must follow VenueEntity's constructor; DriveId
    // goes first here, though the DTO declares it sixth.
    return VenueEntity(
        this.DriveId,
        this.Available,
        this.ButtonApp,
        this.City,
        this.CloseAt,
        this.CodigoMoneda,
        this.DriveName,
        this.FourSquareId,
        this.HomeService,
        this.IdPais,
        this.LaneApp,
        this.Latitude,
        this.Longitude,
        this.MondayToFriday,
        this.PerimeterDistanceMeters,
        this.PlanQuarevio,
        this.Private,
        this.SalesOnline,
        this.Saturday,
        this.ShareLocation,
        this.State,
        this.Sunday,
        this.VenueAddress,
        this.VenueIcon,
        this.VenueImage,
        this.VenueType,
        this.Voicebot,
        this.Restructure,
        this.LocationGuid
    )
}
