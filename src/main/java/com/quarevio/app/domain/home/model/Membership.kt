/*
 * Groups display text, price text and an image; every field may be null, so readers must check.
 */
package com.quarevio.app.domain.home.model

data class Membership(
    val description: String?,
    val image: String?,
    val textPrice: String?,
    val title: String?
)
