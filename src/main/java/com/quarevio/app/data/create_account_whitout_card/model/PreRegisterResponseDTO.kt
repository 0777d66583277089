package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every non-null property must appear in the JSON with a non-null value. Only CodigoRecomendados,
 * IdClienteAfiliado and IdClienteGenerado may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class PreRegisterResponseDTO(
    @Json(name = "PreRegistroAfiliadoId") val preRegistroAfiliadoId: Int,
    @Json(name = "Nombres") val nombres: String,
    @Json(name = "Correo") val correo: String,
    @Json(name = "LadaId") val ladaId: Int,
    @Json(name = "Celular") val celular: String,
    @Json(name = "Contrasena") val contrasena: String,
    @Json(name = "AceptoTerminosYCondiciones") val aceptoTerminosYCondiciones: Boolean,
    @Json(name = "AceptoRecibirComunicados") val aceptoRecibirComunicados: Boolean,
    @Json(name = "CodigoRecomendados") val codigoRecomendados: String?,
    @Json(name = "TipoRegistroId") val tipoRegistroId: Int,
    @Json(name = "IdClienteAfiliado") val idClienteAfiliado: Int?,
    @Json(name = "IdClienteGenerado") val idClienteGenerado: Int?,
    @Json(name = "idPais") val idPais: Int,
    @Json(name = "Success") val success: Boolean,
    @Json(name = "Mensaje") val mensaje: String,
    @Json(name = "Code") val code: Int
)
