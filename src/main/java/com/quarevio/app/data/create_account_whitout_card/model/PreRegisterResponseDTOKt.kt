/*
 * Maps the pre-registration response DTO onto the domain PreRegister by copying all sixteen fields
 * one to one, keeping their nullability.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.quarevio.app.domain.create_account_without_card.model.PreRegister

/**
 * A plain field copy with no validation or defaults: success, mensaje and code pass through
 * unchanged, so any check of them happens on the returned PreRegister.
 */
fun PreRegisterResponseDTO.toDomain(): PreRegister {
    return PreRegister(
        preRegistroAfiliadoId = preRegistroAfiliadoId,
        nombres = nombres,
        correo = correo,
        ladaId = ladaId,
        celular = celular,
        contrasena = contrasena,
        aceptoTerminosYCondiciones = aceptoTerminosYCondiciones,
        aceptoRecibirComunicados = aceptoRecibirComunicados,
        codigoRecomendados = codigoRecomendados,
        tipoRegistroId = tipoRegistroId,
        idClienteAfiliado = idClienteAfiliado,
        idClienteGenerado = idClienteGenerado,
        idPais = idPais,
        success = success,
        mensaje = mensaje,
        code = code
    )
}
