/*
 * Converts a cached venue row into the domain Venue by copying each column into the field of the
 * same name; Java code calls it as a static method on VenueEntityKt.
 */
@file:JvmName("VenueEntityKt")

package com.quarevio.app.data.venues.entity

import com.quarevio.app.domain.venues.models.Venue

/**
 * The bare null fills the Venue parameter right after Voicebot, which has no column behind it;
 * Kotlin accepts it unnamed only while it stays in that slot.
 */
fun VenueEntity.toDomain(): Venue =
    Venue(
        Available = Available,
        ButtonApp = ButtonApp,
        City = City,
        CloseAt = CloseAt,
        CodigoMoneda = CodigoMoneda,
        DriveId = DriveId,
        DriveName = DriveName,
        FourSquareId = FourSquareId,
        HomeService = HomeService,
        IdPais = IdPais,
        LaneApp = LaneApp,
        Latitude = Latitude,
        Longitude = Longitude,
        MondayToFriday = MondayToFriday,
        PerimeterDistanceMeters = PerimeterDistanceMeters,
        PlanQuarevio = PlanQuarevio,
        Private = Private,
        SalesOnline = SalesOnline,
        Saturday = Saturday,
        ShareLocation = ShareLocation,
        State = State,
        Sunday = Sunday,
        VenueAddress = VenueAddress,
        VenueIcon = VenueIcon,
        VenueImage = VenueImage,
        VenueType = VenueType,
        Voicebot = Voicebot,
        null,
        LocationGuid = LocationGuid,
        Restructure = Restructure
    )
