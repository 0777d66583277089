/*
 * Shows a location-permission prompt on the way back to the shopping cart, and leaves as soon as
 * fine location is granted. GeoPermissionShoppingCartScreen holds the permission state and checks
 * it again on each ON_START, so a grant made in system settings is picked up when the user
 * returns. GeoPermissionShoppingCartMain draws the prompt and owns the permission launcher. Its
 * allow button either opens the system dialog or sends the user to the app's settings page. Both
 * the launcher callback and the ON_START check go out through leaveWithLocationGranted, which also
 * checks whether GPS is on.
 */
package com.quarevio.app.ui.shopping_cart

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold

@SuppressLint("SuspiciousIndentation")
@Composable
fun GeoPermissionShoppingCartScreen(navController: NavController) {

    // The cast throws ClassCastException if this composable is hosted by a context that is not an
    // Activity; the launcher callback and the button rely on the same cast.
    val context = LocalContext.current as Activity

    // Variable estado del permiso
    val permissionGranted = remember {
        // The permission is read only once here, at first composition. The ON_START effect below
        // reads it again, because the user can change it in settings while this screen stays
        // composed.
        mutableStateOf(
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
    }

    // The LaunchedEffect keyed on this value restarts each time it changes, but only ON_START runs
    // the check, so other lifecycle events do nothing here.
    val lifecycleEvent = rememberLifecycleEvent()

    // Check permissions & Gps
    LaunchedEffect(lifecycleEvent) {
        // Navigation is driven from ON_START here; the launcher callback below also navigates
        // once the permission is granted from the system dialog.
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            // Verificar permisos de ubicación
            permissionGranted.value = context.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            // Check permisos y GPS activo
            if (permissionGranted.value) {
                // A user who was sent to app settings, granted the permission there and came back
                // reaches this branch, since coming back raises ON_START.
                leaveWithLocationGranted(context, navController)
            }
        }
    }

    // The permission name is passed in as a parameter, so the preview can call Main without this
    // wrapper's lifecycle and navigation logic.
    GeoPermissionShoppingCartMain(
        navController,
        permissionGranted,
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
}

@Composable
fun GeoPermissionShoppingCartMain(
    navController: NavController,
    permissionGranted: MutableState<Boolean>,
    context: Context,
    permissionAccessFineLocation: String
) {
    // Variables UI
    val text9 = stringResource(R.string.permissions_deny)

    // Create result lanuncher
    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { granted ->
            permissionGranted.value = granted
            // Same Activity cast as in the screen; shouldShowRequestPermissionRationale needs an
            // Activity.
            val activity = context as Activity
            // A denial while the rationale flag is still true leaves the user on this screen, so
            // they can tap allow again.
            if (granted) {
                leaveWithLocationGranted(context, navController)
            } else if (
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permissionAccessFineLocation
                )
            ) {
                // Denied with no rationale: the system will not ask again, so the app's
                // settings page is offered instead.
                openAppSettings(activity)
            }
        }

    // UI
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image and the button column each carry weight 0.1f, so they split the height left
        // over after the title and subtitle equally. For example, 400dp left over gives about
        // 200dp to each.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 38.dp, end = 38.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Imagen
            Image(
                painter = painterResource(id = R.drawable.disclaimer_permisos),
                contentDescription = "Imagen de Permisos",
                modifier = Modifier
                    .size(250.dp)
                    .weight(0.1f),
                contentScale = ContentScale.Fit
            )

            // Title
            Text(
                text = stringResource(id = R.string.title_geo_permissions),
                modifier = Modifier
                    .widthIn(min = 400.dp, max = 500.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                fontSize = 30.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Center
            )

            // Subtitle
            androidx.compose.material3.Text(
                text = stringResource(id = R.string.subtitle_geo_permissions),
                modifier = Modifier
                    .widthIn(min = 400.dp, max = 500.dp)
                    .padding(top = 30.dp)
                    .fillMaxWidth(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            )

            // Botones
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 20.dp)
                    .weight(0.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The rationale flag picks the path. When it is false, as on a first request, the
                // system dialog is launched. When it is true, the user goes straight to the app's
                // settings page instead of seeing the dialog again.
                Button(
                    // Event button
                    onClick = {
                        val activity = context as Activity
                        if (
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                permissionAccessFineLocation
                            )
                        ) {
                            permissionLauncher.launch(permissionAccessFineLocation)
                        } else {
                            // Builds the same settings intent as openAppSettings, using the
                            // package URI of this app.
                            val intent = Intent()
                            intent.apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                data = Uri.fromParts("package", activity.packageName, null)
                                // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task
                                // rather than on top of this activity's task.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            activity.startActivity(intent)
                        }
                    },
                    modifier = (Modifier
                            .padding(start = 8.dp, top = 20.dp, end = 8.dp)
                            .widthIn(min = 300.dp, max = 500.dp)).buttonLogin(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black
                    )
                ) {
                    AllowButtonText()
                }

                // Button back
                OutlinedButton(
                    modifier = (Modifier
                            .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                            .widthIn(min = 300.dp, max = 500.dp)).buttonLogin(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.transparent)
                    ),
                    // Event button
                    onClick = {
                        // Navegar back al screen anterior
                        navController.popBackStack()
                    },
                    border = BorderStroke(1.dp, Color.Black)
                ) {
                    DenyButtonText()
                }
            }
        }
    }
}


/**
 * With the permission held, goes back to the cart with "geo" set when GPS is on, or on to the
 * enable-GPS screen when it is off.
 */
private fun leaveWithLocationGranted(context: Context, navController: NavController) {
    // Obtener el LocationManager
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Verificar si el GPS está habilitado
    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    // Only the GPS provider is checked; an enabled network provider alone still sends the user to
    // the GPS-disabled screen.
    if (isGpsEnabled) {
        // Enviar data back al nav
        navController.previousBackStackEntry?.savedStateHandle?.set("geo", true)
        // Navegar al Cart shopping screen
        navController.popBackStack()
    } else {
        // Navegar al screen === Enable GPs
        navController.popBackStack()
        // Because this screen was popped first, the GPS-disabled screen is pushed on top of the
        // cart, so going back from it lands on the cart rather than on this prompt.
        navController.navigate(AppRoutes.GpsDisabledGeneralScreen.route)
    }
}

/**
 * Opens this app's system details page, where the user can grant a permission the dialog will no
 * longer ask for. The launcher callback calls it after a denial that has no rationale.
 */
private fun openAppSettings(activity: Activity) {
    val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", activity.packageName, null)
    )
    // Set after construction because the two-argument Intent constructor takes only an action and
    // data.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    activity.startActivity(intent)
}

// PREVIEW
@TabletPhonePreview
@Composable
fun GeoPermissionShoppingCartMainPreview() {
    // The preview renders Main alone, so the ON_START check and automatic navigation of
    // GeoPermissionShoppingCartScreen never run here.
    val controller = rememberNavController()
    var context = LocalContext.current
    val permissionGranted = remember {
        // Fixed to true, because the preview has no real permission state to read.
        mutableStateOf(true)
    }
    // A plain string stands in for the permission name, because nothing is requested until a
    // button is tapped.
    var permissionACCESSFINELOCATION = "ACCESS_FINE_LOCATION"

    GeoPermissionShoppingCartMain(
        controller,
        permissionGranted,
        context,
        permissionACCESSFINELOCATION
    )
}
