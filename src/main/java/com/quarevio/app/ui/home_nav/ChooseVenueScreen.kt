/*
 * Shows a venue-selection screen that requires location access before the user can continue.
 * ChooseVenueScreen reads dialog and loading flags from ChooseVenueViewModel, and permission, GPS
 * and venue-list data from ChangeLocationViewModel. It passes the location state to the stateless
 * ChooseVenueContent. Button taps there go back through ChooseVenueViewModel.onAction, and the
 * navigation events it emits are turned into NavController calls by a LaunchedEffect. Permission
 * and GPS status are checked again on the first composition and on every ON_START, so the content
 * follows changes the user makes elsewhere.
 */
package com.quarevio.app.ui.home_nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.mi_quarevio_nav.ChangeLocationViewModel
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.redApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Choose venue screen
 */
@Composable
fun ChooseVenueScreen(
    navController: NavController,
    viewModel: ChooseVenueViewModel = hiltViewModel(),
    changeLocationViewModel: ChangeLocationViewModel = hiltViewModel()
) {

    val state by viewModel.uiStateFlow.collectAsState()
    val stateLocation by changeLocationViewModel.uiState.collectAsState()
    // The flow is collected with an initial value of null, so no navigation branch matches until
    // the view model emits its first event.
    val navigationEvent = viewModel.navigationEventFlow.collectAsState(null)
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    // Back presses are captured for as long as this screen is shown. Instead of leaving, they open
    // the mandatory-location dialog, so the user cannot back out without choosing a venue.
    BackHandler(enabled = true) {
        viewModel.onAction(ChooseVenueViewModel.ChooseVenueEvent.OnShowMandatoryLocationAlert(true))
    }

    // Keyed on a constant, so this runs once each time the screen enters composition and fills in
    // permission and GPS status before the user interacts.
    LaunchedEffect(true) {
        changeLocationViewModel.validatePermission(context)
        changeLocationViewModel.validateGPS(context)
    }
    // The effect restarts whenever a new event value arrives. Each branch checks the current
    // value's type, so at most one of them acts per event.
    LaunchedEffect(navigationEvent.value) {
        if (navigationEvent.value is ChooseVenueViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
        // The VenueMapData flag is serialized to JSON with Moshi and carried inside the route
        // string. popUpTo(HomeScreen) clears the destinations above home, so this screen is not
        // kept under the change-location screen.
        if (navigationEvent.value is ChooseVenueViewModel.NavigationEvent.OpenChangeVenueLocation) {
            val venueMapData = NavigationData.VenueMapData(isOpenFromChooseVenue = true)
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(NavigationData.VenueMapData::class.java)
            val json = jsonAdapter.toJson(venueMapData)
            navController.navigate(AppRoutes.ChangeLocationScreen.passVenueMapData(json)) {
                popUpTo(AppRoutes.HomeScreen.route)
            }
        }
        // This screen is popped first and home is then opened with launchSingleTop, which keeps a
        // second home entry from being stacked if home is already on top.
        if (navigationEvent.value is ChooseVenueViewModel.NavigationEvent.OpenHome) {
            navController.popBackStack()
            navController.navigate(AppRoutes.HomeScreen.route) {
                launchSingleTop = true
            }
        }
    }
    // ON_START also fires when the app comes back to the foreground, so permission or GPS changes
    // made outside the app are picked up here.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            changeLocationViewModel.validatePermission(context)
            changeLocationViewModel.validateGPS(context)
        }
    }
    // The dismiss request is ignored, so tapping outside the dialog does not close it. Only the
    // accept button clears the flag through the view model.
    if (state.isShowMandatoryLocationAlert) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.onAction(
                        ChooseVenueViewModel.ChooseVenueEvent.OnShowMandatoryLocationAlert(
                            false
                        )
                    )
                }) { Text(stringResource(R.string.accept)) }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            dismissButton = {},
            title = { Text(stringResource(R.string.choosevenue_location_required)) },
            text = { Text(stringResource(R.string.choosevenue_mandatory_location)) }
        )
    }

    // The content is driven by the location view model's state, not by this screen's own state.
    // Only the event callback goes to ChooseVenueViewModel.
    ChooseVenueContent(
        state = stateLocation,
        onEvent = viewModel::onAction
    )

    // The loading overlay is composed last so that it is drawn above the content and the dialog.
    if (state.isLoading) LoadingComp()


}

/**
 * The content is stateless: everything it shows comes from the location UiState, and every tap is
 * reported through onEvent. This lets the preview render it without view models.
 */
@Composable
private fun ChooseVenueContent(
    state: ChangeLocationViewModel.UiState,
    onEvent: (ChooseVenueViewModel.ChooseVenueEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .verticalScroll(state = rememberScrollState())
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // image
        Image(
            painter = painterResource(id = R.drawable.disclaimer_permisos),
            contentDescription = stringResource(R.string.choosevenue_header_image),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(20.dp)
                .fillMaxWidth()
                .height(250.dp),
            contentScale = ContentScale.Fit
        )

        // título principal
        Text(
            text = stringResource(R.string.choosevenue_before_begin),
            modifier = Modifier
                .padding(top = 10.dp),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 32.sp
            )
        )

        // This explanatory text is always shown, whatever the permission and GPS state.
        Text(
            text = stringResource(R.string.choosevenue_is_need_location),
            modifier = Modifier
                .padding(
                    start = 30.dp,
                    top = 10.dp,
                    end = 30.dp,
                    bottom = 20.dp
                ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = brandomMedium,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            )
        )

        // The suggested-venue block appears only when both the permission and GPS are enabled. If
        // either is missing, only the header, the explanation and the main button remain.
        if (state.permissionEnable && state.gpsEnable) {
            Text(
                text = stringResource(R.string.choosevenue_quarevio_closer_you),
                modifier = Modifier.padding(
                    start = 30.dp,
                    top = 10.dp,
                    end = 30.dp,
                    bottom = 10.dp
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = gilroyBold,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
            )
            // The first entry of venuesList is the venue on offer. An empty list shows an empty
            // text, and a null driveName does the same.
            Text(
                text = state.venuesList.firstOrNull()?.driveName.orEmpty(),
                modifier = Modifier.padding(
                    start = 30.dp,
                    top = 10.dp,
                    end = 30.dp
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = gilroyExtraBold,
                    fontWeight = FontWeight.ExtraBold,
                    fontSize = 26.sp
                )
            )
            Text(
                text = stringResource(R.string.choosevenue_do_want_pickup),
                modifier = Modifier.padding(
                    start = 30.dp,
                    top = 10.dp,
                    end = 30.dp
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp
                )
            )
        }

        // espacio entre los botones y el texto
        Spacer(modifier = Modifier.padding(20.dp))

        // The button is enabled only when venuesList is not empty. With permission and GPS both
        // on, it picks the first venue. With either off, it opens manual selection instead. For
        // example, with two venues and GPS off, the tap sends OnChooseVenueManuallyClick. With no
        // venues, the button cannot be tapped at all.
        Button(
            onClick = {
                if (state.permissionEnable && state.gpsEnable) {
                    // firstOrNull with let sends no event if the list is empty at the moment of
                    // the tap, even though the enabled flag should already prevent that.
                    state.venuesList.firstOrNull()?.let { selectedVenue ->
                        onEvent(ChooseVenueViewModel.ChooseVenueEvent.OnChooseVenueClick(selectedVenue))
                    }
                } else {
                    // This branch is only reachable when the list is not empty but permission or
                    // GPS is off, because the enabled flag blocks taps on an empty list.
                    onEvent(ChooseVenueViewModel.ChooseVenueEvent.OnChooseVenueManuallyClick)
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 15.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.redApp
            ),
            enabled = state.venuesList.isNotEmpty(),
            content = {
                Text(
                    text = stringResource(R.string.choosevenue_choose_this_venue),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp
                    ),
                    modifier = Modifier.padding(15.dp)
                )
            }
        )

        // The separate manual-choice button appears only alongside the suggested venue. Without
        // location, the main button already leads to manual selection.
        if (state.permissionEnable && state.gpsEnable) {
            OutlinedButton(
                onClick = {
                    onEvent(ChooseVenueViewModel.ChooseVenueEvent.OnChooseVenueManuallyClick)
                },
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.transparent)
                ),
                content = {
                    Text(
                        text = stringResource(R.string.choosevenue_choose_venue_manually),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontFamily = gilroyBold,
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp
                        ),
                        modifier = Modifier.padding(15.dp)
                    )
                },
                border = BorderStroke(1.dp, Color.Black),
            )
        }
    }
}

/**
 * Previews only the content, with a default UiState and a no-op event handler, so no view model or
 * navigation is involved.
 */
@Composable
@TabletPhonePreview
fun ShoppingCartScreenPreview() {
    ChooseVenueContent(
        state = ChangeLocationViewModel.UiState(),
        onEvent = {}
    )
}
