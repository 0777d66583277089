/*
 * Holds a level label, two color strings and an info message, all non-null.
 */
package com.quarevio.app.domain.home.model

data class LoyaltAccountLevel(
    val color: String,
    val level: String,
    val messageShowLevelInfo: String,
    val textColor: String
)
