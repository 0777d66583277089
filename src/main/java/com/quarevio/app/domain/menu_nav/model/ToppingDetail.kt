/*
 * Describes a topping option for a presentation size and converts it into the cart's
 * ToppingShoppingCart form through an extension function.
 */
package com.quarevio.app.domain.menu_nav.model

import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart

data class ToppingDetail(
    val presentationSizeId: Long,
    val presentationToppingId: Long,
    val modifierDetailId: Long?,
    val description: String?,
    val operationDescription: String?,
    val maximum: Double,
    val maximumFree: Double,
    val quantity: Int,
    val amount: Int,
    val guid: String?,
    val position: Int?,
    val price: Double?
)

/**
 * Passes six fields positionally and turns a null price into 0.0, so a topping with no price and
 * quantity 2 becomes a cart topping priced 0.0 with quantity 2.
 */
fun ToppingDetail.toShoppingCartFormat(): ToppingShoppingCart =
    ToppingShoppingCart(
        presentationToppingId,
        description,
        operationDescription,
        price ?: 0.0,
        quantity,
        maximumFree
    )
