/*
 * Stand-in for the sheets-compose-dialogs "list" library's ListDialog (the library is not available here). A plain
 * dialog listing the options: a tap marks one, the positive button hands it on, either button closes the dialog.
 */
package com.maxkeppeler.sheets.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.maxkeppeker.sheets.core.models.base.Header
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeler.sheets.list.models.ListConfig
import com.maxkeppeler.sheets.list.models.ListSelection

@Composable
fun ListDialog(
    state: UseCaseState,
    selection: ListSelection,
    config: ListConfig = ListConfig(),
    header: Header? = null
) {
    if (!state.visible) return
    // The library also has a multiple-choice selection; this stub only knows Single, so the cast
    // always holds here.
    val single = selection as ListSelection.Single
    var chosen by remember(single.options) { mutableStateOf(single.options.indexOfFirst { it.selected }) }
    AlertDialog(
        onDismissRequest = { state.hide() },
        title = (header as? Header.Custom)?.content,
        text = {
            Column {
                single.options.forEachIndexed { index, option ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { chosen = index },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (single.showRadioButtons) RadioButton(selected = index == chosen, onClick = { chosen = index })
                        Text(option.titleText)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                if (chosen >= 0) single.onSelectOption(chosen, single.options[chosen])
                state.hide()
            }) { Text(single.positiveButton?.text ?: androidx.compose.ui.text.AnnotatedString("OK")) }
        },
        dismissButton = {
            TextButton(onClick = { state.hide() }) {
                Text(single.negativeButton?.text ?: androidx.compose.ui.text.AnnotatedString("Cancel"))
            }
        }
    )
}
