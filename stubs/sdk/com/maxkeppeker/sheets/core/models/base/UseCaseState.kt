/*
 * Stand-in for the sheets-compose-dialogs "core" library (com.maxkeppeler.sheets-compose-dialogs:core), whose
 * published POM imports an androidx BOM that Maven Central does not serve. Only the members the app calls:
 * a dialog's visibility state with show() and hide().
 */
package com.maxkeppeker.sheets.core.models.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

class UseCaseState(visible: Boolean = false, val onCloseRequest: (() -> Unit)? = null) {
    var visible by mutableStateOf(visible)
        private set

    fun show() { visible = true }

    fun hide() {
        visible = false
        onCloseRequest?.invoke()
    }
}

@Composable
fun rememberUseCaseState(visible: Boolean = false, onCloseRequest: (() -> Unit)? = null): UseCaseState =
    remember { UseCaseState(visible, onCloseRequest) }
