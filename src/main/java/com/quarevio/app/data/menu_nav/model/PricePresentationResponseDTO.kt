package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representación de los Precios de las presentaciones.
 */
@JsonClass(generateAdapter = true)
data class PricePresentationResponseDTO(
    @Json(name = "PresentationId")
    val presentationId: Long,
    @Json(name = "Price")
    val price: Double,
)
