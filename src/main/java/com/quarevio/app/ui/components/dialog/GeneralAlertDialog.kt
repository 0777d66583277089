package com.quarevio.app.ui.components.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.greenApp

/**
 * General alert dialog.
 * Used for displaying various types of alerts and confirmations.
 *
 * @param title The dialog title.
 * @param text The dialog message content.
 * @param confirmText The text for the confirm button. Defaults to the dialog_confirm string resource.
 * @param dismissText The text for the dismiss button. Defaults to the dialog_cancel string resource.
 * @param onDismiss Callback invoked when the dialog is dismissed.
 * @param onConfirm Callback invoked when the confirm button is clicked.
 */
@Composable
fun GeneralAlertDialog(
    title: String,
    text: String,
    confirmText: String = stringResource(R.string.dialog_confirm),
    dismissText: String = stringResource(R.string.dialog_cancel),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Back presses, outside taps and the dismiss button all call onDismiss, so callers cannot tell
    // these apart. Neither button hides the dialog by itself: the caller must stop composing it,
    // usually from onDismiss and onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The confirm label is green and the dismiss label is black, so the two buttons
                // differ by colour, not by weight or size.
                Text(
                    text = confirmText,
                    color = MaterialTheme.colorScheme.greenApp,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold
                    )
                )
            }
        },
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth(),
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = dismissText,
                    color = MaterialTheme.colorScheme.blackApp,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold
                    )
                )
            }
        },
        title = {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.blackApp,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold
                )
            )
        },
        text = {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.blackApp,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandonGrotesqueReg
                )
            )
        }
    )
}

/**
 * The preview omits confirmText and dismissText, so it shows the default dialog_confirm and
 * dialog_cancel strings.
 */
@Preview(
    showBackground = true,
    showSystemUi = true
)
@Composable
private fun GeneralAlertDialogPreview() {
    // Both callbacks are empty here, so the buttons do nothing and the dialog always stays visible
    // in the preview.
    GeneralAlertDialog(
        title = "Action Title",
        text = "Are you sure you want to proceed with this action?",
        onDismiss = {},
        onConfirm = {}
    )
}
