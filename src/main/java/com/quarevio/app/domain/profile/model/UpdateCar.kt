/*
 * Holds a success flag and numeric code, plus nullable message, title and image URL.
 */
package com.quarevio.app.domain.profile.model

data class UpdateCar(val success: Boolean, val code: Int, val message: String?, val title: String?, val imageUrl: String?)
