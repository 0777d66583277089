/*
 * Holds a car type's id, label and image, all non-null.
 */
package com.quarevio.app.domain.profile.model

data class TypeCar(
    val id: Int,
    val type: String,
    val image: String
)
