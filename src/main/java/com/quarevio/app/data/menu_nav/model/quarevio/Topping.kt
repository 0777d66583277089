/*
 * Plain value holder: a Double price, Int quantity and Int topping id.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

data class Topping(
    val Price: Double,
    val Quantity: Int,
    val ToppingId: Int
)
