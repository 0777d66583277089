package com.quarevio.app.data.menu.model

import com.squareup.moshi.Json

/**
 * ## @Description: DTO (Data Transfer Object) para representar un bundler desde el backend.
 *
 * ## @Usage:
 *- Utilizado para transferir datos de bundlers desde la API del backend.
 */
data class BundlerDTO(
    @Json(name = "IdBundler") val idBundler : Int,
    @Json(name = "Name") val name : String,
    @Json(name = "Description") val description : String,
    @Json(name = "Image") val image : String
)
