/*
 * Holds one shopping cart's state as an immutable value: branch identifier, items, promotions,
 * monetary totals, order timing, device and push tokens, and delivery and tracking flags.
 */
package com.quarevio.app.domain.shopping_cart.model

/**
 * As a data class, its equality, hashCode and copy use every constructor property; only promotions
 * (empty list), timeLocation and msjSuscriptionDeleted (null) have defaults, so callers must pass
 * all other fields.
 */
data class ShoppingCart(
    val guidSucursal: String,
    val billingCode: Long?,
    val items: List<ShoppingCartItem>,
    val promotions: List<Promotion> = listOf(),
    val orderTime: String,
    val timePickUp: Int,
    val deviceToken: String,
    val intellicardId: Long,
    val amount: Double,
    val amountNoTax: Double,
    val promoAmount: Double,
    val walletAmount: Double,
    val prepaidAmount: Double,
    val availableTimeToPrepareOrder: String,
    val message: MessageV2,
    val suggestedProduct: List<Any>?,
    val tracking: Boolean,
    val pushToken: String,
    val orderStatusId: Int,
    val originId: Int,
    val shareLocation: Boolean,
    val voicebot: Boolean,
    val orderOneLine: String,
    val success: Boolean,
    val timeLocation: Any? = null,
    val msjSuscriptionDeleted: Any? = null,
    val deliveryType: Int,
    val tax: Double,
    val priceWithoutTax: Boolean,
    val currencyCode: String?,
    val convertionMessage: String?
)
