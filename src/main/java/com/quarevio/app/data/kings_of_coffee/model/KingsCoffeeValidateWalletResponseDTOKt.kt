/*
 * Copies the four wallet validation fields one-to-one from the DTO into the domain object, without
 * conversion or checks.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWallet

fun KingsCoffeeValidateWalletResponseDTO.toDomain(): KingsCoffeeValidateWallet =
    KingsCoffeeValidateWallet(
        walletAmount = walletAmount,
        points = points,
        messagePoints = messagePoints,
        message = message
    )
