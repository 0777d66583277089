/*
 * Shows a modal dialog that lets the user pick one entry from a list of strings and hands the
 * chosen index back to the caller. SingleSelectDialog keeps the selected index in one MutableState
 * and passes that same object to SingleChoiceView, so a row tap there updates what the confirm
 * button later reports. The dialog never closes itself: confirm only reports the index, and both
 * the dismiss button and an outside tap call onDismissRequest, so the caller must remove the
 * dialog from composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.greenApp
import com.quarevio.app.ui.theme.redApp

@Composable
fun SingleSelectDialog(
    title: String,
    optionsList: List<String>,
    initialSelection: Int,
    submitButtonText: String,
    onSubmitButtonClick: (Int) -> Unit,
    dismissText: String,
    onDismissRequest: () -> Unit,
) {
    // remember has no key, so the state is seeded from initialSelection only on first composition;
    // a different initialSelection passed later is ignored while the dialog stays shown.
    val selectedOption = remember { mutableStateOf(initialSelection) }
    // Confirm reads selectedOption.value at click time, so it reports the latest row tapped, or
    // the untouched initialSelection if none was tapped.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = { onSubmitButtonClick(selectedOption.value) }) {
                Text(
                    text = submitButtonText,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.greenApp,
                        fontSize = 18.sp,
                        fontFamily = gilroyBold
                    )
                )
            }
        },
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth(),
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(
                    text = dismissText,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 18.sp,
                        fontFamily = gilroyBold
                    )
                )
            }
        },
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyBold
                    )
                )
                // The bottom padding adds to the Column's 8.dp spacing, leaving extra room between
                // the title block and the option list.
                Divider(
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }
        },
        text = {
            SingleChoiceView(
                optionsList,
                selectedOption
            )
        }
    )
}

/**
 * Writes the tapped row's index into the shared state, which recomposes every row so only the
 * matching one shows as selected.
 */
@Composable
fun SingleChoiceView(
    radioOptions: List<String>,
    selectedOption: MutableState<Int>
) {
    // Held here so the one-time effect below can scroll the same list the LazyColumn draws.
    val listState = rememberLazyListState()

    // Scroll to the initially selected option once
    LaunchedEffect(true) {
        // A negative index, such as -1 for no selection, skips the scroll; with index 5 the list
        // animates until item 5 is at the top.
        if (selectedOption.value >= 0)
            listState.animateScrollToItem(selectedOption.value)
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        // Selection is compared by position, so duplicate strings still count as separate choices.
        itemsIndexed(radioOptions) { index, option ->
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = (index == selectedOption.value),
                        onClick = { selectedOption.value = index }
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Its onClick sets the same index as the row's selectable, so tapping the button
                // or the row text gives the same result.
                RadioButton(
                    selected = (index == selectedOption.value),
                    onClick = {
                        selectedOption.value = index
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colorScheme.redApp,
                        unselectedColor = MaterialTheme.colorScheme.blackApp
                    )
                )
                Text(
                    text = option,
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 18.sp,
                        fontFamily = gilroyMedium
                    )
                )
            }
        }
    }
}

/**
 * Renders the dialog with two options and the first preselected; both callbacks are empty, so
 * nothing happens on tap.
 */
@Preview
@Composable
fun SingleSelectDialogPreview() {
    val list = listOf("Test 1", "Test 2")
    SingleSelectDialog(
        title = "Prueba",
        optionsList = list,
        initialSelection = 0,
        submitButtonText = "Prueba",
        onSubmitButtonClick = {
        },
        dismissText = "Prueba",
        onDismissRequest = {
        }
    )
}
