/*
 * Maps the transport DTO to the domain ValidateEmail, copying validity and message unchanged.
 */
@file:JvmName("ValidateEmailResponseDTOKt")

package com.quarevio.app.data.create_account_whitout_card.model

import com.quarevio.app.domain.create_account_without_card.model.ValidateEmail

fun ValidateEmailResponseDTO.toDomain() = ValidateEmail(
    isValid = isValid,
    message = message
)
