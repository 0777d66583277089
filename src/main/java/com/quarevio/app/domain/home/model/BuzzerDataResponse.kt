/*
 * Holds a nullable status code and message, both passed explicitly.
 */
package com.quarevio.app.domain.home.model

data class BuzzerDataResponse(
    val status: Int?,
    val message: String?
)
