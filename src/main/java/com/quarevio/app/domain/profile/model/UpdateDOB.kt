/*
 * Holds a success flag and a message that, unlike UpdateCar's, is never null.
 */
package com.quarevio.app.domain.profile.model

data class UpdateDOB(val success: Boolean, val message: String)
