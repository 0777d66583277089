/*
 * Immutable holder of three non-null strings, with quantity kept as text.
 */
package com.quarevio.app.domain.membership.model

data class Promotion(
    val description: String,
    val urlIcon: String,
    val quantity: String
)
