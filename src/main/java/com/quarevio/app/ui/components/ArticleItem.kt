/*
 * Draws one menu article card: a cropped background image, the article picture layered on top of
 * it and shifted upward, and a white rounded label at the bottom holding the name and price. All
 * three layers share one Box, so each later child draws over the earlier ones. The outer Column
 * caps the item at 150dp.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.theme.BrandonGrotesqueReg
import com.quarevio.app.ui.theme.GilroyBold

/**
 * name is used twice: as the label text and, through a string resource, as the article image's
 * accessibility description. price is shown exactly as passed in, with no formatting.
 */
@Composable
fun ArticleItem(
    name : String,
    price : String,
    backgroundUrl : String,
    articleImageUrl : String
) {
    Column(
        modifier = Modifier
            .height(150.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box (
            contentAlignment = Alignment.Center
        ){
            // This image is drawn first, so it sits behind the article picture and the label. Crop
            // fills the 130dp height and trims whatever overflows.
            AsyncImage(
                model = backgroundUrl,
                contentDescription = "",
                modifier = Modifier
                    .height(130.dp),
                contentScale = ContentScale.Crop
            )

            // offset moves only where the image is drawn, not the space measured for it. The
            // picture therefore rises 50dp above its centered slot and can reach past the
            // background's top edge. Fit keeps the whole image visible without cropping.
            AsyncImage(
                model = articleImageUrl,
                contentDescription = stringResource(R.string.desc_article_name, name),
                modifier = Modifier
                    .size(170.dp)
                    .offset(y = (-50).dp),
                contentScale = ContentScale.Fit
            )

            // Filling the parent Box is what lets BottomCenter pin the label to the Box's bottom
            // edge, where it overlaps the lower part of both images.
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.BottomCenter
            ){
                // The label width is fixed at 145dp whatever the length of the name. The modifiers
                // apply in order, with the shadow set before the white rounded background.
                Column (
                    modifier = Modifier
                        .width(145.dp)
                        .shadow(elevation = 10.dp)
                        .background(
                            color = Color.White,
                            RoundedCornerShape(15.dp)
                        ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Top padding here and bottom padding on the price text together give the
                    // label its inner vertical spacing.
                    Text(
                        text = name,
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 10.dp
                            ),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = GilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = price,
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                bottom = 10.dp
                            ),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = BrandonGrotesqueReg,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }

    }
}

/**
 * Renders the card in the preview annotation's layouts using fixed sample values and example-host
 * image URLs.
 */
@TabletPhonePreview
@Composable
fun ArticleItemPreview(){
    ArticleItem(
        name = "Rockaccino",
        price = "$15.15",
        backgroundUrl = "http://images.example/Super/Menu/background_rojo.png",
        articleImageUrl = "http://images.example/Super/Menu/rocka.png"
    )
}
