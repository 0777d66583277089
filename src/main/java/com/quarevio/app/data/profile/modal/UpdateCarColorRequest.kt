/*
 * Wraps one integer, idColorAuto; no Json annotation renames it.
 */
package com.quarevio.app.data.profile.modal

data class UpdateCarColorRequest(
    val idColorAuto: Int
)
