/*
 * Renders a titled selector for a shopping cart delivery field: a label, a read-only outlined
 * field showing the current choice, and a dropdown menu of options under it. The caller owns the
 * open/closed state through the shared expanded MutableState and the chosen value through value
 * and onValueChange. Clicking the field toggles the menu, and choosing an item passes its text
 * back and closes the menu. The focusRequester is moved back to the field whenever the menu
 * closes.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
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

// Titled, disabled outlined field that opens a dropdown of options; picking one reports it
// through onValueChange and closes the menu.
@Composable
fun DropDownDeliveryItemShoppingCart(
    title: String,
    placeholder: String,
    value: String?,
    expanded: MutableState<Boolean>,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    dropDownList: List<String?>?
) {
    // The scope is tied to this composable, so the state changes launched from the click and focus
    // handlers below run only while it is on screen.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = Modifier.padding(horizontal = 15.dp)
    ) {
        Text(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            ), text = title
        )
        // Typing is not possible: onValueChange is empty and enabled is false, so the shown text
        // changes only when the caller passes a new value. A null value is shown as an empty
        // field, which lets the placeholder appear.
        OutlinedTextField(
            value = TextFieldValue(value ?: ""),
            onValueChange = {
            },
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .clickable {
                    // Each click flips the shared flag, so a first click opens the menu and a
                    // second click closes it.
                    coroutineScope.launch {
                        expanded.value = !expanded.value
                    }
                }
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Focus only ever opens the menu. Losing focus leaves expanded as it is.
                    coroutineScope.launch {
                        if (it.isFocused) expanded.value = true
                    }
                },
            textStyle= TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal,fontFamily = brandonGrotesqueReg,color = MaterialTheme.colorScheme.blackApp),
            placeholder = { Text(text = placeholder) },
            maxLines = 1,
            singleLine = true,
            enabled = false,
            colors = OutlinedTextFieldDefaults.colors(
                    unfocusedBorderColor = Color.DarkGray,
                    focusedBorderColor = Color.DarkGray,
                    disabledBorderColor = Color.DarkGray
            ),
            trailingIcon = {
                if (expanded.value) {
                    // The arrow follows the same expanded flag that drives the DropdownMenu, so
                    // the icon and the menu always agree.
                    Icon(
                        painter = painterResource(R.drawable.baseline_keyboard_arrow_up),
                        contentDescription = null,
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.baseline_keyboard_arrow_down),
                        contentDescription = null,
                    )
                }
            },
        )

        // Closing the menu by tapping outside it clears the shared flag and then asks for focus on
        // the field again.
        DropdownMenu(expanded = expanded.value,

            onDismissRequest = {
                expanded.value = false
                focusRequester.requestFocus()
            }) {
            // A null list shows an empty menu. A null entry is shown and reported as the text
            // "null", because each item goes through toString().
            dropDownList?.forEach {
                // A selection reports the item's text, closes the menu and moves focus back to the
                // field, in that order.
                DropdownMenuItem(
                    text = {
                        Text(
                            text = it.toString()
                        )
                    },
                    onClick = {
                        onValueChange(it.toString())
                        expanded.value = false
                        focusRequester.requestFocus()
                    }
                )
            }
        }
    }
}
