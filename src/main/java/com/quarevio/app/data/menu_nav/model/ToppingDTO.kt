/*
 * Holds the network shape of a topping. Every field is nullable, so a missing JSON key yields null
 * instead of a parse failure, and any mapping code must handle that null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToppingDTO(
    @Json(name = "RecetaId")
    val recetaId: Int?,
    @Json(name = "ArticuloInventarioId")
    val articuloInventarioId: Int?,
    @Json(name = "NombreCorto")
    val nombreCorto: String?,
    @Json(name = "Cantidad")
    val cantidad: Int?,
    @Json(name = "CantidadMax")
    val cantidadMax: Int?
)
