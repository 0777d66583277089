/*
 * Converts a MovementDTO into a Movement domain model by copying all eighteen fields unchanged,
 * including the previous and remaining prepaid and wallet amounts, their signs, the detail
 * messages and the currency code.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.mi_quarevio_nav.model.MovementDTO
import com.quarevio.app.domain.mi_quarevio_nav.model.Movement

/**
 * No defaults are applied, so any null in the DTO passes straight through to the domain model.
 */
fun MovementDTO.toModel() :Movement{
    return Movement(
        dateOnly = dateOnly,
        timeOnly = timeOnly,
        prepaidAmount = prepaidAmount ,
        walletAmount = walletAmount ,
        previousPrepaidAmount = previousPrepaidAmount,
        previousWalletAmount = previousWalletAmount,
        remainingPrepaidAmount = remainingPrepaidAmount ,
        remainingWalletAmount = remainingWalletAmount ,
        quarevioName = quarevioName ,
        movementType = movementType ,
        urlIconMovement = urlIconMovement,
        prepaidAmountSign = prepaidAmountSign,
        walletAmountSign = walletAmountSign ,
        hasDetail = hasDetail ,
        messageDetailDescription = messageDetailDescription,
        messageDetailPrepaidAmount = messageDetailPrepaidAmount ,
        messageDetailWalletAmount = messageDetailWalletAmount ,
        currencyCode = currencyCode
    )
}
