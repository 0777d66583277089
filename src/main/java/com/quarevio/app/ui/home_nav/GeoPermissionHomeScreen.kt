/*
 * Asks the user for fine location permission on a full-screen prompt and sends them on according
 * to the outcome, with an empty BackHandler swallowing the back press so they must pick a button.
 * The Allow button either launches the system permission dialog or opens this app's settings page,
 * and the launcher result only updates the remembered permissionGranted state. All routing after a
 * request happens on ON_RESUME from rememberLifecycleEvent, which rereads the permission and the
 * GPS provider. Permission with GPS on pops back flagging "geoHome", permission with GPS off goes
 * to the GPS-disabled screen, and a denial after a launched request, like the Deny button, goes to
 * the venue chooser.
 */
package com.quarevio.app.ui.home_nav

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context.LOCATION_SERVICE
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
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
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.geo_permission.AllowButtonLabel
import com.quarevio.app.ui.geo_permission.DenyButtonLabel
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold

@Composable
fun GeoPermissionHomeScreen(navController: NavController) {
    // Declare Priority Variables
    val context = (LocalContext.current as Activity)
    // Read once at first composition; afterwards it is refreshed by the launcher result and by
    // every ON_RESUME.
    var permissionGranted by remember { mutableStateOf(context.checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) }
    val lifecycleEvent = rememberLifecycleEvent()
    // Becomes true only once this screen has launched the system dialog, so a resume without any
    // request leaves the user here instead of treating missing permission as a denial.
    var isFirstTimePermissions by remember { mutableStateOf(false) }
    val permissionAccessFineLocation = ACCESS_FINE_LOCATION
    //Phone Back Control
    BackHandler(enabled = true) {
    }

    // Keyed on the latest lifecycle event, so the block restarts for each new event, and returning
    // from the permission dialog or from settings passes through ON_RESUME.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                val locationManager = context.getSystemService(LOCATION_SERVICE) as LocationManager
                // Only the GPS provider is checked, so a device with just network location enabled
                // still counts as GPS off.
                val gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                permissionGranted = context.checkSelfPermission(permissionAccessFineLocation) == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    if (gps_enabled){
                        // The flag is written into the previous entry's savedStateHandle before
                        // popping, because after the pop previousBackStackEntry no longer points
                        // at the caller that reads "geoHome".
                        navController.previousBackStackEntry?.savedStateHandle?.set("geoHome", true)
                        navController.popBackStack()
                    }
                    else{
                        // Popping before navigating replaces this screen, so backing out of the
                        // GPS-disabled screen does not land here again.
                        navController.popBackStack()
                        navController.navigate(AppRoutes.GpsDisabledHomeScreen.route)
                    }
                }
                else if(isFirstTimePermissions && !permissionGranted){
                    navController.popBackStack()
                    navController.navigate(AppRoutes.ChooseVenueScreen.route)
                }
            }
            else -> Unit
        }
    }
    var deniesPermission = stringResource(R.string.permissions_deny)

    // The callback only stores the answer; navigation waits for the following ON_RESUME, which
    // reads the permission again itself.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            permissionGranted = isGranted
        }
    )

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 38.dp, end = 38.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This weight and the one on the inner button column are equal, so the two split the
            // height left after the texts evenly.
            Image(
                painter = painterResource(id = R.drawable.disclaimer_permisos),
                contentDescription = "",
                modifier = Modifier
                    .size(250.dp)
                    .weight(0.1f),
                contentScale = ContentScale.Fit
            )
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
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 20.dp)
                    .weight(0.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Button(
                    onClick = {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(context, ACCESS_FINE_LOCATION)) {
                            launcher.launch(ACCESS_FINE_LOCATION)
                            // Set after launch so the resume that follows the dialog knows a
                            // request was actually made.
                            isFirstTimePermissions = true
                        }  else {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The "package" scheme URI points ACTION_APPLICATION_DETAILS_SETTINGS
                            // at this app's own details page.
                            val uri: Uri = Uri.fromParts("package", context.packageName, null)
                            intent.data = uri
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // When the user comes back from settings, the activity resumes and the
                            // ON_RESUME branch re-evaluates permission and GPS.
                            context.startActivity(intent)
                        }
                    },
                    modifier = Modifier
                            .padding(top = 20.dp, start = 8.dp, end = 8.dp, bottom = 0.dp)
                            .widthIn(min = 300.dp, max = 500.dp).buttonLogin(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black,
                    )
                ){ AllowButtonLabel() }
                // Deny never requests the permission; it replaces this screen with the venue
                // chooser, the same target used for a refused request.
                OutlinedButton(
                    onClick = {
                        navController.popBackStack()
                        navController.navigate(AppRoutes.ChooseVenueScreen.route)
                    },
                    modifier = Modifier
                            .padding(top = 16.dp, start = 8.dp, end = 8.dp, bottom = 0.dp)
                            .widthIn(min = 300.dp, max = 500.dp).buttonLogin(),
                    colors = ButtonDefaults.buttonColors(
                        colorResource(id = R.color.transparent)
                    ),
                    border = BorderStroke(1.dp, Color.Black),
                ){ DenyButtonLabel() }
            }
        }
    }
}

/**
 * The preview hands over a fresh NavController, so it renders the layout only, with no previous
 * entry to pop back to.
 */
@TabletPhonePreview
@Composable
fun GeoPermissionShoppingCartMainPreview(){
    GeoPermissionHomeScreen(navController = rememberNavController())
}
