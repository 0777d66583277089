/*
 * Maps the DTO to LoyaltAccountLevel positionally, so argument order must match its constructor.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.LoyaltAccountLevel

fun LoyaltyAccountLevelDTO.toDomain(): LoyaltAccountLevel =
    LoyaltAccountLevel(
        color,
        level,
        messageShowLevelInfo,
        textColor
    )
