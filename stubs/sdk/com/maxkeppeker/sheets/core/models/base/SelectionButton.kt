/*
 * Stand-in for the sheets-compose-dialogs "core" library's button and header models (see UseCaseState.kt for why
 * the library itself is not used). Only the members the app calls.
 */
package com.maxkeppeker.sheets.core.models.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

enum class ButtonStyle { TEXT, FILLED, OUTLINED, ELEVATED }

/** A dialog button: its label, an optional icon and its style. */
class SelectionButton(
    val text: AnnotatedString? = null,
    val icon: Any? = null,
    val type: ButtonStyle = ButtonStyle.TEXT
) {
    constructor(text: String, icon: Any? = null, type: ButtonStyle = ButtonStyle.TEXT) :
            this(AnnotatedString(text), icon, type)
}

/** A dialog header; Custom draws the given content. */
sealed class Header {
    class Custom(val content: @Composable () -> Unit) : Header()
}
