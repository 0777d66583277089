/*
 * Stand-in for the dialog API of compose-material-dialogs 0.6+ (MaterialDialogState, rememberMaterialDialogState,
 * MaterialDialog(dialogState, buttons) { ... }), which the cart's time picker uses and which is not to be had here
 * (the build has 0.5.1, an older API). A plain dialog: the content and the buttons the caller declares; the
 * positive button hands the picked value to the callbacks the content registered, then closes.
 */
package com.vanpra.composematerialdialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog

class MaterialDialogState(initialValue: Boolean = false) {
    var showing by mutableStateOf(initialValue)
    fun show() { showing = true }
    fun hide() { showing = false }
}

@Composable
fun rememberMaterialDialogState(initialValue: Boolean = false): MaterialDialogState =
    remember { MaterialDialogState(initialValue) }

class MaterialDialogScope(val dialogState: MaterialDialogState) {
    internal var positiveAction: (() -> Unit)? = null
    /** Sets what the positive button confirms (the pickers call it). */
    fun onPositive(action: () -> Unit) { positiveAction = action }
}

class MaterialDialogButtonsScope(private val scope: MaterialDialogScope) {
    internal val buttons = mutableListOf<@Composable () -> Unit>()
    fun positiveButton(text: String, onClick: () -> Unit = {}) {
        buttons += {
            TextButton(onClick = {
                scope.positiveAction?.invoke()
                onClick()
                scope.dialogState.hide()
            }) { Text(text) }
        }
    }
    fun negativeButton(text: String, onClick: () -> Unit = {}) {
        buttons += { TextButton(onClick = { onClick(); scope.dialogState.hide() }) { Text(text) } }
    }
}

@Composable
fun MaterialDialog(
    dialogState: MaterialDialogState = rememberMaterialDialogState(),
    buttons: MaterialDialogButtonsScope.() -> Unit = {},
    content: @Composable MaterialDialogScope.() -> Unit,
) {
    if (!dialogState.showing) return
    val scope = remember(dialogState) { MaterialDialogScope(dialogState) }
    val buttonsScope = MaterialDialogButtonsScope(scope).apply(buttons)
    Dialog(onDismissRequest = { dialogState.hide() }) {
        Column {
            scope.content()
            Row { buttonsScope.buttons.forEach { it() } }
        }
    }
}
