/*
 * Builds a Compose venue information screen: a circular back button above a white card that lists
 * five icon-and-text rows of fixed opening-hours text. The caller passes one lambda, and the back
 * button runs it when pressed. A separate row composable pairs a status icon with a bold title and
 * a subtitle of up to three lines. A preview renders the screen with an empty callback, and a
 * label composable shows a localized string in white.
 */
package com.quarevio.app.ui.venues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.compose.StoreStatusIcon
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold

@Composable
fun IconographicInformationMain(events: () -> Unit): Unit {
// widthIn comes before fillMaxSize, so the fill is capped at 500 dp. On an 800 dp wide tablet the
// column is 500 dp wide, and on a 360 dp phone it takes the full 360 dp. Vertical centering moves
// the back button and the card together as one block.
Column(
    modifier = Modifier
        .widthIn(min = 300.dp, max = 500.dp)
        .padding(bottom = 10.dp)
        .fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
){
    // Uses the same 300 to 400 dp width range as the card below, so the back button at TopStart
    // lines up with the card's left edge.
    Box(
        modifier = Modifier
            .padding(top = 10.dp, bottom = 10.dp)
            .widthIn(min = 300.dp, max = 400.dp)
            .fillMaxWidth()
    ) {
        // The modifiers clip, shadow and fill the same CircleShape, so the 40 dp button appears as
        // a white disc with a 4 dp shadow.
        IconButton(
            onClick = { events() }, modifier = Modifier
                .align(Alignment.TopStart)
                .clip(CircleShape)
                .shadow(4.dp, CircleShape)
                .background(Color.White, CircleShape)
                .align(Alignment.TopStart)
                .size(40.dp)
        ){
            // A null contentDescription gives screen readers no label for this button.
            Icon(
                painter = painterResource(id = R.drawable.ic_back_arrow),
                contentDescription = null,
                tint = Color.DarkGray
            )
        }
    }
    // Uses the same width range as the back-button box. align(CenterHorizontally) centers the card
    // inside the outer column.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 400.dp)
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally)
            .clickable {

            },
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(),
    ){
        // The two padding calls add up to 30 dp above and below and 20 dp at each side, inside the
        // card's white area.
        Column(
            Modifier
                .padding(top = 30.dp, bottom = 30.dp)
                .padding(start = 20.dp, end = 20.dp)
                .fillMaxWidth()
        ) {
            // Only this row has a 35dp minimum height. The other rows take the height of their
            // three-line text.
            Row(
                Modifier
                    .padding(bottom = 25.dp)
                    .fillMaxWidth()
                    .heightIn(min = 35.dp)
            ) {
                // Each row puts a 30 dp cyan icon at the start. The text begins 5 dp after it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_location),
                    contentDescription = "",
                    tint = Color.Cyan,
                    modifier = Modifier.size(30.dp)
                )
                // The "\n" separators split this string into three lines, so each row is about
                // three text lines tall.
                Text(
                    text = "Openning  Hour\n" + "From Mon to Fri\n" + "(10:00AM to 9:30PM)",
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(start = 5.dp)
                )
            }
            // Like every row here, this one keeps 25 dp of bottom padding.
            Row(
                Modifier
                    .padding(bottom = 25.dp)
                    .fillMaxWidth()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location),
                    contentDescription = "",
                    tint = Color.Cyan,
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text = "Openning  Hour\n" + "From Mon to Fri\n" + "(10:00AM to 9:30PM)",
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(start = 5.dp)
                )
            }
            Row(
                Modifier
                    .padding(bottom = 25.dp)
                    .fillMaxWidth()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location),
                    contentDescription = "",
                    tint = Color.Cyan,
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text = "Openning  Hour\n" + "From Mon to Fri\n" + "(10:00AM to 9:30PM)",
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(start = 5.dp)
                )
            }
            // Because the last row also has 25 dp bottom padding, the gap under the final text is
            // 25 + 30 = 55 dp in total.
            Row(
                Modifier
                    .padding(bottom = 25.dp)
                    .fillMaxWidth()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location),
                    contentDescription = "",
                    tint = Color.Cyan,
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text = "Openning  Hour\n" + "From Mon to Fri\n" + "(10:00AM to 9:30PM)",
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(start = 5.dp)
                )
            }
            // This is the fifth and last row, and its content matches the rows above it.
            Row(
                Modifier
                    .padding(bottom = 25.dp)
                    .fillMaxWidth()
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_location),
                    contentDescription = "",
                    tint = Color.Cyan,
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text = "Openning  Hour\n" + "From Mon to Fri\n" + "(10:00AM to 9:30PM)",
                    textAlign = TextAlign.Start,
                    modifier = Modifier.padding(start = 5.dp)
                )
            }
        }
    }
    }
}

@Composable
fun IconSatusType(title: String, subTitle: String, status: Int) {
// The row always takes 130 dp of height, however short the title and subtitle are. Its children
// are placed from the top-start corner.
Row(
    Modifier
        .fillMaxWidth()
        .height(130.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
){
    // Gets a plain Modifier, so the icon sizes itself. The text column follows directly after it
    // with no gap.
    StoreStatusIcon(Modifier, status)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        Text(
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyBold,
            textAlign = TextAlign.Start
        )
        // The Spacer has no size of its own, so its 5 dp top padding becomes a 5 dp gap between
        // the title and the subtitle.
        Spacer(modifier = Modifier.padding(top = 5.dp))
        // Passes a 14 sp starting size and a limit of three lines to AutoSizeText.
        AutoSizeText(
            text = subTitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium,
            contentAlignment = Alignment.Center,
            maxLines = 3
        )
    }
}
}
/**
 * Renders the screen in the phone and tablet preview setups. The back callback is empty, so clicks
 * do nothing here.
 */
@TabletPhonePreview
@Composable
fun IconographicInformationPreview(): Unit{
    IconographicInformationMain{}
}

/**
 * The label of the button that opens the venue information card.
 */
@Composable
fun IconographicInformationLabel() {
    // Reads the text from string resources, so each locale shows its own translation.
    Text(
        text = stringResource(R.string.iconographic_information),
        color = Color.White,
        fontFamily = gilroyBold
    )
}
