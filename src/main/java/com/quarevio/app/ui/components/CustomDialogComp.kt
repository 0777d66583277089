/*
 * Shows caller content in a dialog that the back key can close but a tap outside cannot.
 */
package com.quarevio.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun CustomDialogComp(
    onDismissDialog: (Boolean) -> Unit,
    content: @Composable () -> Unit
){
    // Every dismiss request reports false to onDismissDialog, and the caller decides how to react.
    Dialog(
        onDismissRequest = { onDismissDialog(false) },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        content()
    }
}
