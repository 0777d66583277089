/*
 * Shows a blocking screen for when GPS is off, letting the user open the system location settings
 * or go on to venue selection instead. GpsDisabledHomeScreen gets the view model state, builds an
 * activity-result launcher and disables the back button, then hands everything to the stateless
 * GpsDisabledGeneralMain layout. When the settings activity returns, the launcher callback asks
 * LocationManager whether the GPS provider is now enabled. Only then does it write a "geo" = true
 * flag into the previous back stack entry and pop this screen. The preview renders the same layout
 * with a fresh NavController and no-op handlers.
 */
package com.quarevio.app.ui.home_nav

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.shopping_cart.GeolocationPermissionsGeneralViewModel
import com.quarevio.app.ui.shopping_cart.GpsDisabledGeneralUIEvent
import com.quarevio.app.ui.shopping_cart.GpsDisabledGeneralUIState
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * Wires the screen's state and side effects, then delegates all layout to GpsDisabledGeneralMain.
 * By default the view model comes from hiltViewModel().
 */
@Composable
fun GpsDisabledHomeScreen(
    navController: NavController,
    model: GeolocationPermissionsGeneralViewModel = hiltViewModel()
) {
    // Captured here so the launcher callback, which runs later, can reach the system
    // LocationManager.
    val context = LocalContext.current
    // collectAsState recomposes this screen whenever the view model's state flow emits a new
    // value.
    val gpsDisabledGeneralUiState by model.gpsDisabledGeneralUiState.collectAsState()

    // The launcher is remembered across recompositions. Its callback ignores the settings
    // activity's result code and checks GPS_PROVIDER directly. If GPS is still off, nothing
    // happens and the user stays on this screen.
    val locationRequestLauncher  = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        onResult = {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Sets "geo" to true on the previous entry's SavedStateHandle so the screen
                // underneath can read it once it is shown again. If there is no previous entry,
                // the ?. chain skips the write.
                navController.previousBackStackEntry?.savedStateHandle?.set("geo", true)
                // This must come after the write, because after popping, previousBackStackEntry
                // would point at a different entry.
                navController.popBackStack()
            }
        }
    )

    // With the handler enabled and an empty body, the system back gesture does nothing here. The
    // user can leave only by enabling GPS or by using the second button.
    BackHandler(enabled = true) {
        // Back presses are ignored on this screen
    }

    // Passing model::onEvent as a plain function type keeps the layout independent of the view
    // model, so the preview can supply a lambda instead.
    GpsDisabledGeneralMain(
        navController,
        gpsDisabledGeneralUiState,
        model::onEvent,
        locationRequestLauncher
    )
}

/**
 * A stateless layout that receives navigation, state, the event callback and the launcher as
 * parameters, so it can be rendered without Hilt or a real back stack.
 */
@Composable
fun GpsDisabledGeneralMain(
    navController: NavController,
    gpsUiState: GpsDisabledGeneralUIState,
    onEvent: (GpsDisabledGeneralUIEvent) -> Unit,
    startLauncher : ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Fills the width with 38dp side padding and 10dp between children, centring them
        // horizontally.
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 38.dp, end = 38.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image and the text column split the column's height by weight 0.6 to 1. That
            // gives the image about 37.5% of the height and the text about 62.5%.
            Image(
                painter = painterResource(id = R.drawable.gps_disabled),
                contentDescription = "",
                modifier = Modifier
                    .size(250.dp)
                    .weight(0.6f),
                contentScale = ContentScale.Fit
            )

            // Text column
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Uses the Material (not Material3) Text, written out in full because the imported
                // Text is Material3's. widthIn then fillMaxWidth gives a width between 400dp and
                // 500dp, as wide as the space allows within that range.
                androidx.compose.material.Text(
                    text = stringResource(R.string.title_gps_disabled),
                    modifier = Modifier
                        .widthIn(min = 400.dp, max = 500.dp)
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Center
                )

                // The subtitle sits 30dp below the title, with the same width bounds and centred
                // text.
                Text(
                    text = stringResource(R.string.subtitle_gps_disabled),
                    modifier = Modifier
                        .widthIn(min = 400.dp, max = 500.dp)
                        .padding(top = 30.dp)
                        .fillMaxWidth(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center
                )

                // Buttons box
                Column(
                    modifier = Modifier
                        .widthIn(min = 400.dp, max = 500.dp)
                        .fillMaxSize()
                        .padding(top = 5.dp)
                        .weight(0.1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Opens the system location source settings through the launcher from
                    // GpsDisabledHomeScreen. That launcher's callback rechecks GPS when the user
                    // comes back.
                    Button(
                        onClick = {
                            startLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        },
                        modifier = Modifier
                            .padding(start = 8.dp, top = 10.dp, end = 8.dp)
                            .widthIn(min = 300.dp, max = 500.dp)
                            .buttonLogin(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Black,
                        ),
                        content = {
                            Text(
                                stringResource(R.string.turn_on_label),
                                fontWeight = FontWeight.Medium,
                                fontSize = 16.sp
                            )
                        }
                    )
                    // Pops this screen first and then navigates to ChooseVenueScreen, so this
                    // screen is not left in the back stack under the venue screen. This path never
                    // writes the "geo" flag.
                    OutlinedButton(
                        onClick = {
                            navController.popBackStack()
                            navController.navigate(AppRoutes.ChooseVenueScreen.route)
                        },
                        modifier = Modifier
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                            .widthIn(min = 300.dp, max = 500.dp)
                            .buttonLogin(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.transparent)
                        ),
                        border = BorderStroke(1.dp, Color.Black),
                        content = {
                            Text(
                                stringResource(R.string.unavailable_close_app_label),
                                fontWeight = FontWeight.Medium,
                                fontSize = 16.sp
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Renders the layout for preview with a throwaway NavController, a GpsDisabledGeneralUIState built
 * from false, and a no-op event handler.
 */
@TabletPhonePreview
@Composable
fun GpsDisabledGeneralMainPreview() {
    // The preview's launcher has an empty result callback, so tapping the turn-on button has no
    // effect after the settings activity returns.
    GpsDisabledGeneralMain(
        navController = rememberNavController(),
        gpsUiState = GpsDisabledGeneralUIState(false),
        onEvent = {},
        startLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            onResult = {}
        )
    )
}
