/*
 * Renders one full-width, padded, medium-weight line of text that joins a localized label with the
 * conversion message taken from the shopping cart UiState.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium

// Displays the conversion message of the shopping cart.
@Composable
fun ConvertionMessage(state: ShoppingCartV2ViewModel.UiState) {
    Text(
        text = buildAnnotatedString {
            // The trailing space keeps the label apart from the message, and it is added even when
            // no message follows.
            append(stringResource(R.string.shoppingcar_convertion_message) + " ")
            // A null message appends an empty string, so only the label and its space are shown.
            append(state.mensajeConversion ?: "")
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 25.dp, vertical = 15.dp),
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium)
    )
}
