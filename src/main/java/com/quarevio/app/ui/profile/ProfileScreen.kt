/*
 * Renders the user's profile screen in Compose, with cards for the profile image, the user data,
 * the pickup car data and log-out, all fed by a view model. ProfileScreen collects three flows
 * from that view model: UI state, fetch state and navigation events. It reacts to them with
 * effects: a toast on error, a reload on start and navigation on each event. It also draws the
 * log-out dialog and the loading overlay. The card composables below hold no state. They read a
 * nullable UiState and report taps only as ProfileViewModelEvent values through one callback, so
 * every navigation starts in the view model and comes back as an event.
 */
package com.quarevio.app.ui.profile

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.GraphRoute
import com.quarevio.app.ui.profile.ProfileViewModel.ProfileViewModelEvent
import com.quarevio.app.ui.theme.grayToggleButton
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold

/**
 * Connects the view model to the UI. navController moves between screens inside the profile flow,
 * while rootNavController is used only to switch to the auth graph after log-out.
 */
@Composable
fun ProfileScreen(
    navController: NavController,
    rootNavController: NavController,
    model: ProfileViewModel = hiltViewModel(),
) {
    // Each collected State recomposes the screen when its flow emits a new value.
    val uiState = model.uiStateFlow.collectAsState()
    val fetchState = model.fetchStateFlow.collectAsState()
    // Starts as null, which matches none of the event checks below, so nothing navigates before
    // the first event arrives.
    val navigation = model.navigationEventFlow.collectAsState(null)

    // Remembered so the same host survives recompositions; it is only handed to TopAppBarComp.
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Its value is the key of the reload effect below, so that effect restarts whenever a new
    // lifecycle event is reported.
    val lifecycleEvent = rememberLifecycleEvent()

    // The toast runs as an effect, once for each Error state, and the error is reset right after
    // it, so a recomposition while the state stays Error does not show the toast again.
    if (fetchState.value is BaseStateViewModel.FetchState.Error) {
        LaunchedEffect(fetchState.value) {
            // The message is the Error's key turned into text with toString, whatever type that
            // key has.
            Toast.makeText(
                context,
                fetchState.value.key.toString(),
                Toast.LENGTH_SHORT
            ).show()
            model.resetFetchState()
        }
    }

    // Reload the profile each time the screen starts
    LaunchedEffect(lifecycleEvent) {
        // Only ON_START leads to a reload; every other lifecycle event restarts the effect but
        // does nothing.
        if (lifecycleEvent == Lifecycle.Event.ON_START) {

            // Writes the back stack size and then each destination to the log at error level under
            // the tag PROFILE; this has no effect on loading.
            Log.e("PROFILE", "QUEUE = ${navController.currentBackStack.value.size}")
            navController.currentBackStack.value.forEach {
                Log.e("PROFILE", "Destination = ${it.destination}")
            }

            // Asks the view model to load the profile; the result reaches this screen only through
            // the state flows collected above.
            model.load()
        }
    }

    // Navigation event handler
    LaunchedEffect(navigation.value) {
        // The event's type picks the route. An event has one type, so at most one branch
        // navigates. The effect restarts only when the collected value differs from the previous
        // one.
        if (navigation.value is ProfileViewModel.NavigationEvent.OpenBirthDayScreen) {
            navController.navigate(AppRoutes.SelectBirthdayScreen.route)
        }
        if (navigation.value is ProfileViewModel.NavigationEvent.OpenCarColorSelector) {
            navController.navigate(AppRoutes.CarColorSelectorScreen.route)
        }
        if (navigation.value is ProfileViewModel.NavigationEvent.OpenCarTypeSelector) {
            navController.navigate(AppRoutes.CarTypeSelectorScreen.route)
        }
        if (navigation.value is ProfileViewModel.NavigationEvent.OpenEditProfileImage) {
            navController.navigate(AppRoutes.ProfileImageScreen.route)
        }
        // Log-out goes through the root controller to the Auth graph. popUpTo with inclusive =
        // true also removes AuthRoute.StartSession from the back stack if it is there.
        if (navigation.value is ProfileViewModel.NavigationEvent.OpenLogin) {
            rootNavController.navigate(GraphRoute.Auth) {
                popUpTo(AuthRoute.StartSession) {
                    inclusive = true
                }
            }
        }
    }

    // onDismissRequest is empty, so tapping outside or pressing back leaves the dialog open. Only
    // the two buttons clear isShowLogoutAlert through OnShowLogoutAlert(false).
    if (uiState.value.isShowLogoutAlert) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    model.onEvent(ProfileViewModelEvent.OnShowLogoutAlert(false))
                    model.onEvent(ProfileViewModelEvent.OnLogOutPress)
                }) {
                    // Confirm hides the dialog first and then sends OnLogOutPress, so the alert
                    // flag is already false when the view model handles log-out.
                    Text(stringResource(R.string.profile_log_out_alert_bnt_confirm))
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = {
                    model.onEvent(ProfileViewModelEvent.OnShowLogoutAlert(false))
                }) {
                    Text(stringResource(R.string.profile_log_out_alert_btn_cancel))
                }
            },
            title = { Text(stringResource(R.string.profile_log_out_alert_title)) },
            text = { Text(stringResource(R.string.profile_log_out_alert_subtitle)) })
    }

    // The back arrow pops navController's stack. The content gets the current state and
    // model::onEvent as its single event callback.
    TopAppBarComp(snackbarHostState,
        stringResource(R.string.profile_title),
        onBackClick = { navController.popBackStack() },
        actions = { },
        content = {
            ProfileScreenCompose(
                uiState.value,
                model::onEvent
            )
        })

    // The loading overlay is emitted after the app bar content and exists only while the fetch
    // state is Loading.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Holds no state, so it can be previewed. state may be null, and every field then falls back to an
 * empty string or a resource text.
 */
@Composable
fun ProfileScreenCompose(
    state: ProfileViewModel.UiState?,
    events: (ProfileViewModelEvent) -> Unit,
) {
    // Scrolls with its own remembered scroll state, is kept between 400dp and 500dp wide and
    // leaves 70dp free below the last card.
    Column(
        modifier = Modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 70.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Profile image card; it uses the same 1dp gray border, 10dp corners, white container and
        // 2dp elevation as the other cards.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .border(BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton), RoundedCornerShape(10.dp)),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp,
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A 102dp light gray circle with a 3dp circular border around a 100dp image.
                // parseColor accepts forms such as "#FF0000", which gives a red border, and throws
                // IllegalArgumentException for text it cannot parse.
                Box(
                    modifier = Modifier
                        .size(102.dp)
                        .background(colorResource(R.color.light_gray), CircleShape)
                        .border(3.dp,
                            // Border color comes from the profile image, black when missing
                            Color(
                                state?.profile?.profileImage?.borderColor?.let { android.graphics.Color.parseColor(it) }
                                    ?: Color.Black.toArgb()
                            ),
                            CircleShape),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // With no image URL the model is an empty string. The image is clipped to a
                    // circle of 100dp.
                    AsyncImage(
                        model = state?.profile?.profileImage?.image ?: "",
                        contentDescription = "profile image",
                        modifier = Modifier
                            .clip(CircleShape)
                            .widthIn(min = 100.dp)
                            .size(100.dp)
                    )
                }

                // The button only reports ChangeProfileImagePress; any screen change comes back
                // later as a navigation event from the view model.
                Button(
                    onClick = {
                        events(ProfileViewModelEvent.ChangeProfileImagePress)
                    },
                    modifier = Modifier
                        .height(70.dp)
                        .width(300.dp)
                        .padding(top = 10.dp, bottom = 10.dp)
                        .widthIn(min = 300.dp, max = 500.dp)
                        .buttonLogin(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
                ) {
                    // White text on the black container set in the button colors above.
                    Text(text = stringResource(R.string.profile_image_update), color = Color.White)
                }
            }

        }

        // User Info Card Item
        UserInfoItem(state, events)
        // car Info Card Item
        DataPickupInfoItem(
            state,
            events,
        )
        // Log out Card Item
        LogOutItem(onLogOutPress = {
            events(ProfileViewModelEvent.OnShowLogoutAlert(true))
        })

    }

}

/**
 * Five label and value rows: account, name, phone, email and birthday. Each missing value shows an
 * empty string, except the birthday, which falls back to a "select" text.
 */
@Composable
fun UserInfoItem(
    state: ProfileViewModel.UiState?,
    events: (ProfileViewModelEvent) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton), RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Card Title
            Text(
                text = stringResource(R.string.profile_user_info),
                fontSize = 20.sp,
                fontFamily = gilroyBold,
                modifier = Modifier.padding(start = 12.dp)
            )
            // Account Info
            Row(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            )
            {
                Text(
                    text = stringResource(R.string.profile_account),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                // Takes all free width in the row, which pushes the value to the right edge; the
                // same pattern repeats in every row below.
                Spacer(modifier = Modifier.weight(1f))
                // The account value comes from loyaltyAccount and stays empty while the state or
                // profile is null.
                Text(
                    text = state?.profile?.loyaltyAccount ?: "",
                    fontSize = 16.sp,
                    fontFamily = brandonGrotesqueBold,
                    modifier = Modifier.padding(end = 12.dp)
                )
            }
            // Name Info
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            )
            {
                Text(
                    text = stringResource(R.string.profile_name),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The only value aligned to the end of its own box and given an ellipsis overflow.
                Text(
                    text = state?.profile?.customerName ?: "",
                    fontSize = 16.sp,
                    textAlign = TextAlign.End,
                    overflow = TextOverflow.Ellipsis,
                    fontFamily = brandonGrotesqueBold,
                    modifier = Modifier.padding(end = 12.dp)
                )
            }
            // Phone Info
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            )
            {
                Text(
                    text = stringResource(R.string.profile_phone),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = state?.profile?.phone ?: "",
                    fontSize = 16.sp,
                    fontFamily = brandonGrotesqueBold,
                    modifier = Modifier.padding(end = 12.dp)
                )
            }
            // Email Info
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            )
            {
                Text(
                    text = stringResource(R.string.profile_email),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = state?.profile?.email ?: "",
                    fontSize = 16.sp,
                    fontFamily = brandonGrotesqueBold,
                    modifier = Modifier.padding(end = 12.dp)
                )
            }
            // Birthday Info
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .clickable { if (state?.enableBod == true) events(ProfileViewModelEvent.OnBirthdayPress) },
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
            )
            {
                // The row takes taps in every state but sends OnBirthdayPress only when enableBod
                // is true. A null state counts as disabled.
                Text(
                    text = stringResource(R.string.profile_dob),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                // A null birthDate shows the select text. Blue marks a date that can be edited,
                // and black marks one that is locked because enableBod is not true.
                Text(
                    text = state?.profile?.birthDate ?: stringResource(R.string.profile_select),
                    fontSize = 16.sp,
                    color = if (state?.enableBod == true) colorResource(R.color.blue_url) else colorResource(R.color.black),
                    fontFamily = brandonGrotesqueBold,
                    modifier = Modifier.padding(end = 12.dp)
                )
            }
        }
    }
}

/**
 * Car type and car color rows. In each row only the right-hand group takes taps and sends
 * OnCarTypePress or OnCarColorPress; the view model then decides whether to navigate.
 */
@Composable
fun DataPickupInfoItem(
    state: ProfileViewModel.UiState?,
    events: (ProfileViewModelEvent) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton), RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Card Title
            Text(
                text = stringResource(R.string.profile_pickup_info),
                fontSize = 20.sp,
                fontFamily = gilroyBold,
                modifier = Modifier.padding(start = 12.dp, bottom = 16.dp)
            )

            // Car Type Info
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label stays outside the clickable group, so tapping it sends nothing.
                Text(
                    text = stringResource(R.string.profile_car_type),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The tap target covers the type name, the car image and the arrow together.
                Row(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clickable {
                            events(ProfileViewModelEvent.OnCarTypePress)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    // The type name comes from typeCar.type and is empty when typeCar is missing.
                    Text(
                        text = state?.profile?.typeCar?.type ?: "",
                        fontSize = 16.sp,
                        fontFamily = brandonGrotesqueBold,
                        modifier = Modifier.padding(end = 12.dp)
                    )
                    // A 35dp image loaded from typeCar.image, with an empty string as the model
                    // when there is none.
                    AsyncImage(
                        model = state?.profile?.typeCar?.image ?: "",
                        contentDescription = "car type",
                        modifier = Modifier
                            .widthIn(min = 35.dp)
                            .size(35.dp)
                    )
                    // Color.Unspecified keeps the drawable's own colors instead of tinting it.
                    Icon(
                        painter = painterResource(R.drawable.baseline_arrow_black),
                        contentDescription = "icon arrow",
                        modifier = Modifier
                            .size(24.dp)
                            .padding(end = 8.dp),
                        tint = Color.Unspecified
                    )
                }
            }

            // A 1dp divider, inset by 16dp on each side, between the two car rows.
            HorizontalDivider(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = colorResource(R.color.gray_disabled)
            )
            // Car Color Info
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.profile_car_color),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .clickable { events(ProfileViewModelEvent.OnCarColorPress) },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The color's display name, empty when colorCar is missing.
                    Text(
                        text = state?.profile?.colorCar?.name ?: "",
                        fontSize = 16.sp,
                        fontFamily = brandonGrotesqueBold,
                        modifier = Modifier.padding(end = 12.dp)
                    )
                    // With no car color, the fallback "#FFFFFF" draws a white circle. Any string
                    // given here is parsed by CircleWithBorder and must be a form that parseColor
                    // accepts.
                    CircleWithBorder(color = state?.profile?.colorCar?.color ?: "#FFFFFF")
                }
            }
        }
    }
}

/**
 * Only reports the tap. ProfileScreenCompose turns it into OnShowLogoutAlert(true), so log-out
 * always passes through the confirmation dialog.
 */
@Composable
fun LogOutItem(onLogOutPress: () -> Unit,) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton), RoundedCornerShape(10.dp)),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // Taps anywhere on this box call onLogOutPress.
        Box(
            modifier = Modifier
                .clickable { onLogOutPress() },
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                Modifier.padding(top = 16.dp, bottom = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Card Title
                Text(
                    text = stringResource(R.string.profile_log_out),
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier.padding(start = 12.dp)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The log-out drawable keeps its own colors because the tint is Unspecified.
                Icon(
                    painter = painterResource(R.drawable.log_out),
                    contentDescription = "icon logout",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 8.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Draws a 35dp filled circle with a 1dp gray border. For example, "#00FF00" gives a green circle.
 * parseColor throws IllegalArgumentException for a string it cannot parse, which ends the
 * composition of this circle with that exception.
 */
@Composable
fun CircleWithBorder(color: String) {
    Box(
        modifier = Modifier
            .size(35.dp)
            .background(Color(android.graphics.Color.parseColor(color)), CircleShape)
            .border(1.dp, colorResource(R.color.gray_border_stroke), CircleShape)
    )
}

/**
 * Shows the content with a null state and an empty callback, so every field shows its fallback,
 * the image border is black, the car circle is white and taps do nothing.
 */
@TabletPhonePreview
@Composable
fun ProfileScreenComposePreview() {
    ProfileScreenCompose(null) { }
}
