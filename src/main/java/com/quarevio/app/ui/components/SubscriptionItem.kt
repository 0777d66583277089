/*
 * Renders a tappable subscription card: a remotely loaded background image with a white, rounded,
 * shadowed panel pinned to its bottom edge. The panel shows the title, the description and a line
 * with a "from" label and the price. The parameters flow straight into the layout. The only state
 * is a remembered flag that lets onClick fire once while the card stays in composition. A preview
 * function renders the card with sample values.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold

@Composable
fun SubscriptionItem(
    title: String,
    description: String,
    price: String,
    backgroundUrl: String,
    onClick: () -> Unit = {}
) {
    // The flag is kept by remember, so it survives recomposition. It is only recreated, and clicks
    // only re-enabled, if this card leaves composition and is composed again.
    val clickable = remember {
        mutableStateOf(true)
    }
    // Height is fixed at 220dp. clickable comes before padding, so the tap area also covers the
    // 10dp horizontal padding.
    Column(
        modifier = Modifier
            .height(220.dp)
            .clickable {
                // Only the first click triggers onClick
                if(clickable.value){
                    onClick()
                }
                // The flag is cleared after the check. The first tap calls onClick and then
                // disables the card; every later tap finds false and just writes false again.
                clickable.value = false
            }
            .padding(horizontal = 10.dp)
    ) {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // The image box is 210dp by 220dp with Fit scaling. The picture keeps its aspect ratio
            // and can leave empty bands inside that box.
            AsyncImage(
                modifier = Modifier
                    .height(210.dp)
                    .width(220.dp),
                model = backgroundUrl,
                contentDescription = "",
                contentScale = ContentScale.Fit
            )
            // This box fills the outer Box, whose size comes from the image. BottomCenter
            // alignment makes the info panel overlay the lower part of the picture instead of
            // sitting below it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The 220dp width matches the image width. The shadow is applied before the
                // background with the same 10dp rounded shape, so it is drawn under the white fill
                // and follows its corners.
                Column(
                    modifier = Modifier
                        .width(220.dp)
                        .shadow(
                            elevation = 5.dp,
                            shape = RoundedCornerShape(10.dp)
                        )
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(10.dp)
                        )
                ){
                    // The title is limited to one line, starting from a 16sp bold style; it is
                    // inset 10dp from the start and 5dp from the panel top.
                    AutoSizeText(
                        modifier = Modifier.padding(start = 10.dp, top = 5.dp),
                        text = title,
                        fontSize = 16.sp,
                        maxLines = 1,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold,
                            textAlign = TextAlign.Start,
                        )
                    )
                    // Padding on an empty Spacer acts as a 5dp vertical gap between the title and
                    // the description.
                    Spacer(modifier = Modifier.padding(top = 5.dp))
                    Text(
                        modifier = Modifier.padding(start = 10.dp),
                        text = description,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.Start,
                        )
                    )
                    // Holds the label and the price side by side, top-aligned. The 5dp bottom
                    // padding keeps them off the panel's lower edge.
                    Row(
                        modifier = Modifier.padding(bottom = 5.dp),
                        verticalAlignment = Alignment.Top
                    ){
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = stringResource(id = R.string.subscription_price_from),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = brandomMedium,
                                textAlign = TextAlign.Start,
                            )
                        )
                        // The price string is passed as a format argument to the
                        // subscription_price resource. For example, "15.15" is inserted into that
                        // resource's template rather than shown raw.
                        Text(
                            text = stringResource(R.string.subscription_price, price),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.blackApp,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold,
                                textAlign = TextAlign.Start,
                            )
                        )
                    }
                }
            }
        }
    }
}

@TabletPhonePreview
@Composable
fun SusItemPreview(){
    // Uses fixed sample text, a sample price and image URL, and an empty click handler, so the
    // card can be inspected without real data.
    SubscriptionItem(
        "Rockaccino",
        "No te quedes sin tus productos favoritos.",
        "15.15",
        "http://images.example/Super/Menu/background_rojo.png",
        {}
    )
}
