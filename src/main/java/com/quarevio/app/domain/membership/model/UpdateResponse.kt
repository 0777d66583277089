/*
 * Only success and code are non-null; message, title and imageUrl may be null.
 */
package com.quarevio.app.domain.membership.model

data class UpdateResponse(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val title: String?,
    val imageUrl: String?
)
