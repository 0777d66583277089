package com.quarevio.app.data.venues.model

/**
 * Holds one venue as received. Every field is non-null except LocationGuid, which may be absent.
 * The opening hours (CloseAt, MondayToFriday, Saturday, Sunday) stay plain strings and are not
 * parsed here. VenueType is a Double even though it reads as a type code. The property names keep
 * their capitalized form.
 */
data class VenuesResponseDTO(
    val Available: Boolean,            // locales disponibles
    val ButtonApp: Boolean,
    val City: String,                  // ciudad
    val CloseAt: String,               // Cierra a las
    val CodigoMoneda: String,          // codigo de moneda
    val DriveId: Int,                  // drive id
    val DriveName: String,             // Nombre de la tienda
    val FourSquareId: String,          // FourSquare id
    val HomeService: Boolean,          // Local con servicio a domicilio
    val IdPais: Int,                   // id de pais
    val LaneApp: Boolean,
    val Latitude: Double,              // latitud
    val Longitude: Double,             // longitud
    val MondayToFriday: String,        // horario de lunes a viernes
    val PerimeterDistanceMeters: Double, // Perimetro de distancia en metros
    val PlanQuarevio: Boolean,         // Local con plan Quarevio
    val Private: Boolean,              // Tienda Privada
    val SalesOnline: Boolean,          // Local con venta en linea
    val Saturday: String,              // horario sabados
    val ShareLocation: Boolean,
    val State: String,                 // estado
    val Sunday: String,                // horario domingos
    val VenueAddress: String,          // direccion del local
    val VenueIcon: String,             // icono del local
    val VenueImage: String,            // Imagen del local
    val VenueType: Double,             // tipo de tienda del local
    val Voicebot: Boolean,             // Local con voicebot
    val Restructure: Boolean,             // Local restructurado
    val LocationGuid: String?          // GUID de ubicacion
)
