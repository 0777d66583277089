package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json

/** The body of POST v2/Promotions/AddCode: the promo code the customer typed. */
data class CodeRequestDTO(
    @Json(name = "Code") val code: String
)
