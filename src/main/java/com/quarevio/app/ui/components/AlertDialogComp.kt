/*
 * Shows a Material 3 alert dialog with a bold title, a medium-weight message, a green confirm
 * button and, when requested, a black cancel button, all in the app's theme fonts. The caller
 * decides when it shows by composing it and handles both buttons through callbacks, because the
 * dialog never closes itself. Button labels default to string resources that are resolved during
 * composition.
 */
package com.quarevio.app.ui.components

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.greenApp

/**
 * The label defaults call stringResource, so they resolve in the current composition and locale
 * unless the caller passes btnText or btnText2. The widthIn then fillMaxWidth chain lets the
 * dialog fill its space within 300 to 500 dp, so with 400 dp available it is 400 dp wide, and with
 * 800 dp it is 500 dp.
 */
@Composable
fun AlertDialogComp(
    title: String,
    message: String,
    btnText: String = stringResource(id = R.string.cancel_alert_register_sign_up_code),
    btnText2: String = stringResource(id = R.string.confirm_alert_register_sign_up_code),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    showCancelar: Boolean
) {
    // onDismissRequest does nothing, so back presses and outside taps leave the dialog open. It
    // closes only when the caller stops composing it, for example from onDismiss or
    // onConfirm.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            TextButton(
                onClick = { onConfirm() }
            ) {
                // The confirm label is drawn in greenApp and the cancel label in blackApp, but
                // both use the same 14 sp bold style, so the two buttons only match while both
                // styles are changed together.
                Text(
                    color = MaterialTheme.colorScheme.greenApp,
                    text = btnText2,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        fontFamily = brandonGrotesqueBold
                    )
                )
            }
        },
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth(),
        dismissButton = {
            if(showCancelar){
                // When showCancelar is false this slot stays empty and only the confirm button
                // shows, so onDismiss can never be invoked.
                TextButton(
                    onClick = { onDismiss() }
                ) {
                    // btnText is shown only inside the showCancelar branch, so a custom cancel
                    // label has no effect when that flag is false.
                    Text(
                        color = MaterialTheme.colorScheme.blackApp,
                        text = btnText,
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp,
                            fontFamily = brandonGrotesqueBold
                        )
                    )
                }
            }
        },
        title = {
            Text(
                text = title,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    fontFamily = brandonGrotesqueBold
                )
            )
        },
        text = {
            Text(
                text = message,
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    fontFamily = brandomMedium
                )
            )
        }
    )
}
