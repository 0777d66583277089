/*
 * Holds one milk option as it is read from JSON; every field is nullable, so missing or null keys
 * are read as null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MilkDTO(
    @Json(name = "TipoLecheId")
    val tipoLecheId: Int?,
    @Json(name = "Descripcion")
    val description: String?,
    @Json(name = "UrlImagen")
    val urlImagen: String?,
    @Json(name = "Price")
    val price: Float?,
)
