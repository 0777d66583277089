/*
 * Maps an OrderResponseV2DTO to the domain Order, copying every field unchanged.
 */
@file:JvmName("OrderResponseV2DTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Order

/**
 * The text billing code passes straight through, so "A12" stays "A12" and null stays null.
 */
fun OrderResponseV2DTO.toDomain() = Order(
    billingCode = billingCode,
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
