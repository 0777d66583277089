/*
 * Draws a fixed 150 by 132 dp menu tile with a cropped background image, a fitted foreground image
 * drawn over it and a white name card pinned to the bottom edge. Both images are loaded
 * asynchronously by Coil from URL strings. A tap on the tile passes the tile's index back to the
 * caller. The name card overlaps the lower part of the image area, so the foreground image keeps
 * 25 dp of bottom padding clear.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.transparent

/**
 * Design-time preview with index 1 and a no-op callback; selected takes its default of false.
 */
@Preview
@Composable
private fun Preview() {
    MenuItemGridExternal(name = "Test", backgroundUrl = "", imageUrl = "", index = 1, onItemSelected = {})
}

/**
 * Stateless tile: the caller owns the item list and reacts to the index it gets back, so tapping a
 * tile built with index 3 calls onItemSelected(3).
 */
@Composable
fun MenuItemGridExternal(
    name: String,
    backgroundUrl: String,
    imageUrl: String,
    selected: Boolean = false,
    index: Int?,
    onItemSelected: (Int) -> Unit
) {
    // The tile takes clicks even when index is null, but then the handler calls nothing, because
    // it only forwards a non-null index.
    Box(
        modifier = Modifier
            .height(132.dp)
            .width(150.dp)
            .clickable(onClick = { index?.let { onItemSelected(it) } }),
        contentAlignment = Alignment.TopStart
    ) {
        // Image layer: both images share this centred Box, and the later one is drawn on top.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // Crop scales the background to cover the whole 150 by 132 dp area, is clipped to 15
            // dp rounded corners and is shifted up 5 dp.
            AsyncImage(
                model = backgroundUrl,
                contentDescription = "",
                modifier = Modifier
                    .height(132.dp)
                    .width(150.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .offset(x = 0.dp, y = (-5).dp),
                contentScale = ContentScale.Crop,
            )
            // Fit keeps the whole foreground image visible inside 132 - 5 - 25 = 102 dp of height,
            // which keeps it above the name card's band. Its content description comes from a
            // string resource formatted with the name.
            AsyncImage(
                model = imageUrl,
                contentDescription = "${stringResource(R.string.desc_article_name,name)}",
                modifier = Modifier
                    .height(132.dp)
                    .width(150.dp)
                    .padding(start = 0.dp, top = 5.dp, end = 0.dp, bottom = 25.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // This layer fills the tile so that BottomCenter alignment places the 33 dp card on the
        // tile's bottom edge, over the images.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The shadow, transparent border and white background all use the same 7 dp corner
            // radius so their outlines line up. The container colour is white as well.
            Card(
                modifier = Modifier
                    .height(33.dp)
                    .width(150.dp)
                    .shadow(
                        elevation = 2.dp,
                        shape = RoundedCornerShape(7.dp)
                    )
                    .border(
                        BorderStroke(1.dp, MaterialTheme.colorScheme.transparent),
                        shape = RoundedCornerShape(7.dp),
                    )
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(7.dp)
                    )
                ,
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                // Filling the card and then wrapping the height centres the text vertically inside
                // the 33 dp card. Names that don't fit are cut off with an ellipsis.
                Text(
                    text = name,
                    modifier = Modifier
                        .padding(horizontal = 3.dp)
                        .fillMaxSize()
                        .wrapContentHeight(),
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontFamily = brandomMedium,
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}
