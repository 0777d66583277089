/*
 * Pairs a nullable recipe id with a nullable price, so either may be absent.
 */
package com.quarevio.app.domain.menu_nav.model

data class PriceListDrive (
    val recipeId: Int?,
    val price: Double?
)
