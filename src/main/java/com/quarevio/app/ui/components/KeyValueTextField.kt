/*
 * Draws a phone-number input with an optional prefix selector. A read-only field shows the
 * selected pair's label, and the field beside it holds the number. Focusing the selector opens a
 * dropdown of the option pairs. Picking an option reports it through onSelectorChanged, closes the
 * menu and moves focus to the number field. The caller owns the number and the selected pair, so
 * both fields show only what the caller passes back after each callback.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import kotlinx.coroutines.launch

/**
 * Draws text, when it is non-null, as an 18sp bold heading that is 300 to 500 dp wide, with 15dp
 * of space above and 8dp below.
 */
@Composable
fun KeyValueTexfieldGeneral(
    modifier: Modifier = Modifier,
    optionsSelector: List<Pair<Int, String>>,
    selected: Pair<Int, String>?,
    text: String?,
    phoneNumber: String,
    hint: String?,
    color: Color,
    enabled: Boolean,
    onNumberChanged: (String) -> Unit,
    onActionClick: () -> Unit,
    onSelectorChanged: (Pair<Int, String>) -> Unit
) {

    if (text != null) {
        Text(
            text = text,
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(top = 15.dp, bottom = 8.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )
    }
    TODO()
}

/**
 * Shows the selector column only when pair is non-null. isError only marks the number field, and
 * helperText and helperColor only style the line under the row.
 */
@Composable
fun KeyValueTextfield(
    optionsSelector : List<Pair<Int,String>>,
    title: String?,
    pair: Pair<Int,String>? = null,
    phoneNumber: String,
    isError: Boolean,
    helperText: String?,
    helperColor : Color,
    onNumberChanged : (String) -> Unit,
    onActionClick : () -> Unit,
    onSelectorChanged: (Pair <Int,String>) -> Unit
) {

    // Drives the menu's expanded flag. Selector focus sets it to true, and losing focus,
    // dismissing the menu or picking an item sets it to false.
    val showDropdown = remember{
        mutableStateOf(false)
    }

    // Starts gray and is shared by both fields. It goes to outlineTextFieldModifier and also sets
    // the number field's focused border color, so both fields read the same value.
    val borderColor = remember{
        mutableStateOf(Color.Gray)
    }

    // Each field gets its own focus flag, which is passed to outlineTextFieldModifier along with
    // that field's requester.
    val phoneFieldIsfocused = remember{
        mutableStateOf(false)
    }

    val selectorFieldIsfocused = remember{
        mutableStateOf(false)
    }

    // The phone requester is where focus goes after the menu closes. Moving focus there also takes
    // focus away from the selector.
    val phoneFieldFocusRequester = FocusRequester()
    val selectorFieldFocusRequester = FocusRequester()
    // Tied to this composition; the selector's focus handler posts its dropdown state changes on
    // it.
    val coroutineScope = rememberCoroutineScope()

    val keyboardController = LocalSoftwareKeyboardController.current
    // Opens a phone keypad whose action key is Done.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Phone,
        imeAction = ImeAction.Done)
    // Done hides the keyboard first, when a keyboard controller is available, and then calls
    // onActionClick.
    val keyBoardActions = KeyboardActions(
        onDone = {
            keyboardController?.hide()
            onActionClick()
        }
    )

    // Keyed on Unit, so it runs once when the field enters composition and starts with the menu
    // closed.
    LaunchedEffect(Unit){
        showDropdown.value = false
    }

    Column {
        // Bottom alignment lines up the lower edges of the two fields.
        Row(verticalAlignment = Alignment.Bottom) {
            // The weights sum to 0.95, so the selector takes 0.2/0.95, about 21% of the row, and
            // the number field takes about 79%.
            Column(modifier = Modifier.weight(0.2f)){
                // With a null pair nothing is drawn here, but the column still takes its share of
                // the row.
                pair?.let {
                    // The empty onValueChange makes this field display-only. Only the left corners
                    // are rounded, so it joins the number field on its right.
                    OutlinedTextField(
                        value = TextFieldValue(pair.second),
                        onValueChange = {},
                        // The selector opens the dropdown while it holds focus
                        modifier = Modifier.outlineTextFieldModifier(
                            focusRequester = selectorFieldFocusRequester,
                            isFocused = selectorFieldIsfocused,
                            borderColor = borderColor
                        ).onFocusChanged {
                            if (it.isFocused){
                                coroutineScope.launch {
                                    showDropdown.value = true
                                }
                            }else{
                                coroutineScope.launch {
                                    showDropdown.value = false
                                }
                            }
                        },
                        textStyle = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium
                        ),
                        supportingText = { Text(text = "") },
                        shape = RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp)
                    )
                }
            }
            Column(modifier = Modifier
                .weight(0.75f)
                .fillMaxWidth()) {
                // A controlled field, so typed text appears only after the caller passes the new
                // phoneNumber back. For example, pasting "123456789012" reports "1234567890". The
                // -1dp offset pulls the field left so its edge overlaps the selector's.
                OutlinedTextField(
                    value = phoneNumber,
                    onValueChange = {
                        // Input is cut to at most 10 characters
                        onNumberChanged(it.take(10))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(x = (-1).dp).outlineTextFieldModifier(
                        focusRequester = phoneFieldFocusRequester,
                        isFocused = phoneFieldIsfocused,
                        borderColor = borderColor
                    ).align(Alignment.CenterHorizontally),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = brandomMedium
                    ),
                    placeholder = { Text(text = "") },
                    supportingText = { Text(text = "") },
                    isError = isError,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyBoardActions,
                    shape = RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp),
                    singleLine = true,
                    maxLines = 1,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = borderColor.value
                    )

                )
            }
        }
        // Drawn only when helperText is non-null, and shifted up 13dp toward the fields.
        helperText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-13).dp)
                    .align(Alignment.Start),
                color = helperColor,
                fontSize = 16.sp,
                fontFamily = brandomMedium
            )
        }
            // Dismissing the menu closes it and focuses the number field. That focus move makes
            // the selector lose focus, which also sets the flag to false.
            DropdownMenu(
                expanded = showDropdown.value,
                onDismissRequest = {
                    showDropdown.value = false
                    phoneFieldFocusRequester.requestFocus()
                }
            ) {
                // Adds one item per option, in list order; an empty list gives an empty menu. A
                // click reports the pair, closes the menu and focuses the number field. The
                // selector's label changes only when the caller passes the new pair back.
                for (pairOptions in optionsSelector) {
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = pairOptions.second,
                                color = Color.Black,
                                fontFamily = brandomMedium,
                                fontSize = 16.sp
                            )
                        },
                        onClick = {
                            onSelectorChanged(pairOptions)
                            showDropdown.value = false
                            phoneFieldFocusRequester.requestFocus()
                        }
                    )
                }
            }
    }
}
