/*
 * Request body listing the items to check for subscription redemption; the list may be null.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuscriptionRedeemAvailableRequestDTO(
    @Json(name = "items") val items: List<Item>?
)
