/*
 * Shows a screen that asks for fine location permission, with an allow button that opens the
 * system permission request and a deny button. GeolocationPermissionsScreen connects the view
 * model: it passes model::onAction down to the stateless content and collects the model's event
 * flow, turning NavigateToVenuesScreen into navigation. The content sends OnAllowPermission only
 * when the request is granted and OnDismissPermission when deny is tapped. A denied system result
 * sends nothing, so the user stays on this screen. The preview renders the content with a handler
 * that ignores every action.
 */
package com.quarevio.app.ui.geo_permission

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getWhiteApp
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * The same permission string is used both for the rationale check and for the launcher request, so
 * the two always refer to the same permission.
 */
private const val permissionAccessFineLocation: String = android.Manifest.permission.ACCESS_FINE_LOCATION

@Composable
fun GeolocationPermissionsScreen(navController: NavController, model: GeolocationPermissionsViewModel = hiltViewModel()) {
    // Keyed on the flow instance, so collection starts once and restarts only if model.event
    // becomes a different object. The coroutine is cancelled when the screen leaves composition.
    LaunchedEffect(model.event) {
        model.event.collect { event ->
            when (event) {
                is GeolocationPermissionsViewModel.Event.NavigateToVenuesScreen -> {
                    // This screen is popped before Venues is pushed. popUpTo without inclusive
                    // keeps StartSession and clears everything above it, and launchSingleTop stops
                    // a second Venues entry from stacking on top.
                    navController.popBackStack()
                    navController.navigate(AuthRoute.Venues){
                        launchSingleTop = true
                        popUpTo(AuthRoute.StartSession)
                    }
                }
            }
        }
    }

    GeolocationPermissionsContent(
        onAction = model::onAction
    )
}

@Composable
fun GeolocationPermissionsContent(onAction: (GeolocationPermissionsViewModel.Action) -> Unit) {
    val context = LocalContext.current
    // stringResource is composable and cannot be called inside onClick, so the text is resolved
    // here and captured by the click lambda.
    val text = stringResource(R.string.permissions_deny)
    // The launcher is remembered across recompositions. Only a granted result produces an action.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                onAction(GeolocationPermissionsViewModel.Action.OnAllowPermission)
            }
        }
    )

    Box(modifier = Modifier
        .fillMaxSize()
        .background(getWhiteApp(MaterialTheme.colorScheme))) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 38.dp, end = 38.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both this image and the button column use weight 0.1f, so once the texts are
            // measured they split the remaining height equally.
            Image(
                painter = painterResource(id = R.drawable.disclaimer_permisos),
                contentDescription = "",
                modifier = Modifier
                    .size(250.dp)
                    .weight(weight = 0.1f),
                contentScale = ContentScale.Fit
            )

            // This title uses the material Text, while the subtitle below uses material3 Text.
            Text(
                modifier = Modifier
                    .widthIn(min = 400.dp, max = 500.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.title_geo_permissions),
                fontSize = 30.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Center
            )

            androidx.compose.material3.Text(
                modifier = Modifier
                    .widthIn(min = 400.dp, max = 500.dp)
                    .padding(top = 30.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.subtitle_geo_permissions),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            )

            Column(modifier = Modifier
                .fillMaxSize()
                .padding(top = 20.dp)
                .weight(weight = 0.1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {

                // The modifier chain pads first and then limits the width to 300–500 dp, and
                // buttonLogin is applied last.
                Button(
                    modifier = Modifier.padding(start = 8.dp, top = 20.dp, end = 8.dp).widthIn(min = 300.dp, max = 500.dp).buttonLogin(),
                    onClick = {
                        // Once the user has denied the permission, a hint is shown before asking again
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                context as Activity,
                                permissionAccessFineLocation
                            )
                        ) {
                            // The toast does not block the request; launch below runs in both
                            // branches.
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
                        }
                        launcher.launch(permissionAccessFineLocation)
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
                ) {
                    AllowButtonLabel()
                }

                // Declining only reports OnDismissPermission; what happens next is left to the
                // view model.
                OutlinedButton(
                    modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp).widthIn(min = 300.dp, max = 500.dp).buttonLogin(),
                    onClick = {
                        onAction(GeolocationPermissionsViewModel.Action.OnDismissPermission)
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.transparent)),
                    border = BorderStroke(1.dp, Color.Black)
                ) { DenyButtonLabel() }
            }

        }
    }
}

@TabletPhonePreview
@Composable
fun GeolocationPermissionsMainPreview() {
    // The trailing lambda is the onAction handler, so button taps in the preview do nothing.
    GeolocationPermissionsContent {}
}
