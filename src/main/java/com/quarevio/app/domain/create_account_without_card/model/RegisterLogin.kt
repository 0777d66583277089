/*
 * Holds the ids, token, start time and active flag that registerLogin returns.
 */
package com.quarevio.app.domain.create_account_without_card.model

data class RegisterLogin(
    val idDevice: Int,
    val idCliente: Int,
    val token: String,
    val startTime: String,
    val activo: Boolean
)
