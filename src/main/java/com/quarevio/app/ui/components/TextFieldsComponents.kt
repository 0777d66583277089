/*
 * Builds Compose text-input pieces: a Modifier extension that ties a focus requester to
 * focus-tracking state, and a password field with an optional label and supporting text. The
 * password field keeps its own remembered state for visibility, focus and border color. The caller
 * owns the text itself through value and onValueChange. The label, the field and the supporting
 * text are stacked in a column. The trailing icon flips visibility, which switches the field
 * between masked and plain rendering.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getTextAddress
import com.quarevio.app.ui.theme.gilroyBold

/**
 * Attaches focusRequester so callers can move focus here in code. It also writes each focus change
 * into MutableState holders that the caller owns, so the caller can read isFocused and borderColor
 * after every change.
 */
fun Modifier.outlineTextFieldModifier(
    focusRequester: FocusRequester,
    isFocused: MutableState<Boolean>,
    borderColor: MutableState<Color>
): Modifier {
    // then appends to the receiver chain, so modifiers placed earlier by the caller keep their
    // order and effect.
    return this.then(
        Modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                isFocused.value = focusState.isFocused
                // Black while focused, gray otherwise. isFocused always mirrors the same focus
                // state.
                borderColor.value = if (focusState.isFocused) Color.Black else Color.Gray
            }
    )
}

@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    placeHolder: String? = null,
    supportingText: String? = null,
    isError: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Password,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // remember keeps these values across recompositions; without it, every recomposition would
    // create a new requester and reset visibility to hidden.
    val focusRequester = remember { FocusRequester() }
    // Starts false, so input is masked until the trailing icon is tapped.
    var isPasswordVisible by remember { mutableStateOf(false) }
    var isTextFocused by remember { mutableStateOf(false) }
    // Held as MutableState so a new color triggers recomposition and reaches
    // OutlinedTextFieldDefaults.colors below.
    val focusedBorderColor = remember { mutableStateOf(Color.Gray) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The label renders only when it is non-null; an empty string still adds a Text and its
        // 8dp spacing.
        label?.let {
            Text(
                text = it,
                color = getBlackApp(MaterialTheme.colorScheme),
                fontSize = 16.sp,
                fontFamily = gilroyBold,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
        }

        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            placeholder = {
                placeHolder?.let {
                    // OutlinedTextField shows the placeholder only while value is empty.
                    Text(
                        it,
                        color = getTextAddress(MaterialTheme.colorScheme),
                        fontSize = 16.sp,
                        fontFamily = brandomMedium,
                        fontWeight = FontWeight.Medium
                    )
                }
            },
            trailingIcon = {
                IconButton(onClick = { isPasswordVisible = !isPasswordVisible }) {
                    // Shows the Visibility image while the text is plain and VisibilityOff while
                    // it is masked, matching the visualTransformation choice below.
                    Icon(
                        imageVector = if (isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                        contentDescription = null
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .focusRequester(focusRequester)
                .clickable {
                    // Routes clicks through the same requester attached earlier in this chain,
                    // which must already be attached when requestFocus runs.
                    focusRequester.requestFocus()
                }
                .onFocusChanged { focusState ->
                    isTextFocused = focusState.isFocused
                    // Only gaining focus writes the color; on focus loss the stored value is left
                    // as it was, so after the first focus it stays Black.
                    if (focusState.isFocused) {
                        focusedBorderColor.value = Color.Black
                    }
                },
            visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = ImeAction.Done
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = focusedBorderColor.value
            ),
            keyboardActions = keyboardActions,
            isError = isError
        )

        // The -13dp offset pulls the text up against the field: the 8dp bottom padding plus the
        // 8dp column spacing is 16dp, and 16 - 13 leaves a 3dp gap. The text is red when isError
        // is true and black otherwise.
        supportingText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = -13.dp)
                    .align(Alignment.Start),
                color = if (isError) Color.Red else Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium
            )
        }
    }
}
