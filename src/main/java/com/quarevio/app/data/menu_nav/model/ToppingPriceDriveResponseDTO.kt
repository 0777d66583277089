/*
 * Holds one topping price item from the response, where both the inventory item id and the price
 * may be null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToppingPriceDriveResponseDTO(
  @param:Json(name = "InventoryItemId")
  val inventoryItemId: Int?,
  @param:Json(name = "Price")
  val price: Double?,
)
