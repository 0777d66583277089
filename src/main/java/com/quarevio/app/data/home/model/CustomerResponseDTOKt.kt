/*
 * Maps the customer response to the domain Customer and provides a currency-code filter.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Customer

/**
 * Keeps only MXN or USD unchanged; any other code becomes an empty string.
 */
fun String.toSymbol(): String = if (this == "MXN") "MXN" else if (this == "USD") "USD" else ""

fun CustomerResponseDTO.toDomain() = Customer(activo,
    authorizeToOrder,
    codigoMoneda,
    compartirUbicacionActivo,
    norvariaActivo,
    fechaNacimiento,
    hasMembership,
    idPais,
    keyStore,
    loyaltyAccountLevel.toDomain(),
    membresiaActivo,
    nip,
    nombre,
    planesActivo,
    qrCodeActivo,
    qrInformation,
    recomendadosActivo,
    saldoMonedero,
    saldoPrepago,
    saldoMonederoConvertido,
    saldoPrepagoConvertido,
    codigoMonedaConvertido,
    tipoCuentaLealtad,
    tokenEncode,
    voicebotActivo,
    idCliente,
    idCuentaLealtad,
    idTipoIntelicard,
    showMemberships,
    showSuscriptions)
