/*
 * Pairs a chip's text and image with a language id.
 */
package com.quarevio.app.domain.menu.model

data class ChipsItemContent(
    val idLanguage: Int,
    val text: String,
    val image: String
)
