/*
 * Draws one presentation inside a lazy list item as a tappable column 75dp wide, with its image
 * above and its description below. The class holds the presentation and a selection callback.
 * Tapping the column passes this same presentation to the callback. Content extends LazyItemScope,
 * so it can only be called inside a lazy list item block.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.gilroyExtraBold

internal class PresentationItemContent(
    private val onPresentationSelected: (PresentationV2) -> Unit,
    private val presentation: PresentationV2
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .clickable { onPresentationSelected(presentation) }
                .width(75.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // FillBounds stretches the image to exactly 66 by 108 dp whatever its aspect ratio,
            // and centring it leaves (75 - 66) / 2 = 4.5dp on each side. The tint paints the
            // image's visible pixels in one colour.
            AsyncImage(
                model = presentation.image,
                contentDescription = "presentation image",
                modifier = Modifier
                    .size(66.dp, 108.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(
                    when (presentation.isSelected) {
                        // Only true selects buttonGreenDetail, and any other value shows black.
                        true -> buttonGreenDetail
                        else -> Color.Black
                    }
                )
            )
            // A null description shows as empty text, so the column keeps its shape. Padding comes
            // before fillMaxWidth, so the centred text gets 75 - 10 = 65dp and is cut after two
            // lines.
            Text(
                text = presentation.description ?: "",
                modifier = Modifier
                    .padding(horizontal = 5.dp, vertical = 3.dp)
                    .fillMaxWidth(),
                fontFamily = gilroyExtraBold,
                maxLines = 2,
                style = TextStyle(textAlign = TextAlign.Center)
            )
        }
    }
}
