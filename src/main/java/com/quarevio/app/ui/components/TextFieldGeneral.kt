/*
 * Draws a form input: an optional bold title, a single-line outlined text field, and a message
 * line beneath it. The caller owns the text, since the field shows only `value` and passes each
 * edit to `onValueChange`. `isError` sets both the field's error styling and what the message line
 * shows and in which colour. A preview composable draws one instance with an empty value so the
 * placeholder shows.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold

/**
 * The default `focusRequester` is remembered, so it survives recomposition; passing one lets the
 * caller move focus here by calling `requestFocus()` on it.
 */
@Composable
fun TextFieldGeneral(
    modifier: Modifier = Modifier,
    title: String? = null,
    placeholder: String? = null,
    hint: String? = null,
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    errorMessage: String = "",
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardActions: KeyboardActions = KeyboardActions(),
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // `widthIn` before `fillMaxWidth` caps the column at 500dp and asks for at least 400dp, always
    // within the parent's limits: an 800dp parent gives 500dp, a 450dp parent gives 450dp.
    Column(
        modifier = modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title row is drawn only when `title` is non-null.
        title?.let { t ->
            Text(
                text = t,
                modifier = Modifier.padding(bottom = 8.dp),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
        }


        // Only the focused border and label colours are overridden; every other state keeps the
        // Material defaults.
        val outlinedColors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Black,
            focusedLabelColor = Color.Black
        )

        val customTextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium
        )

        // `singleLine` keeps the input to one line. The empty `supportingText` lambda leaves the
        // field's own supporting slot blank, so the message below is the only text under the
        // field.
        OutlinedTextField(
            value = value,
            onValueChange = { text -> onValueChange(text) },
            modifier = Modifier
                .focusRequester(focusRequester)
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            enabled = enabled,
            textStyle = customTextStyle,
            placeholder = {
                if (placeholder != null) {
                    // The placeholder slot always gets a lambda, but it draws text only when
                    // `placeholder` is non-null.
                    Text(
                        text = placeholder,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                        maxLines = 1
                    )
                }
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = {},
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = 1,
            colors = outlinedColors
        )

        // Outside the error state, `errorMessage` is ignored and a fixed string resource is shown
        // in black instead; in the error state the caller's message is shown in red.
        val messageToShow = if (isError) errorMessage else stringResource(R.string.error_fields_sign_up_phone)
        // The negative offset shifts the message up by 13dp when drawn, without changing the space
        // it takes in the column.
        Text(
            text = messageToShow,
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = (-13).dp)
                .align(Alignment.Start),
            color = if (isError) Color.Red else Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
    }
}

/**
 * The preview passes an empty value and a no-op callback, so the field stays empty and the
 * placeholder is visible under the title.
 */
@TabletPhonePreview
@Composable
fun MiQuarevioNavScreenPreview() {
    TextFieldGeneral(
        title = "Titular de la tarjeta",
        placeholder = "placeHolder",
        value = "",
        onValueChange = {}
    )
}
