/*
 * Gift-order outcome: success flag and code, with title, message and image.
 */
package com.quarevio.app.domain.plan_americano.model

data class CreateOrderGift(
    val code: Int,
    val imageUrl: String,
    val message: String,
    val success: Boolean,
    val title: String
)
