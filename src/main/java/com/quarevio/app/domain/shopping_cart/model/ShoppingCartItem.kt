package com.quarevio.app.domain.shopping_cart.model

/**
 * Representa un ARTÍCULO individual dentro del resumen del carrito.
 */
data class ShoppingCartItem(
    val itemId: Int?,
    val articleId: Long,
    val articleName: String?,
    val urlImage: String?,
    val presentationId: Long,
    val presentationName: String?,
    val description: String?,
    val price: Double,
    val totalPrice: Double,
    val quantity: Int,
    val isCombo: Boolean,
    val comboId: Long?,
    val modifiersOneRow: String = "",
    val modifiersDetails: List<ModifierDetailShoppingCart>?,

    val toppingsOneRowList: List<String> = listOf(),
    val toppings: List<ToppingShoppingCart>?
)
