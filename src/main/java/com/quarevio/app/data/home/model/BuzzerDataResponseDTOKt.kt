/*
 * Converts the DTO to a domain BuzzerDataResponse, passing both nullable fields in order.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.BuzzerDataResponse

fun BuzzerDataResponseDTO.toDomain(): BuzzerDataResponse {
    return BuzzerDataResponse(status, message)
}
