/*
 * Shows the location-permission step of sign-up and moves on to the phone step once fine location
 * is granted or the user declines. GeoPermissionCreateAccountScreen owns a Boolean state seeded
 * from the current grant status and hands it to GeoPermissionCreateAccountMain. In that
 * composable, the permission launcher writes each system-dialog result back into the same state. A
 * LaunchedEffect keyed on that state replaces this screen with AuthRoute.SignupPhone once it turns
 * true, so a user who already holds the permission passes straight through. The refuse button
 * takes the same navigation path without requesting anything.
 */
package com.quarevio.app.ui.signup

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.LocalActivity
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
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomBold
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold

@Composable
fun GeoPermissionCreateAccountScreen(navController: NavController) {

    val context = LocalContext.current

    val permissionAccessFineLocation = Manifest.permission.ACCESS_FINE_LOCATION

    // The grant status is checked once, when the screen enters composition, because remember keeps
    // the check from rerunning on later recompositions; after that the only shown writer of this
    // state is the launcher callback in GeoPermissionCreateAccountMain.
    val permissionGranted = remember {
        mutableStateOf(context.checkSelfPermission(permissionAccessFineLocation) == PackageManager.PERMISSION_GRANTED)
    }

    // Keyed on the value, the effect restarts whenever it changes. If the state starts as true,
    // navigation happens on the first composition. A later false-to-true flip after a grant also
    // navigates. A denial writes false and leaves the user on this screen.
    LaunchedEffect(key1 = permissionGranted.value) {
        if (permissionGranted.value) {
            // Popping before navigating takes this screen off the back stack, so going back from
            // the phone step does not return here.
            navController.popBackStack()
            navController.navigate(AuthRoute.SignupPhone)
        }
    }

    // Declining uses the same pop-then-navigate sequence, so sign-up continues without location
    // and without touching permissionGranted.
    val onClick = {
        navController.popBackStack()
        navController.navigate(AuthRoute.SignupPhone)
    }

    GeoPermissionCreateAccountMain(
        permissionGranted = permissionGranted,
        permissionAccessFineLocation = permissionAccessFineLocation,
        onRefusePermission = onClick
    )
}

/**
 * Draws the permission layout. The permissionGranted state is shared with the caller, so writing
 * the dialog result into it is what drives the caller's navigation effect.
 */
@Composable
fun GeoPermissionCreateAccountMain(
    permissionGranted: MutableState<Boolean>,
    permissionAccessFineLocation: String,
    onRefusePermission: () -> Unit
) {

    val context = LocalContext.current

    // When no hosting activity is available, the composable returns before drawing anything, since
    // the rationale check in the enable button needs an Activity.
    val activity = LocalActivity.current ?: return

    // The string is resolved here during composition because stringResource is a composable call
    // and cannot run inside the click lambda that shows the toast.
    val denyString = stringResource(R.string.permissions_deny)

    // RequestPermission yields true when the user grants and false on denial or dismissal. Storing
    // the result in the shared state re-triggers the caller's LaunchedEffect.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = {
            permissionGranted.value = it
        })


    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 38.dp, end = 38.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // With fill set to false, the weight caps the image at its share of the column's
            // leftover height, so on short screens it can come out smaller than 250dp while the
            // texts and buttons keep their room.
            Image(
                painter = painterResource(id = R.drawable.disclaimer_permisos),
                contentDescription = "",
                modifier = Modifier
                    .size(250.dp)
                    .weight(.1f, false),
                contentScale = ContentScale.Fit,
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


            // This column carries the same weight as the image (.10 equals .1), so the two split
            // the leftover height evenly. On a screen with 400dp left over, each may take up to
            // 200dp.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 20.dp)
                    .weight(.10f, false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // This modifier is used only by the enable button. The outlined button below
                // repeats the chain with a 16dp top gap instead of 20dp.
                val buttonModifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, top = 20.dp)
                        .widthIn(min = 300.dp, max = 500.dp).buttonLogin()

                // After a first denial, the rationale flag is usually true, so further taps show
                // the toast and then reopen the system dialog. After a permanent denial the
                // flag is false again, and the launch returns false without showing a dialog.
                Button(
                    onClick = {
                        // Ask for the permission; when the system wants a rationale, show a hint first
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity, permissionAccessFineLocation
                            )
                        ) {
                            requestPermissionLauncher.launch(permissionAccessFineLocation)
                        } else {
                            Toast
                                .makeText(
                                    context,
                                    denyString,
                                    Toast.LENGTH_SHORT
                                ).show()
                            requestPermissionLauncher.launch(permissionAccessFineLocation)
                        }
                    },
                    modifier = buttonModifier,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Black
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.enable_permission_button),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                        fontFamily = brandomBold,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Refusal calls the caller's callback directly. No permission request is made and
                // the shared state stays as it was.
                OutlinedButton(
                    onClick = onRefusePermission,
                    modifier = Modifier
                            .padding(start = 8.dp, end = 8.dp, top = 16.dp)
                            .widthIn(min = 300.dp, max = 500.dp).buttonLogin(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(id = R.color.transparent)
                    ),
                    border = BorderStroke(
                        1.dp,
                        Color.Black
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.no_enable_permission_button),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        color = Color.Black,
                        fontFamily = brandomBold,
                        fontWeight = FontWeight.Bold
                    )
                }

            }
        }
    }
}

/**
 * Preview of the layout alone. The navigation effect lives only in
 * GeoPermissionCreateAccountScreen, so the state preset to true here triggers no navigation, and
 * the refuse callback does nothing.
 */
@TabletPhonePreview
@Composable
fun GeoPermissionCreateAccountMainPreview() {

    val permissionGranted = remember {
        mutableStateOf(true)
    }

    GeoPermissionCreateAccountMain(
        permissionGranted = permissionGranted,
        permissionAccessFineLocation = "ACCESS_FINE_LOCATION",
        {})
}
