/*
 * Wraps one nullable string read from the KeyStore JSON key.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyStoreDTO(
    @Json(name = "KeyStore") val keyStore: String?
)
