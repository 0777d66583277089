/*
 * Renders a labelled pick-from-list field with a title, a disabled outlined text field showing the
 * current value, and a dropdown menu of choices. DropDownDeliveryItem does not own its open/closed
 * state: the caller passes a MutableState that the field click toggles and that item selection,
 * dismissal or focus loss set to false. A chosen value only reaches the screen through
 * onValueChange, so the caller must store it and pass it back as input. dropDownItemText draws the
 * text of each menu row.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyBold
import kotlinx.coroutines.launch

/**
 * A null input is shown as an empty string, so the placeholder appears. A null or empty
 * dropDownList opens a menu with no rows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownDeliveryItem(
    title: String,
    placeholder: String,
    input: String?,
    expanded: MutableState<Boolean>,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    dropDownList: List<String>?
) {
    // Only used to launch the writes to expanded from the click and focus callbacks.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )

        // The field itself is disabled; choosing happens through the dropdown menu below.
        OutlinedTextField(
            value = TextFieldValue(input?:""),
            onValueChange = {  },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .clickable { scope.launch { expanded.value = !expanded.value } }
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // The menu closes whenever the field reports it is not focused, so it cannot
                    // stay open after focus moves elsewhere.
                    scope.launch {
                        if (!it.isFocused) {
                            expanded.value = false
                        }
                    }
                },
            enabled = false,
            readOnly = false,
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = brandonGrotesqueReg
            ),
            placeholder = { Text(placeholder) },
            trailingIcon = {
                if(expanded.value) {
                    // The arrow reflects expanded.value: up while the menu is open, down while it
                    // is closed. With no content description, the icon is decorative.
                    Icon(painter = painterResource(id = R.drawable.baseline_keyboard_arrow_up), contentDescription = null)
                } else {
                    Icon(painter = painterResource(id = R.drawable.baseline_keyboard_arrow_down), contentDescription = null)
                }
            },
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = Color.DarkGray, unfocusedBorderColor = Color.DarkGray, disabledBorderColor = Color.DarkGray)
        )

        // The menu is positioned relative to the enclosing Column. Dismissing it, for example with
        // an outside tap, closes it and hands focus back to the field through focusRequester.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                focusRequester.requestFocus()
            }
        ) {
            // Each string becomes one row. Clicking a row passes that exact string to
            // onValueChange, closes the menu and refocuses the field. The field's own
            // onValueChange ignores edits, so this is the only path by which the shown value
            // changes.
            dropDownList?.forEach { phoneType ->
                DropdownMenuItem(
                    text = { dropDownItemText(phoneType) },
                    onClick = {
                        onValueChange(phoneType)
                        expanded.value = false
                        focusRequester.requestFocus()
                    }
                )
            }
        }
    }
}

/**
 * Uses the same colour, size and font as the field text, so a chosen row looks the same once it is
 * displayed.
 */
@Composable
fun dropDownItemText(phoneType: String) {
    // The 250 dp minimum width keeps menu rows wide even when their labels are short.
    Text(
        text = phoneType,
        modifier = Modifier
            .widthIn(min = 250.dp)
            .fillMaxWidth(),
        style = TextStyle(
            color = MaterialTheme.colorScheme.blackApp,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = brandonGrotesqueReg
        )
    )
}
