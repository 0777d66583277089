/*
 * Shows a screen that says GPS is off and lets the user open location settings, dismiss the prompt
 * or tick a "don't ask again" box. GpsDisabledScreen connects GeolocationPermissionsViewModel to
 * the UI: it collects the view model's state and one-off events, and hands the state and
 * vm::onAction to GpsDisabledContent. GpsDisabledContent only draws and turns taps into Action
 * values. The view model decides what follows, and the screen reacts to each Event by opening
 * settings or replacing itself with another route. When the user comes back from settings, the GPS
 * provider is checked again before the prompt is dismissed.
 */
package com.quarevio.app.ui.geo_permission

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.geo_permission.GeolocationPermissionsViewModel.Action
import com.quarevio.app.ui.geo_permission.GeolocationPermissionsViewModel.Event
import com.quarevio.app.ui.geo_permission.GeolocationPermissionsViewModel.UiState
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getCbDontAskAgainBackground
import com.quarevio.app.ui.theme.getCbDontAskAgainMark
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * This is the stateful entry point; hiltViewModel() supplies the view model unless a caller passes
 * one in.
 */
@Composable
fun GpsDisabledScreen(navController: NavController, vm: GeolocationPermissionsViewModel = hiltViewModel()) {

    val context = LocalContext.current
    // The by delegate reads the latest UiState, and collectAsState recomposes the screen whenever
    // uiState emits.
    val state by vm.uiState.collectAsState()

    // Back from the location settings: dismiss only once GPS has been turned on
    val startLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { _ ->
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only GPS_PROVIDER is checked, so turning on network location alone leaves this screen
        // showing. The activity result is ignored, and the provider state is the only signal used.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            vm.onAction(Action.OnDismissPermission)
        }
    }

    // Keyed on vm.event, so the collector restarts only if that object changes. It runs while this
    // composable is in composition and is cancelled when it leaves, so events emitted outside that
    // window are not handled by this block.
    LaunchedEffect(vm.event) {

        vm.event.collect { event ->

            when (event) {

                // The settings screen is launched through startLauncher rather than startActivity
                // so that the GPS re-check above runs on return.
                Event.GoToSettings -> { startLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }

                // popBackStack runs before navigate, which removes this screen so that Back from
                // Venues does not land here again.
                Event.NavigateToVenuesScreen -> { navController.popBackStack(); navController.navigate(AuthRoute.Venues) }

                // Same order as above: this screen is dropped first, then the change-location
                // route is pushed in its place.
                Event.NavigateToChangeLocationScreen -> { navController.popBackStack(); navController.navigate(AppRoutes.ChangeLocationScreen.route) }

            }

        }

    }

    // Passing a method reference keeps GpsDisabledContent free of the view model, which lets the
    // preview reuse it with a fake handler.
    GpsDisabledContent(state, vm::onAction)

}

/**
 * This is a stateless layout: every user input leaves it only as an Action passed to onAction.
 */
@Composable
private fun GpsDisabledContent(state: UiState, onAction: (Action) -> Unit) {

    Box(modifier = Modifier.fillMaxSize()) {

        // The column has 38dp side margins and 10dp gaps between the image and the text block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 38.dp, end = 38.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The weights split the column height: the image gets 0.6 of 1.6 parts (about 37.5%)
            // and the scrolling column below gets the rest.
            Image(
                painter = painterResource(R.drawable.gps_disabled),
                contentDescription = "",
                modifier = Modifier
                    .size(250.dp)
                    .weight(0.6f),
                contentScale = ContentScale.Fit
            )

            // The text and buttons scroll, so they stay reachable on short screens or with long
            // translated strings.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title and subtitle share the same 400–500dp width bounds and are centred.
                Text(
                    text = stringResource(R.string.title_gps_disabled),
                    modifier = Modifier
                        .widthIn(min = 400.dp, max = 500.dp)
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(R.string.subtitle_gps_disabled),
                    modifier = Modifier
                        .widthIn(min = 400.dp, max = 500.dp)
                        .padding(top = 30.dp)
                        .fillMaxWidth(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center,
                )

                // This inner column holds the checkbox row and both buttons, centred horizontally.
                Column(
                    modifier = Modifier
                        .widthIn(min = 400.dp, max = 500.dp)
                        .fillMaxSize()
                        .padding(top = 5.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Row(
                        modifier = Modifier
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // onCheckedChange ignores the new value and only sends a toggle action.
                        // The box changes only after the view model updates isEnableDontAskAgain.
                        // Checked and unchecked use the same colour, so only the mark shows the
                        // difference.
                        Checkbox(
                            checked = state.isEnableDontAskAgain,
                            onCheckedChange = { onAction(Action.OnDontAskAgainClick) },
                            colors = CheckboxDefaults.colors(
                                checkedColor = MaterialTheme.colorScheme.getCbDontAskAgainBackground(),
                                uncheckedColor = MaterialTheme.colorScheme.getCbDontAskAgainBackground(),
                                checkmarkColor = MaterialTheme.colorScheme.getCbDontAskAgainMark(),
                            )
                        )

                        Text(
                            text = stringResource(R.string.dont_ask_again),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.Start,
                        )

                    }

                    // The action goes to the view model, which decides whether to emit
                    // Event.GoToSettings; the button never opens settings directly.
                    Button(
                        onClick = { onAction(Action.GoToSettings) },
                        modifier = Modifier
                            .padding(start = 8.dp, top = 10.dp, end = 8.dp)
                            .widthIn(min = 300.dp, max = 500.dp)
                            .buttonLogin(),
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
                    ) { SettingsButtonLabel() }

                    // This button sends the same dismiss action that the settings callback sends
                    // once GPS is on. Its transparent container and 1dp black border set it apart
                    // from the filled button above.
                    OutlinedButton(
                        onClick = { onAction(Action.OnDismissPermission) },
                        modifier = Modifier
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                            .widthIn(min = 300.dp, max = 500.dp)
                            .buttonLogin(),
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.transparent)),
                        border = BorderStroke(width = 1.dp, color = Color.Black)
                    ) { NoThanksButtonLabel() }

                }

            }

        }

    }

}

/**
 * The preview renders the content with the box unticked and a no-op handler, so taps do nothing.
 */
@Composable
@TabletPhonePreview
fun GpsDisabledMainPreview() {
    GpsDisabledContent(state = UiState(isEnableDontAskAgain = false), onAction = {})
}
