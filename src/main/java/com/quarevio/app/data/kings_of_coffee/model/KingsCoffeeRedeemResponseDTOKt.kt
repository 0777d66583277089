package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeRedeemData

// Extension to map this response DTO to clean domain model
fun KingsCoffeeRedeemResponseDTO.toDomain() = KingsCoffeeRedeemData(
    messageWalletPoints = messageWalletPoints.orEmpty(),
    available = available,
    messageNotAvailable = messageNotAvailable.orEmpty(),
    walletAmount = walletAmount,
    urlTermsAndConditions = urlTermsAndConditions.orEmpty(),
    urlPrivacy = urlPrivacy
)
