/*
 * Maps an OrderResponseDTO to the domain Order, copying every field unchanged except the numeric
 * billing code, which becomes text.
 */
@file:JvmName("OrderResponseDTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Order

/**
 * Since billingCode is an Int?, toString turns 4512 into "4512" and a null code into the text
 * "null".
 */
fun OrderResponseDTO.toDomain() = Order(
    billingCode = billingCode.toString(),
    message = message,
    noSynchronizePOS = noSynchronizePOS,
    orderId = orderId,
    saldoGenerado = saldoGenerado,
    saldoMonedero = saldoMonedero,
    saldoPrepago = saldoPrepago,
    shareLocation = shareLocation,
    shareLocationData = shareLocationData,
    statusCode = statusCode,
    success = success

)
