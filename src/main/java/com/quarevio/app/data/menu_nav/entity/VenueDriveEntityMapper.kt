package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.VenueDrive

/**
 * Extension de dominio — se define en la CAPA DE DATOS, no en domain.
 */
fun VenueDriveEntity.toDomain(): VenueDrive = VenueDrive(
    available             = available,
    buttonApp             = buttonApp,
    city                  = city,
    closeAt               = closeAt,
    codigoMoneda          = codigoMoneda,
    driveId               = driveId,
    driveName             = driveName,
    fourSquareId          = fourSquareId,
    homeService           = homeService,
    idPais                = idPais,
    laneApp               = laneApp,
    latitude              = latitude,
    longitude             = longitude,
    mondayToFriday        = mondayToFriday,
    perimeterDistanceMeters = perimeterDistanceMeters,
    planQuarevio          = planQuarevio,
    `private`             = privateh,
    salesOnline           = salesOnline,
    saturday              = saturday,
    shareLocation         = shareLocation,
    state                 = state,
    sunday                = sunday,
    venueAddress          = venueAddress,
    venueIcon             = venueIcon,
    venueImage            = venueImage,
    venueType             = venueType,
    voicebot              = voicebot,
    restructure           = restructure,
    locationGuid          = locationGuid
)
