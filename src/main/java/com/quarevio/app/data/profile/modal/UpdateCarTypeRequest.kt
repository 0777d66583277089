/*
 * Wraps one integer, idTipoAuto; no Json annotation renames it.
 */
package com.quarevio.app.data.profile.modal

data class UpdateCarTypeRequest(
    val idTipoAuto: Int
)
