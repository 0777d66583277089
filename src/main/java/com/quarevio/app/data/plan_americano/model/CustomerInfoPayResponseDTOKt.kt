/*
 * Maps a pay-info response object into the domain CustomerInfoPay by copying its seven fields one
 * to one, with no conversion or validation.
 */
package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.CustomerInfoPay

fun CustomerInfoPayResponseDTO.toDomain(): CustomerInfoPay{
    return CustomerInfoPay(
        customerId = customerId,
        customerName = customerName,
        email = email,
        ladaId = ladaId,
        loyaltyAccount = loyaltyAccount,
        phone = phone,
        vendorType = vendorType
    )
}
