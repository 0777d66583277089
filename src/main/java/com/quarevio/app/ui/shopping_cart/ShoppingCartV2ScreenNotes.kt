/*
 * Renders the cart's notes section: a heading above a twelve-line outlined text field that shows
 * state.note and reports each edit through onNoteChanged, so the caller must store the text and
 * pass it back in state.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * Holds no state of its own; the field only ever displays state.note, so if onNoteChanged does not
 * lead to an updated state, typed characters do not appear.
 */
@Composable
fun NotesShoppingCart(
    state: ShoppingCartV2ViewModel.UiState,
    onNoteChanged: (String) -> Unit
) {
    // The width is held between 300dp and 500dp, and the children's fillMaxWidth fills that
    // clamped width.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(vertical = 15.dp)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading's 25dp start padding sets it 10dp further in than the field's 15dp inset.
        Text(
            modifier = Modifier
                .padding(start = 25.dp, bottom = 15.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold
            ),
            text = stringResource(R.string.shoppingcar_notes)
        )
        // Equal minLines and maxLines fix the height at twelve lines, so longer notes scroll
        // inside the field; the padding comes before fillMaxWidth, so in a 500dp column the field
        // is 470dp wide.
        OutlinedTextField(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(15.dp),
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            ),
            placeholder = {
                Text(text = stringResource(R.string.shoppingcar_notes))
            },
            maxLines = 12,
            minLines = 12,
            value = state.note,
            onValueChange = { onNoteChanged(it) }
        )
    }
}
