/*
 * Holds one modifier detail id and its price, read from PascalCase JSON names by a generated Moshi
 * adapter.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifierDetailShoppingCartDTO(
    @Json(name = "ModifierDetailId")val modifierDetailId: Long,
    @Json(name = "Price")val price: Double
)
