package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse

// Extension to map this response DTO to clean domain model
fun KingsCoffeeSubscribeResponseDTO.toDomain() = KingsCoffeeGenericResponse(
    isSuccess = isSuccess,
    code = code,
    messageTop = messageTop,
    title = title,
    message = message
)
