/*
 * Immutable value with a nullable delivery flag and nullable text fields.
 */
package com.quarevio.app.domain.shopping_cart.model

data class Message(
    val delivery: Boolean?,
    val floorNumber: String?,
    val localNumber: String?,
    val message: String?,
    val placeName: String?
)
