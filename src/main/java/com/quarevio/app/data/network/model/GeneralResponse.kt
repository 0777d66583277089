package com.quarevio.app.data.network.model

/**
 * Every field is nullable, so callers must handle any one being absent.
 */
data class GeneralResponse(
    val code: Int?,
    val imageUrl: String?,
    val message: String?,
    val success: Boolean?,
    val title: String?,
    val dateRenovation: String?
)
