/*
 * Holds the thirteen values sent to or read from a JSON object, each bound by its @Json name to a
 * case-sensitive key such as "Nombres" or the lower-case "idPais". Moshi turns it to and from JSON
 * through PreRegisterRequestDTOJsonAdapter.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds the adapter class named after this type. All properties
 * are non-null and have no defaults, so every key must be present when reading.
 */
@JsonClass(generateAdapter = true)
data class PreRegisterRequestDTO(@Json(name = "Nombres") val nombres: String, @Json(name = "Apellidos") val apellidos: String, @Json(name = "FechaNacimiento") val fechaNacimiento: String, @Json(name = "Correo") val correo: String, @Json(name = "LadaId") val ladaId: Int, @Json(name = "Celular") val celular: String, @Json(name = "Contrasena") val contrasena: String, @Json(name = "AceptoTerminosYCondiciones") val aceptoTerminosYCondiciones: Boolean, @Json(name = "AceptoRecibirComunicados") val aceptoRecibirComunicados: Boolean, @Json(name = "CodigoRecomendados") val codigoRecomendados: String, @Json(name = "TipoRegistroId") val tipoRegistroId: Int, @Json(name = "idPais") val idPais: Int, @Json(name = "DeviceId") val deviceId: String)
