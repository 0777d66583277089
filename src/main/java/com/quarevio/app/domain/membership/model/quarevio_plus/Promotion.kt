/*
 * Holds one promotion entry of a NextMembreship, made of three nullable strings.
 */
package com.quarevio.app.domain.membership.model.quarevio_plus

data class Promotion(
    val description: String?,
    val quantity: String?,
    val urlIcon: String?
)
