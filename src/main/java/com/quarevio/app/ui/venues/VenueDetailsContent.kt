/*
 * Renders the detail panel for one venue from VenuesViewModel.UiState. It shows a back button,
 * then a scrolling card with the image, a status badge, the closing time, the name and distance,
 * the address, the weekly timetables, a button that opens a map app and a button that goes to
 * login. Every value is read from stateUi.venueDetail, and each null value becomes empty text or
 * an omitted row. VenueDetailsContent picks one status drawable and passes it to
 * IconTextStatusStore, which maps that same drawable id back to a label. Actions leave this screen
 * only through the events callback, navController and an Android intent.
 */
package com.quarevio.app.ui.venues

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
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.compose.StoreStatusIcon
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.loginForBuy
import java.util.Locale

/**
 * Stateless screen body: it holds no state of its own, so it redraws whenever the caller supplies
 * a new stateUi. User actions go back to the view model through events, or straight to navigation
 * and the system.
 */
@Composable
fun VenueDetailsContent(
    stateUi: VenuesViewModel.UiState,
    events: (VenuesViewModel.Action) -> Unit,
    navController: NavController
) {
    // The context is captured here because a CompositionLocal can only be read in composable
    // scope. The map button's onClick lambda cannot read LocalContext itself, so it uses this
    // captured value.
    val context = LocalContext.current
    // Outer column is bounded to 300–500dp wide and fills the available height. Arrangement.Center
    // vertically centres the back-button box and the card as a group.
    Column(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .padding(bottom = 10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(
                    top = 10.dp,
                    bottom = 15.dp
                )
                .widthIn(
                    min = 300.dp,
                    max = 400.dp
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Sends OnShowDialogClick with false and null; what those arguments change in the
            // state is decided by VenuesViewModel.
            IconButton(
                onClick = { events(VenuesViewModel.Action.OnShowDialogClick(false, null)) },
                modifier = Modifier.clip(CircleShape)
                    .shadow(elevation = 4.dp, shape = CircleShape)
                    .background(Color.White, CircleShape)
                    .align(alignment = Alignment.TopStart)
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
        Card(
            modifier = Modifier.widthIn(
                min = 300.dp,
                max = 400.dp
            )
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .clickable {

                },
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation()
        ) {
            // The inner column scrolls, so on a short screen the timetables and buttons stay
            // reachable inside the card instead of being cut off.
            Column(
                modifier = Modifier
                    .widthIn(
                        min = 300.dp,
                        max = 500.dp
                    )
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // FillBounds stretches the image to the full width and 150dp height, ignoring its
                // aspect ratio.
                AsyncImage(
                    model = stateUi.venueDetail?.venueImage, contentDescription = stringResource(
                        R.string.desc_image_store
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentScale = ContentScale.FillBounds
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Branch order sets priority: unavailable beats private, private beats
                        // laneApp, and any other non-null venue gets the plain drive icon.
                        // Example: a venue with available = false and private = true shows the
                        // closed icon. With no venueDetail, no branch matches and the badge row
                        // stays empty.
                        when {
                            // The null check smart-casts venueDetail, which is what allows the
                            // direct property read after &&. Each of the following branches
                            // repeats the check for the same reason.
                            stateUi.venueDetail != null && !stateUi.venueDetail.available -> IconTextStatusStore(
                                Modifier.align(alignment = Alignment.CenterVertically),
                                R.drawable.drive_cerrado
                            )

                            stateUi.venueDetail != null && stateUi.venueDetail.`private` -> IconTextStatusStore(
                                Modifier.align(alignment = Alignment.CenterVertically),
                                R.drawable.empresa_privada
                            )

                            stateUi.venueDetail != null && stateUi.venueDetail.laneApp -> IconTextStatusStore(
                                Modifier.align(alignment = Alignment.CenterVertically),
                                R.drawable.carril_app
                            )

                            // Catch-all for a loaded venue that is available, not private and not
                            // laneApp.
                            stateUi.venueDetail != null -> IconTextStatusStore(
                                Modifier.align(alignment = Alignment.CenterVertically),
                                R.drawable.drive
                            )
                        }

                    }
                    // closeAt is shown exactly as received, with no formatting; null shows
                    // nothing.
                    Text(
                        text = stateUi.venueDetail?.closeAt ?: "",
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 15.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name takes 60% of the row width, which leaves the remaining space on the
                    // right for the distance text.
                    Text(
                        text = stateUi.venueDetail?.driveName ?: "",
                        modifier = Modifier.fillMaxWidth(0.6f),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    // Distance is printed with its plain toString, with no unit or rounding added.
                    // A null distance, or a null venue, gives empty text.
                    Text(
                        text = if (stateUi.venueDetail?.distance == null) "" else stateUi.venueDetail.distance.toString(),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                // The address text fills the full width and is centred, unlike the start-aligned
                // name row above it.
                Text(
                    text = stateUi.venueDetail?.venueAddress ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 20.dp,
                            vertical = 5.dp
                        ),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                        textAlign = TextAlign.Center
                    )
                )
                Column(
                    modifier = Modifier
                        .padding(vertical = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each timetable line appears only when its value is neither null nor empty.
                    // The value is passed as the format argument of the day's string resource.
                    // Example: saturday = "" skips the Saturday line, while sunday = "10-14"
                    // renders the Sunday template filled with "10-14".
                    stateUi.venueDetail?.mondayToFriday?.takeIf { it.isNotEmpty() }
                        ?.let {
                            TextTimetables(stringResource(R.string.text_monday_Friday, it))
                        }
                    stateUi.venueDetail?.saturday?.takeIf { it.isNotEmpty() }?.let {
                        TextTimetables(stringResource(R.string.text_saturday, it))
                    }
                    stateUi.venueDetail?.sunday?.takeIf { it.isNotEmpty() }?.let {
                        TextTimetables(stringResource(R.string.text_sunday, it))
                    }
                }
                // Builds a geo URI with the coordinates twice, the second time as a query followed
                // by the name in parentheses. Example: latitude 40.4, longitude -3.7 and name
                // Centro give geo:40.4,-3.7?q=40.4,-3.7 (Centro). FLAG_ACTIVITY_NEW_TASK lets the
                // activity start from whatever context LocalContext supplied.
                OutlinedButton(
                    onClick = {
                        val mapsUri = String.format(
                            Locale.ENGLISH,
                            "%s",
                            "geo:${stateUi.venueDetail?.latitude},${stateUi.venueDetail?.longitude}?q=${stateUi.venueDetail?.latitude},${stateUi.venueDetail?.longitude} (${stateUi.venueDetail?.driveName})"
                        )
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(mapsUri))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    },
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 10.dp,
                        end = 20.dp,
                        bottom = 10.dp
                    ).buttonLogin(),
                    colors = ButtonDefaults.buttonColors(colorResource(R.color.transparent)),
                    border = BorderStroke(1.dp, Color.Black)
                ) {
                    Text(
                        text = stringResource(R.string.btn_go_location),
                        style = TextStyle(fontSize = 12.sp, fontFamily = brandomMedium, textAlign = TextAlign.Center),
                        color = MaterialTheme.colorScheme.onBackground
                    )
                }
                // Goes to the login route from this details view; the venue state is not passed
                // along.
                Button(
                    onClick = {
                        navController.navigate(AuthRoute.Login) {
                            // launchSingleTop stops a second Login entry from stacking if Login is
                            // already on top of the back stack.
                            launchSingleTop = true
                            // Non-inclusive popUpTo removes every entry above StartSession before
                            // pushing Login, so pressing back from Login returns to StartSession.
                            popUpTo(AuthRoute.StartSession)
                        }
                    },
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, bottom = 10.dp)
                        .widthIn(
                            min = 300.dp,
                            max = 500.dp
                        )
                        .buttonLogin(),
                    colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.loginForBuy)
                ) {
                    Text(
                        text = stringResource(R.string.btn_login_for_order),
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyExtraBold, textAlign = TextAlign.Center)
                    )
                }
            }
        }
    }
}

/**
 * Draws a status icon with its label beside it. The drawable id in int chooses both the picture
 * and the text, so the when below must list the same four drawables that VenueDetailsContent
 * passes in.
 */
@Composable
fun IconTextStatusStore(modifier: Modifier, int: Int) {
    // Maps the drawable id back to its label. An id outside the four listed ones still draws its
    // icon, but with an empty label.
    val text = when (int) {
        R.drawable.carril_app -> stringResource(R.string.store_type_name_app)
        R.drawable.drive -> stringResource(R.string.store_type_name_drive)
        R.drawable.empresa_privada -> stringResource(R.string.store_type_name_company)
        R.drawable.drive_cerrado -> stringResource(R.string.store_type_name_closed)
        else -> ""
    }

    // The caller's modifier, which carries the vertical centring inside the parent Row, is applied
    // only to the icon. The text below builds its own Modifier.
    StoreStatusIcon(
        modifier = modifier,
        int
    )

    // The label width is limited to 60% of the width constraint it receives inside the badge row.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth(0.6f)
            .padding(start = 0.dp),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyBold,
            textAlign = TextAlign.Start
        )
    )
}

/**
 * Draws one centred timetable line with horizontal padding. The caller must pass text that is
 * already formatted, because this function adds nothing to it.
 */
@Composable
fun TextTimetables(hours: String) {
    Text(
        text = hours,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium,
            textAlign = TextAlign.Center
        )
    )
}
