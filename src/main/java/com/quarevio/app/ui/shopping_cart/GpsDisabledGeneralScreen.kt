/*
 * Shows a screen that tells the user GPS is off and offers two actions: open the system location
 * settings, or go back. GpsDisabledGeneralScreen collects UI state from the view model and
 * registers an activity-result launcher, then hands both to GpsDisabledGeneralMain, which draws
 * the layout and fires the settings intent through that launcher. When the settings activity
 * returns, the launcher reads the GPS provider state. Only if GPS is enabled does it store true
 * under "geo" in the previous back stack entry and pop this screen. The preview drives the same
 * layout with a fixed state and no-op callbacks.
 */
package com.quarevio.app.ui.shopping_cart

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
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
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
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
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.BrandomMedium
import com.quarevio.app.ui.theme.BrandomSemiBold
import com.quarevio.app.ui.theme.GilroyExtraBold

/**
 * Stateful entry point: it owns the view model and the launcher so that GpsDisabledGeneralMain
 * stays a plain layout that the preview can reuse.
 */
@Composable
fun GpsDisabledGeneralScreen(
    navController: NavController,
    model: GeolocationPermissionsGeneralViewModel = hiltViewModel(),
) {
    // Captured during composition because the launcher callback is not a composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    // collectAsState triggers recomposition each time the view model's state flow emits a new
    // value.
    val gpsDisabledGeneralUiState: GpsDisabledGeneralUIState by model.gpsDisabledGeneralUiState.collectAsState()
    // Once GPS has been turned on in the settings, report it to the previous screen and go back
    val startLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The ActivityResult is ignored and the provider state is queried fresh on every return.
        // If GPS is still off, nothing happens and the user stays on this screen.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The flag is written before popping because after popBackStack the previous entry
            // would be a different one. If there is no previous entry, the safe calls skip the
            // write, but the pop still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set("geo", true)
            navController.popBackStack()
        }
    }
    // model::onEvent is passed as a function reference, so the layout never touches the view model
    // directly.
    GpsDisabledGeneralMain(
        navController = navController,
        gpsUiState = gpsDisabledGeneralUiState,
        onEvent = model::onEvent,
        startLauncher = startLauncher,
    )
}

@Composable
fun GpsDisabledGeneralMain(
    navController: NavController,
    gpsUiState: GpsDisabledGeneralUIState,
    onEvent: (event: GpsDisabledGeneralUIEvent) -> Unit,
    startLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) {
    // The Box fills the screen and the single Column inside does all the layout.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 38.dp, end = 38.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weights 0.6, 1 and 0.1 of the three children split the column's height. For
            // example, with 850 dp left after the two 10 dp gaps, the image gets 300 dp, the text
            // block 500 dp and the buttons 50 dp. The weighted height takes precedence over the
            // 250 dp from size.
            Image(
                painter = painterResource(id = R.drawable.gps_disabled),
                contentDescription = "Imagen de Permisos",
                modifier = Modifier
                    .size(250.dp)
                    .weight(0.6f),
                contentScale = ContentScale.Fit
            )

            // This block scrolls vertically, so long translated text stays inside its weighted
            // share instead of pushing the buttons off screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // widthIn is limited by the parent's constraints, so on a screen narrower than 400
                // dp the text takes the available width. fillMaxWidth then fills whatever range is
                // allowed.
                Text(
                    modifier = Modifier
                        .widthIn(400.dp, 500.dp)
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.title_gps_disabled),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = GilroyExtraBold,
                    textAlign = TextAlign.Center,
                )

                androidx.compose.material3.Text(
                    modifier = Modifier
                        .widthIn(400.dp, 500.dp)
                        .padding(top = 30.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.subtitle_gps_disabled),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandomMedium,
                    textAlign = TextAlign.Center,
                )
            }

            // The smallest weight is given to the buttons, while widthIn caps their column at 500
            // dp on wide tablets.
            Column(
                modifier = Modifier
                    .widthIn(400.dp, 500.dp)
                    .fillMaxSize()
                    .padding(top = 5.dp)
                    .weight(0.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The settings intent goes through startLauncher rather than startActivity, so the
                // GPS check in the screen's callback runs when the user comes back.
                Button(
                    modifier = (Modifier
                        .padding(start = 8.dp, top = 10.dp, end = 8.dp)
                        .widthIn(300.dp, 500.dp)).buttonLogin(),
                    onClick = {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startLauncher.launch(intent)
                    },
                    colors = ButtonDefaults.buttonColors(Color.Black)
                ) {
                    Text(
                        text = stringResource(id = R.string.btn_settings_gps_disabled),
                        fontSize = 14.sp,
                        fontFamily = BrandomSemiBold,
                        fontWeight = FontWeight.SemiBold,
                        color = colorResource(id = R.color.white),
                    )
                }
                // Cancel pops without writing "geo", so the previous screen receives no value from
                // this path.
                OutlinedButton(
                    modifier = (Modifier
                        .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                        .widthIn(300.dp, 500.dp)).buttonLogin(),
                    onClick = {
                        navController.popBackStack()
                    },
                    colors = ButtonDefaults.buttonColors(colorResource(id = R.color.transparent)),
                    border = BorderStroke(1.dp, Color.Black)
                ) {
                    Text(
                        text = stringResource(id = R.string.btn_cancel_gps_disabled),
                        fontSize = 14.sp,
                        fontFamily = BrandomSemiBold,
                        fontWeight = FontWeight.SemiBold,
                        color = Color.Black
                    )
                }
            }
        }
    }
}

/**
 * The preview builds its own NavController and launcher, so it renders without Hilt or a real view
 * model.
 */
@TabletPhonePreview
@Composable
fun GpsDisabledGeneralMainPreview() {
    val navController: NavHostController = rememberNavController()
    val gpsDisabledGeneralUiState = GpsDisabledGeneralUIState(false)
    // The empty result callback means returning from settings in the preview has no effect.
    val startLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    GpsDisabledGeneralMain(
        navController = navController,
        gpsUiState = gpsDisabledGeneralUiState,
        onEvent = {},
        startLauncher = startLauncher,
    )
}
