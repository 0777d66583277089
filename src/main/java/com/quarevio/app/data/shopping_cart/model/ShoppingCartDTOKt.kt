package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.ShoppingCart

/**
 * Maps field by field. Items and promotions are mapped element by element in their original order,
 * and the items go into items.
 */
fun ShoppingCartDTO.toDomain(): ShoppingCart =
    ShoppingCart(
        guidSucursal = guidSucursal,
        billingCode = billingCode,
        items = items.map { it.toDomain() },
        promotions = promotions.map { it.toDomain() },
        orderTime = orderTime,
        timePickUp = timePickUp,
        deviceToken = deviceToken,
        intellicardId = intellicardId,
        amount = amount,
        amountNoTax = amountNoTax,
        promoAmount = promoAmount,
        walletAmount = walletAmount,
        prepaidAmount = prepaidAmount,
        availableTimeToPrepareOrder = availableTimeToPrepareOrder,
        message = message.toDomain(),
        suggestedProduct = suggestedProduct,
        tracking = tracking,
        pushToken = pushToken,
        orderStatusId = orderStatusId,
        originId = originId,
        shareLocation = shareLocation,
        voicebot = voicebot,
        orderOneLine = orderOneLine,
        success = success,
        timeLocation = timeLocation,
        msjSuscriptionDeleted = msjSuscriptionDeleted,
        deliveryType = deliveryType,
        tax = tax,
        priceWithoutTax = priceWithoutTax,
        currencyCode = currencyCode,
        convertionMessage = convertionMessage
    )
