/*
 * All fields are nullable, so even the success flag and code may be absent.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeGenericResponse(
    val isSuccess: Boolean?,
    val code: Int?,
    val messageTop: String?,
    val title: String?,
    val message: String?
)
