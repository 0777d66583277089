/*
 * Maps the decoded AccountInfoResponseDTO to the domain AccountInfo, copying every scalar property
 * unchanged.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.AccountInfo

fun AccountInfoResponseDTO.toDomain(): AccountInfo {
    return AccountInfo(
        benefitsUrl = benefitsUrl,
        coinImage = coinImage,
        color = color,
        hasMembership = hasMembership,
        imageLevel = imageLevel,
        imageProfile = imageProfile,
        level = level,
        membershipData = membershipData?.toDomain(),
        messageFooter = messageFooter,
        messageProgressLevel = messageProgressLevel,
        messageProgressOrders = messageProgressOrders,
        percentage = percentage,
        percentageFloat = percentageFloat,
        textColor = textColor,
        totalOrdersGoal = totalOrdersGoal,
        totalOrdersOnTrimester = totalOrdersOnTrimester,
        clientName = clientName,
        clientAccount = clientAccount
    )
}
