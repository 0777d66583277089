/*
 * Icon URL and description of a membership benefit, both nullable.
 */
package com.quarevio.app.domain.membership.model

data class Benefit(
    val UrlIcon: String?,
    val Description: String?
)
