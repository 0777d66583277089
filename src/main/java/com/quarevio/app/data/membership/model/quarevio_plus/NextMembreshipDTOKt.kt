package com.quarevio.app.data.membership.model.quarevio_plus

import com.quarevio.app.domain.membership.model.quarevio_plus.NextMembreship

/**
 * A null promotions list stays null and an empty list stays empty; element order is preserved.
 */
fun NextMembreshipDTO.toDomain() : NextMembreship =
    NextMembreship(
        backgroundColor = backgroundColor,
        benefitUrl = benefitUrl,
        description = description,
        formAddressMessage = formAddressMessage,
        formAddressTitle = formAddressTitle,
        formAddressUrl = formAddressUrl,
        idPlanNorvaria = idPlanNorvaria,
        membershipId = membershipId,
        montlyPrice = montlyPrice,
        name = name,
        needAddress = needAddress,
        periodPrice = periodPrice,
        price = price,
        promotions = promotions?.map { it.toDomain() },
        shortName = shortName,
        textColor = textColor,
        textPrice = textPrice,
        titleMember = titleMember
    )
