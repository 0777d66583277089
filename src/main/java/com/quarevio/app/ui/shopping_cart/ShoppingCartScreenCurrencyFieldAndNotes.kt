/*
 * Renders two inputs for the shopping cart screen: a centered money field and a notes box. The
 * money field formats its starting amount with the currency formatter provided higher in the
 * composition, and it reports numbers parsed from edits through a callback. The notes box shows
 * the note held in the view model's UI state and sends every edit back out.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

@Composable
fun CurrencyInputField(
    modifier: Modifier = Modifier,
    initialValue: Double = 0.00,
    onValueChanged: (Double) -> Unit
) {
    // The formatter is read from the composition, so the provider decides both how the amount is
    // written and how typed text turns back into a number.
    val currencyFormatter = LocalCurrencyFormatter.current
    // The displayed text is rebuilt only when the initial value changes
    var textFieldValue by remember(initialValue) {
        // The caret starts after the last character because the selection is set to the string
        // length, so typing continues at the end.
        val initialString = currencyFormatter.formatDecimal(initialValue)
        mutableStateOf(
            TextFieldValue(
                text = initialString,
                selection = TextRange(initialString.length)
            )
        )
    }
    // The change callback never assigns textFieldValue, so the shown text changes only when a new
    // initialValue rebuilds it.
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            val parsed = currencyFormatter.parseDecimal(newValue.text)
            if(parsed != textFieldValue.text.toDoubleOrNull()) {
                // This fires only when the parsed number differs from the current text read as a
                // plain Double. For example, with text "12.50" and a parsed value of 12.5, nothing
                // is reported. When the current text does not parse as a Double, the comparison is
                // against null, so any parsed value counts as a change.
                onValueChanged(parsed)
            }
        },
        modifier = modifier,
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(15.dp),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
        ),
        textStyle = TextStyle(
            fontSize = 22.sp,
            fontFamily = gilroyBold,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun Notes(
    state: ShoppingCartViewModel.UiState,
    onNoteChanged: (String) -> Unit
) {
    // The width stays between 300 and 500 dp whatever space the parent offers.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same string resource serves as this heading and as the empty field's placeholder.
        Text(
            text = stringResource(R.string.shoppingcar_notes),
            modifier = Modifier
                .padding(start = 25.dp, bottom = 15.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold
            )
        )

        // The field shows state.note and passes each edit to onNoteChanged, so typed text appears
        // only after the caller updates state.note. Equal minLines and maxLines keep the box
        // exactly twelve lines tall.
        OutlinedTextField(
            value = state.note,
            onValueChange = { onNoteChanged(it) },
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth(),
            readOnly = false,
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                fontWeight = FontWeight.Medium
            ),
            placeholder = {
                Text(text = stringResource(R.string.shoppingcar_notes))
            },
            singleLine = false,
            maxLines = 12,
            minLines = 12,
            shape = RoundedCornerShape(15.dp)
        )
    }
}
