/*
 * Pairs optional message text with a non-null delivery flag.
 */
package com.quarevio.app.domain.shopping_cart.model

data class MessageV2(
    val text: String?,
    val delivery: Boolean
)
