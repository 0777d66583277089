package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo

fun KingsCoffeeUserInfoResponseDTO.toDomain(): KingsCoffeeUserInfo =
    KingsCoffeeUserInfo(
        messageGreetings   = messageGreetings,
        points             = points,
        messageWalletPoints = messageWalletPoints,
        walletAmount       = walletAmount,
        movements          = movements.map { it.toDomain() },
        urlTermsAndConditions = urlTermsAndConditions,
        urlPrivacy         = urlPrivacy,
        urlDynamic         = urlDynamic,
        counterInfo        = counterInfo.toDomain(),
        buyPointsAvailable = buyPointsAvailable,
        customerName       = customerName,
        greetings          = greetings,
    )
