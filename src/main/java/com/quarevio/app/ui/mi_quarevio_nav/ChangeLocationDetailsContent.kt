/*
 * Builds a venue detail card from the venueDetail held in a ChangeLocationViewModel.UiState and
 * reports the user's choices back through onAction. The back arrow sends OnShowDialogClick(false,
 * null) and the select button sends OnSaveDrive. The directions button does not go through
 * onAction: it launches a geo: intent directly, using a Context captured during composition. A
 * status badge is chosen from the venue's flags, and IconTextStatusStore turns that badge's
 * drawable id into a label. TextTimetables draws one schedule line per non-empty day. When
 * venueDetail is null the card still renders, but with blank texts, no badge and no schedule rows.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.StoreStatusIcon
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.loginForBuy
import com.quarevio.app.ui.theme.gilroyExtraBold
import java.util.Locale

@Composable
fun ChangeLocationDetailsContent(
    uiState: ChangeLocationViewModel.UiState,
    onAction: (ChangeLocationViewModel.Action) -> Unit,
    ) {
    // The Context is read here, during composition, because LocalContext.current can only be read
    // inside a composable and the onClick lambda below is not one.
    val context = LocalContext.current
    // The outer column caps the width at 500dp, while the back-button box and the card each cap
    // theirs at 400dp, so on wide screens everything stays phone-sized.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(bottom = 10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start){
        // Holds only the back button, stacked above the card rather than overlaid on it.
        Box(
            Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ){
            // Sends OnShowDialogClick with false and a null argument; any closing or navigating is
            // done by whoever handles the action.
            IconButton(
                onClick = {
                    onAction( ChangeLocationViewModel.Action.OnShowDialogClick(false, null))
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .shadow(4.dp, CircleShape)
                    .background(Color.White, CircleShape)
                    .align(Alignment.TopStart)
                    .size(40.dp)
            ) {
                Icon(
                    modifier = Modifier.size(25.dp),
                    painter = painterResource(id = R.drawable.flecha),
                    contentDescription = stringResource(R.string.content_description_logo_store),
                    tint = Color.DarkGray
                )
            }
        }
                // The empty clickable makes the card take taps itself, so they do nothing and are
                // not passed to whatever lies beneath it.
                Card(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 400.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .clickable{},
                    shape = MaterialTheme.shapes.medium,
                    colors = CardDefaults.cardColors(
                        containerColor = Color.White,
                    ),
                    elevation = CardDefaults.cardElevation(),
                    border = null,
                ) {
                // The inner column scrolls vertically, so the full-height content (image, texts,
                // timetables and two buttons) stays reachable when the card gets less room than it
                // needs.
                Column(modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // A null model (no venueDetail or no image) leaves the 150dp slot empty;
                    // FillBounds stretches the image to the full width and height without keeping
                    // its aspect ratio.
                    AsyncImage(
                        model = uiState.venueDetail?.venueImage,
                        contentDescription = stringResource(R.string.desc_image_store),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp),
                        contentScale = ContentScale.FillBounds,
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The badge is picked by priority: unavailable first, then private,
                            // then app lane, then plain drive. For example, available = false with
                            // laneApp = true shows the closed badge. A null available is not
                            // false, so it falls through to the next check.
                            if(uiState.venueDetail?.available == false) {
                                IconTextStatusStore(
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    R.drawable.drive_cerrado
                                )
                            }else if(uiState.venueDetail?.`private` == true) {
                                IconTextStatusStore(
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    R.drawable.empresa_privada)
                            }else if(uiState.venueDetail?.laneApp == true) {
                                IconTextStatusStore(
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    R.drawable.carril_app)
                            }else{
                                // The plain drive badge is drawn only when venueDetail exists, so
                                // a missing venue shows no badge at all instead of a default one.
                                uiState.venueDetail?.let {
                                    IconTextStatusStore(
                                        modifier = Modifier.align(Alignment.CenterVertically),
                                        R.drawable.drive)
                                }
                            }
                        }
                        // closeAt is shown exactly as stored, with no formatting, and is blank
                        // when missing; SpaceBetween pushes it to the far right of the badge row.
                        Text(modifier = Modifier,
                            text = uiState.venueDetail?.closeAt ?: "",
                            style = TextStyle(fontSize = 14.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = gilroyExtraBold,
                                textAlign = TextAlign.Start))
                    }
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        // The name takes 60% of the row width and the distance gets what remains;
                        // long names wrap inside that 60%.
                        Text(modifier = Modifier
                            .fillMaxWidth(0.6f),
                            text = uiState.venueDetail?.driveName ?: "",
                            style = TextStyle(fontSize = 18.sp,
                                fontWeight = FontWeight.ExtraBold,
                                fontFamily = gilroyExtraBold,
                                textAlign = TextAlign.Center)
                        )
                        // The distance is shown as its toString() result, with no unit or rounding
                        // added here, and is blank when absent.
                        Text(modifier = Modifier,
                            text = uiState.venueDetail?.distance?.toString() ?: "",
                            style = TextStyle(fontSize = 18.sp,
                                fontFamily = brandomMedium,
                                textAlign = TextAlign.Start))
                    }
                    // The address spans the full card width and is blank when absent.
                    Text(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 5.dp),
                        text = uiState.venueDetail?.venueAddress ?: "",
                        style = TextStyle(fontSize = 16.sp,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.Start))
                    Column(modifier = Modifier
                        .padding(vertical = 20.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally){
                        // Each day's row appears only when its string is non-null and non-empty.
                        // The ?: "" fallback is there only to satisfy the String parameter,
                        // because a chained property read does not smart-cast.
                        if(!uiState.venueDetail?.mondayToFriday.isNullOrEmpty()){
                            // The string resource is a format string that receives the stored
                            // hours as its argument, so the day label comes from resources and the
                            // hours from the venue data.
                            TextTimetables(hours = stringResource(
                                R.string.text_monday_Friday,
                                uiState.venueDetail?.mondayToFriday ?: "",
                            ))
                        }
                        // Same rule as above for Saturday: an empty or missing value hides the
                        // row.
                        if(!uiState.venueDetail?.saturday.isNullOrEmpty()){
                            TextTimetables(hours = stringResource(
                                R.string.text_saturday,
                                uiState.venueDetail?.saturday ?: "",
                            ))
                        }
                        // Same rule for Sunday; if no day has data, the column is empty and only
                        // its 20dp vertical padding remains.
                        if(!uiState.venueDetail?.sunday.isNullOrEmpty()){
                            TextTimetables(hours = stringResource(
                                R.string.text_sunday,
                                uiState.venueDetail?.sunday ?: "",
                            ))
                        }
                    }
                    // The URI puts the coordinates in both the geo path and the q query, followed
                    // by the drive name in parentheses. For example, latitude 19.4, longitude
                    // -99.1 and name Centro give "geo:19.4,-99.1?q=19.4,-99.1 (Centro)". The
                    // String.format call with "%s" returns that text unchanged.
                    // FLAG_ACTIVITY_NEW_TASK is set because the captured Context is not guaranteed
                    // to be an Activity.
                    OutlinedButton(
                        onClick = {
                            // Opens the venue location in a maps app
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format(
                                Locale.ENGLISH,
                                "%s",
                                "geo:${uiState.venueDetail?.latitude},${uiState.venueDetail?.longitude}" +
                                        "?q=${uiState.venueDetail?.latitude},${uiState.venueDetail?.longitude}" +
                                        " (${uiState.venueDetail?.driveName})",
                            )))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        },
                        modifier = Modifier
                                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp).buttonLogin(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.transparent)
                        ),
                        border = BorderStroke(1.dp, Color.Black),
                    ) {
                        // The icon and label are tinted with onBackground so they contrast with
                        // the transparent button fill and its black border.
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically){
                            Icon(
                                modifier = Modifier.size(23.dp),
                                painter = painterResource(id = R.drawable.icon_route_2),
                                contentDescription = stringResource(R.string.content_description_logo_store),
                                tint = MaterialTheme.colorScheme.onBackground
                            )
                            Text(
                                modifier = Modifier,
                                text = stringResource(R.string.text_how_to_get),
                                style = TextStyle(fontSize = 12.sp,
                                    fontFamily = brandomMedium, textAlign = TextAlign.Center),
                                color = MaterialTheme.colorScheme.onBackground
                            )
                        }
                    }
                    // OnSaveDrive carries no venue data, so the ViewModel has to save whichever
                    // drive it already holds in its own state.
                    Button(
                        onClick = { onAction( ChangeLocationViewModel.Action.OnSaveDrive) },
                        modifier = Modifier
                                    .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                                    .widthIn(min = 300.dp, max = 500.dp).buttonLogin(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.loginForBuy
                        ),
                    ) {
                        Text(text = stringResource(id = R.string.text_select_drive),
                            modifier = Modifier,
                            style = TextStyle(fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = gilroyExtraBold, textAlign = TextAlign.Center))
                    }
                }
            }
        }
    }
/**
 * Maps one of four drawable ids to its localized label and draws the icon followed by that text.
 * Any other id still draws its icon but with an empty label. The caller's modifier goes to the
 * icon only, which is how the row's vertical alignment reaches it.
 */
@Composable
fun IconTextStatusStore(
    modifier: Modifier,
    iconId: Int,
){
    // The when compares against resource ids, so the badge and its label stay paired only as long
    // as callers pass exactly these drawables.
    val name = when(iconId){
        R.drawable.carril_app-> stringResource(R.string.store_type_name_app)
        R.drawable.drive-> stringResource(R.string.store_type_name_drive)
        R.drawable.empresa_privada-> stringResource(R.string.store_type_name_company)
        R.drawable.drive_cerrado-> stringResource(R.string.store_type_name_closed)
        else -> ""
    }
    // StoreStatusIcon receives the raw drawable id and draws it however it chooses; this function
    // only adds the text beside it.
    StoreStatusIcon(
        modifier = modifier,
        icon = iconId
    )
    // The label is capped at 60% of the available width, which limits how far it spreads within
    // the badge row.
    Text(
        modifier = Modifier
            .fillMaxWidth(0.6f)
            .padding(start = 0.dp),
        text = name,
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold,
            textAlign = TextAlign.Start
        )
    )
}
/**
 * Draws one centered, full-width timetable line with 20dp side padding. The caller passes text
 * that is already formatted, including the day label.
 */
@Composable
fun TextTimetables(hours: String){
    Text(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
        text = hours,
        style = TextStyle(fontSize = 14.sp,
            fontFamily = brandomMedium,
            textAlign = TextAlign.Center))
}
/**
 * Previews the screen on the sizes set by TabletPhonePreview, using a default-constructed UiState
 * and an onAction that does nothing, so the back and select buttons have no effect in the preview.
 */
@TabletPhonePreview
@Composable
fun ChangeLocationDetailsContentPreview(){
    ChangeLocationDetailsContent(
        uiState = ChangeLocationViewModel.UiState(),
        onAction = {}
    )
}
