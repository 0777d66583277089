/*
 * Moshi model for an area code entry, mapping JSON keys LadaId, Codigo, Pais and CountryFlag onto
 * Kotlin names.
 */
package com.quarevio.app.data.login.model

import com.squareup.moshi.Json

data class AreaCodeDTO (
    @Json(name = "LadaId")
    val id: Int,
    @Json(name = "Codigo")
    val areaCode: String,
    @Json(name = "Pais")
    val country: String,
    @Json(name = "CountryFlag")
    val countryFlag: String
)
