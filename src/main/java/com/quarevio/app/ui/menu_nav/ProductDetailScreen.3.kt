package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.gilroyExtraBold

// Shows the "sizes" title and a row of selectable presentations with their image, name and capacity.
@Composable
fun PresentationsCompose(
    state: ProductDetailViewModel.UiState?,
    onPresentationSelected: (Presentation) -> Unit
) {
    Text(
        text = stringResource(R.string.sizes),
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(start = 8.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold
        )
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // A null state or null list leaves the row empty. Each item gets a weighted spacer on both
        // sides, so with 3 items the free width splits into 6 shares: 1 at each edge and 2 between
        // neighbours.
        state?.presentationsSelection?.forEach { presentation ->
            Spacer(modifier = Modifier.weight(1f))
            // The whole column is the tap target, not just the image.
            Column(
                modifier = Modifier.clickable { onPresentationSelected(presentation) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the selected presentation is tinted green; all others are black. FillBounds
                // stretches the image to exactly 66x108 dp, ignoring its aspect ratio.
                AsyncImage(
                    model = presentation.urlImagenCapacidad,
                    contentDescription = "presentation image",
                    modifier = Modifier
                        .size(66.dp, 108.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(
                        if (presentation.isSelected) buttonGreenDetail else Color.Black
                    )
                )
                // A null name or capacity becomes empty text, so every column keeps the same three
                // children.
                Text(
                    text = presentation.nombreDescriptivo ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontFamily = gilroyExtraBold
                )
                Text(
                    text = presentation.capacidad ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontFamily = brandomMedium
                )
            }
            // This trailing spacer pairs with the leading one; removing either makes the edge and
            // inner gaps equal.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
