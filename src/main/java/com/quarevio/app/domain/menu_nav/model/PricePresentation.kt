/*
 * Pairs a non-null presentation id with a non-null Double price.
 */
package com.quarevio.app.domain.menu_nav.model

data class PricePresentation (
    val presentationId: Long,
    val price: Double
)
