/*
 * Holds one cart line as it appears in JSON, with each property bound to a capitalized key; the
 * first six properties are required non-null values, while the combo id and both nested lists may
 * be null.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingCartItemDTO(
    @param:Json(name = "ArticleId")
    val articleId: Long,
    @param:Json(name = "PresentationId")
    val presentationId: Long,
    @param:Json(name = "Quantity")
    val quantity: Int,
    @param:Json(name = "Price")
    val price: Double,
    @param:Json(name = "TotalPrice")
    val totalPrice: Double,
    @param:Json(name = "IsCombo")
    val isCombo: Boolean,
    @param:Json(name = "ComboId")
    val comboId: Long?,
    @param:Json(name = "ModifiersDetails")
    val modifiersDetails: List<ModifierDetailShoppingCartDTO>?,
    @param:Json(name = "Toppings")
    val toppings: List<ToppingShoppingCartDTO>?
)
