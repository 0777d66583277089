/*
 * Provides a generic choice dialog and the radio row usually passed as its item content.
 * SelectOptionDialog keeps no selection of its own. Each row's onClick must update the caller's
 * state, which comes back as `selected` and decides both the radio marks and what Accept reports.
 * Accept forwards the choice and then closes the dialog, while Cancel or a tap outside only closes
 * it.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarevio.app.R

/**
 * Dialog listing [items] through [itemContent]; the caller keeps the pending choice in [selected].
 * Confirming hands the pending choice to [onSelect] and closes; dismissing discards it.
 */
@Composable
fun <T> SelectOptionDialog(
    title: String,
    selected: String?,
    items: List<T>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    itemContent: @Composable (T) -> Unit
) {
    // Accept always calls onDismiss after the let. A null selection therefore closes the dialog
    // without calling onSelect.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The column scrolls, so a list of any length fits in the dialog body.
                items.forEach { itemContent(it) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                selected?.let(onSelect)
                onDismiss()
            }) { Text(stringResource(R.string.accept)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.calncel_btn)) }
        }
    )
}

/** One row of [SelectOptionDialog]. */
@Composable
fun ItemOption(text: String, selected: Boolean, onClick: () -> Unit) {
    // The row's clickable and the RadioButton call the same onClick. Tapping the label or the
    // circle has the same effect.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = onClick)
        Text(text)
    }
}
