/*
 * Describes the customer record that a JSON response is decoded into with Moshi, mapping each JSON
 * key to a Kotlin property through its @Json name. The key names mix Spanish and English and
 * differ in case, so each property's name must match its key exactly as written. The record
 * contains balances, flags that switch features on or off, loyalty level data and identifiers.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi generates this class's adapter. A non-null property with no default
 * that is missing or null in the JSON fails decoding. The two Show flags become false when their
 * keys are absent. The Any? fields receive Moshi's generic values, such as maps, lists, strings,
 * doubles or booleans.
 */
@JsonClass(generateAdapter = true)
data class CustomerResponseDTO(
    @Json(name = "Activo") val activo: Boolean,
    @Json(name = "AuthorizeToOrder") val authorizeToOrder: Boolean,
    @Json(name = "CodigoMoneda") val codigoMoneda: String,
    @Json(name = "CompartirUbicacionActivo") val compartirUbicacionActivo: Boolean,
    @Json(name = "NorvariaActivo") val norvariaActivo: Boolean,
    @Json(name = "FechaNacimiento") val fechaNacimiento: String,
    @Json(name = "HasMembership") val hasMembership: Boolean,
    @Json(name = "IdPais") val idPais: Int,
    @Json(name = "KeyStore") val keyStore: String?,
    @Json(name = "LoyaltyAccountLevel") val loyaltyAccountLevel: LoyaltyAccountLevelDTO,
    @Json(name = "MembresiaActivo") val membresiaActivo: Boolean,
    @Json(name = "NIP") val nip: String,
    @Json(name = "Nombre") val nombre: String,
    @Json(name = "PlanesActivo") val planesActivo: Boolean,
    @Json(name = "QRCodeActivo") val qrCodeActivo: Boolean,
    @Json(name = "QRInformation") val qrInformation: Any?,
    @Json(name = "RecomendadosActivo") val recomendadosActivo: Boolean,
    @Json(name = "SaldoMonedero") val saldoMonedero: Double,
    @Json(name = "SaldoPrepago") val saldoPrepago: Double,
    @Json(name = "SaldoMonederoConvertido") val saldoMonederoConvertido: Double?,
    @Json(name = "SaldoPrepagoConvertido") val saldoPrepagoConvertido: Double?,
    @Json(name = "CodigoMonedaConvertido") val codigoMonedaConvertido: String?,
    @Json(name = "TipoCuentaLealtad") val tipoCuentaLealtad: String,
    @Json(name = "TokenEncode") val tokenEncode: Any?,
    @Json(name = "VoicebotActivo") val voicebotActivo: Boolean,
    @Json(name = "idCliente") val idCliente: Int,
    @Json(name = "idCuentaLealtad") val idCuentaLealtad: Long,
    @Json(name = "idTipoIntelicard") val idTipoIntelicard: Int,
    @Json(name = "ShowMemberships") val showMemberships: Boolean = false,
    @Json(name = "ShowSuscriptions") val showSuscriptions: Boolean = false


    )
