/*
 * Holds a pre-registration record together with the response's success flag, message and code. The
 * referral code and both client ids are nullable, so callers must handle their absence.
 */
package com.quarevio.app.domain.create_account_without_card.model

data class PreRegister(
    val preRegistroAfiliadoId: Int,
    val nombres: String,
    val correo: String,
    val ladaId: Int,
    val celular: String,
    val contrasena: String,
    val aceptoTerminosYCondiciones: Boolean,
    val aceptoRecibirComunicados: Boolean,
    val codigoRecomendados: String?,
    val tipoRegistroId: Int,
    val idClienteAfiliado: Int?,
    val idClienteGenerado: Int?,
    val idPais: Int,
    val success: Boolean, val mensaje: String, val code: Int
)
