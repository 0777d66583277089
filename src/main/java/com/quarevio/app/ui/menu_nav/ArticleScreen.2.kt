package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

@Composable
fun <T> ItemToCheckCompose(selected: Boolean, label: String?, price: String? = null, currency: String? = "", onItemSelected: (T) -> Unit, item: T) {
    val radioButtonColors = RadioButtonDefaults.colors(
        selectedColor = buttonRed,
        unselectedColor = Color.Black,
    )

    Column(
        Modifier.padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                label ?: "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                maxLines = 1,
            )
            // Two equal-weight spacers split the free width evenly. That centres the price between
            // label and radio button, and pushes the button to the end even when no price is
            // shown.
            Spacer(Modifier.weight(1f))
            // The price is shown only for the selected row, and only when a price is given.
            if (selected && price != null)
                // In "+$$price", the first $ is a literal dollar sign before the interpolated
                // price. So price "2.50" with currency "USD" shows "+$2.50 USD", and the default
                // empty currency leaves a trailing space.
                Text(
                    "+$$price $currency",
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 16.sp,
                    fontFamily = gilroyBold,
                    maxLines = 1,
                )
            Spacer(Modifier.weight(1f))
            RadioButton(
                selected = selected,
                onClick = { onItemSelected(item) },
                Modifier.padding(end = 8.dp),
                colors = radioButtonColors
            )
        }
    }
}

@Composable
fun PresentationsArticleCompose(
    state: ArticleViewModel.UiState?,
    onPresentationSelected: (PresentationV2) -> Unit
) {
    Text(
        text = stringResource(R.string.sizes),
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .padding(start = 8.dp)
            .fillMaxWidth(),
        style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, fontFamily = gilroyExtraBold),
        textAlign = TextAlign.Start,

        )
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // A null state or a null list leaves the row empty, but the heading above still shows.
        state?.presentations?.let { presentations ->
            for (presentation in presentations) {
                item {
                    PresentationItem(
                        onItemSelected = onPresentationSelected,
                        item = presentation
                    )
                }
            }
        }
    }
}
