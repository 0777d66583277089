/*
 * Renders a fixed 150 by 132 dp tappable tile that stacks three layers in one centered Box: a
 * cropped, rounded background image, a product image that rises when the item is selected, and a
 * white label card pinned to the tile's bottom. Both images load asynchronously through Coil. No
 * state is held; the caller drives selection through isSelected and receives taps through
 * onItemSelected.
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
 * Displays a menu item with a background image, main image, and label in grid format.
 *
 * @param name Name of the menu item.
 * @param backgroundUrl URL for the background image.
 * @param imageUrl URL for the main product image.
 * @param isSelected Whether this item is selected (applies offset).
 * @param onItemSelected Callback when clicked.
 */
@Composable
fun MenuItemGrid(
  name: String,
  backgroundUrl: String,
  imageUrl: String,
  modifier: Modifier = Modifier,
  isSelected: Boolean = false,
  onItemSelected: () -> Unit
) {
  // The clickable covers the whole 150 by 132 dp area, so a tap on any layer, including the label,
  // triggers onItemSelected.
  Column(
    modifier = modifier
      .height(132.dp)
      .width(150.dp)
      .clickable { onItemSelected() },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Box draws children in declaration order, so the product image paints over the background and
    // the label card paints over both.
    Box(contentAlignment = Alignment.Center) {
      // Crop fills the whole tile and may trim the background's edges; the -5 dp offset nudges it
      // upward.
      AsyncImage(
        model = backgroundUrl,
        contentDescription = "",
        modifier = Modifier
          .height(132.dp)
          .width(150.dp)
          .clip(RoundedCornerShape(15.dp))
          .offset(y = (-5).dp),
        contentScale = ContentScale.Crop
      )
  
      // Fit keeps the whole product visible; with isSelected true it shifts up 25 dp instead of 0
      // dp, so it appears to lift. Its accessibility description is built from the name through a
      // formatted string resource.
      AsyncImage(
        model = imageUrl,
        contentDescription = stringResource(
          R.string.desc_article_name,
          name
        ),
        modifier = Modifier
          .height(132.dp)
          .width(150.dp)
          .offset(y = if (isSelected) (-25).dp else 0.dp),
        contentScale = ContentScale.Fit
      )
  
      // Filling the parent's size lets BottomCenter pin the 33 dp card to the tile's bottom, so
      // the card's top sits 99 dp down (132 minus 33).
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .fillMaxHeight(),
        contentAlignment = Alignment.BottomCenter
      ) {
        // One shape is shared by shadow, border and background so all three follow the same 7 dp
        // corners.
        val shape = RoundedCornerShape(7.dp)
        Card(
          modifier = Modifier
            .height(33.dp)
            .width(150.dp)
            .shadow(2.dp, shape)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.transparent), shape)
            .background(Color.White, shape),
          colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
          // fillMaxSize then wrapContentHeight gives the text the card's width but only its own
          // height, centered vertically in the 33 dp card.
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
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
  // Only the required arguments are passed, so the preview shows the unselected layout with a
  // no-op click handler.
  MenuItemGrid(
    name = "Test",
    backgroundUrl = "",
    imageUrl = "",
    onItemSelected = {}
  )
}
