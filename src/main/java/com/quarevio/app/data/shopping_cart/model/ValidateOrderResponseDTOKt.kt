package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.ValidateOrder

/**
 * Items and promotions are mapped element by element only when present, so a null list stays null
 * and an empty list stays empty. suggestedProduct passes through as its untyped list without
 * conversion.
 */
fun ValidateOrderResponseDTO.toDomain(): ValidateOrder {
    return ValidateOrder(
        amount = this.amount,
        amountWithoutAccesories = this.amountWithoutAccesories,
        aviableTimeToPrepareOrder = this.aviableTimeToPrepareOrder,
        billingCode = this.billingCode,
        deviceToken = this.deviceToken,
        driveId = this.driveId,
        intellicardId = this.intellicardId,
        items = this.items?.map { it.toDomain() },
        message = this.message?.toDomain(),
        orderOneLine = this.orderOneLine,
        orderStatusId = this.orderStatusId,
        orderTime = this.orderTime,
        originId = this.originId,
        prepaidAmount = this.prepaidAmount,
        promoAmount = this.promoAmount,
        promotions = this.promotions?.map { it.toDomain() },
        pushToken = this.pushToken,
        shareLocation = this.shareLocation,
        success = this.success,
        suggestedProduct = this.suggestedProduct,
        timeLocation = this.timeLocation,
        timePickUp = this.timePickUp,
        tracking = this.tracking,
        voicebot = this.voicebot,
        walletAmount = this.walletAmount,
        msjErrorVoicebot = this.msjErrorVoicebot,
        msjSuscriptionDeleted = this.msjSuscriptionDeleted
    )
}
