/*
 * Shows the pickup screen for an order: a header with a close button, a banner for the chosen
 * venue, a map of venues, and buttons to notify arrival and to open an external maps app. The
 * screen composable collects UI, fetch and navigation state from the view model and reruns the
 * permission, GPS and load calls each time the screen reaches ON_START. It also animates one
 * shared camera state to bounds the view model publishes. OrdenWithGpsMain draws from that state
 * alone and sends user actions back through model::onEvent. An Exit navigation event pops back to
 * the home route, and a fetch error shows a toast and then resets the fetch state.
 */
package com.quarevio.app.ui.shopping_cart

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.StoreStatusIcon
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getBrandomMedium
import com.quarevio.app.ui.theme.getGilroyBold
import com.quarevio.app.ui.theme.getGilroyExtraBold
import com.quarevio.app.ui.theme.getRedApp
import com.quarevio.app.ui.theme.getTransparent
import com.quarevio.app.ui.venues.VenueMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Connects the view model to the stateless OrdenWithGpsMain. It owns the camera state and drives
 * it from the bound values the view model publishes, and it reacts to navigation and fetch-state
 * changes.
 */
@Composable
fun OrdenWithGpsScreen(
    navController: NavController,
    model: OrdenWithGpsViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycleEvent = rememberLifecycleEvent()

    // With the default minimum state of STARTED, UI state collection pauses when the lifecycle
    // drops below STARTED. Fetch state and navigation events are collected for as long as this
    // composable stays in composition.
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState by model.fetchStateFlow.collectAsState()
    // The initial value is null, so the navigation effect's when falls to its else branch until
    // the flow emits an event.
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null)

    val coroutineScope = rememberCoroutineScope()

    // With enabled set to false this handler does not intercept back presses, so its lambda does
    // not run and the default back behaviour applies.
    BackHandler(enabled = false) {
        navController.popBackStack(route = AppRoutes.HomeScreen.route, inclusive = false)
    }

    // The camera starts at a fixed point at zoom 4, a wide view, and holds that position until one
    // of the bound effects below animates it.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(21.851422, -100.658371), 4f)
    }

    // This effect restarts on every lifecycle event but acts only on ON_START. Each time the
    // screen becomes visible again, for example when returning from system settings, it checks
    // permission, then GPS, then loads, in that order.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.validatePermission(context)
            model.validateGPS(context)
            model.load()
        }
    }

    //ANIMACION DE CAMARA
    LaunchedEffect(key1 = true) {
        // Keyed on a constant, so this runs once per entry into composition. state delegates to a
        // State object, so reading it after the one-second delay returns the current bounds, not
        // the ones from the first frame. The padding of 200 is in pixels and the animation lasts
        // 1000 ms.
        delay(1000)
        if (state.positionBound != null) {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(
                    state.positionBound!!,
                    200
                ), 1000
            )
        }
    }

    // Restarts whenever positionBound changes. If a new value arrives during the one-second delay,
    // the pending run is cancelled and only the newest bounds are animated to.
    LaunchedEffect(key1 = state.positionBound) {
        delay(1000)
        if (state.positionBound != null) {
            cameraPositionState.animate(
                CameraUpdateFactory.newLatLngBounds(
                    state.positionBound!!,
                    200
                ), 1000
            )
        }
    }

    // These fallback bounds are applied when validatePermission or validateGPS returns false. If
    // both return true, this effect leaves the camera to the location fixes.
    LaunchedEffect(key1 = state.positionBoundWithoutGps) {
        delay(1000)
        if (state.positionBoundWithoutGps != null) {
            // The || short-circuits, so validateGPS is called only when validatePermission returns
            // true. Each new positionBoundWithoutGps value calls these checks again.
            if (!model.validatePermission(context) || !model.validateGPS(context)) {
                cameraPositionState.animate(
                    CameraUpdateFactory.newLatLngBounds(
                        state.positionBoundWithoutGps!!,
                        200
                    ), 1000
                )
            }
        }
    }

    // Popping with inclusive false leaves the home route on top of the stack. If that route is not
    // on the back stack, NavController.popBackStack returns false and nothing is popped.
    LaunchedEffect(navigationEvent) {
        when (navigationEvent) {
            is OrdenWithGpsViewModel.NavigationEvent.Exit ->
                navController.popBackStack(
                    route = AppRoutes.HomeScreen.route,
                    inclusive = false
                )

            else -> {}
        }
    }

    // Passing model::onEvent keeps OrdenWithGpsMain free of the view model, which lets the preview
    // below supply a no-op handler instead.
    OrdenWithGpsMain(state, navController, model::onEvent, cameraPositionState)

    // LoadingComp is emitted after the main content, so it draws above it while loading.
    if (fetchState is BaseStateViewModel.FetchState.Loading)
        LoadingComp()

    // The effect is keyed on the error instance, so each new error shows one toast.
    // resetFetchState then moves the state out of Error, which removes this effect from
    // composition and stops the same error from showing again on recomposition.
    if (fetchState is BaseStateViewModel.FetchState.Error) {
        LaunchedEffect(fetchState) {
            Toast.makeText(
                context,
                (fetchState as BaseStateViewModel.FetchState.Error).key.toString(),
                Toast.LENGTH_LONG
            ).show()
            model.resetFetchState()
        }
    }

}

/**
 * Draws the screen from state alone and reports actions through events. The header and the panel
 * are sibling layouts, and the header's zIndex of 100 puts it above the panel when both share a
 * parent.
 */
@Composable
fun OrdenWithGpsMain(
    state: OrdenWithGpsViewModel.UiState,
    navController: NavController,
    events: (OrdenWithGpsViewModel.OrdenWithGpsEvent) -> Unit,
    cameraPositionState: CameraPositionState
) {
    val context = LocalContext.current

    //HEADER
    Box(
        modifier = Modifier
            .zIndex(100f)
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 15.dp, top = 5.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // Modifier order matters here: shadow is drawn first, then the clip and the white
            // circular background, so the button renders as a 40 dp white circle with a shadow. A
            // click sends OnCloseScreen, and the view model decides what happens next.
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .shadow(4.dp, CircleShape)
                    .clip(CircleShape)
                    .background(Color.White, CircleShape)
                    .align(Alignment.TopStart)
                    .size(40.dp), onClick = {
                    events(OrdenWithGpsViewModel.OrdenWithGpsEvent.OnCloseScreen)
                }
            ) { OrderCloseIcon() }
            Box(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(start = 0.dp, top = 15.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.order_withgps_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = getBlackApp(MaterialTheme.colorScheme),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = getGilroyBold(),
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
    //PANEL INFO BAR
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .background(getTransparent(MaterialTheme.colorScheme))
            .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
            .border(BorderStroke(1.dp, getTransparent(MaterialTheme.colorScheme)))
            .background(Color.White, RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .shadow(elevation = 1.dp, shape = RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp))
                .border(BorderStroke(1.dp, getTransparent(MaterialTheme.colorScheme)))
                .background(Color.White, RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The 70 dp gap keeps the heading below the overlaid header, which sits at the top of
            // the same area.
            Spacer(modifier = Modifier.padding(top = 70.dp))

            Text(
                text = stringResource(id = R.string.order_withgps_where_pick_up),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                color = getBlackApp(MaterialTheme.colorScheme),
                style = TextStyle(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = getGilroyExtraBold(),
                    textAlign = TextAlign.Center,
                )
            )

            // BANNER
            Row(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .clickable { }
                    .height(125.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Picks one status icon, checked in this order: not available (including a null
                // venue) shows the closed icon, then Private, then LaneApp, and otherwise the
                // plain drive icon. For example, Available true, Private false and LaneApp true
                // give carril_app. The else branch is reached only with a non-null venue, so the
                // !! calls inside it do not throw.
                if (!(state.venue?.Available == true)) {
                    StoreStatusIcon(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 10.dp),
                        icon = R.drawable.drive_cerrado
                    )
                } else {
                    if (state.venue!!.Private) {
                        StoreStatusIcon(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 10.dp),
                            icon = R.drawable.empresa_privada
                        )
                    } else {
                        if (state.venue!!.LaneApp) {
                            StoreStatusIcon(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 10.dp),
                                icon = R.drawable.carril_app
                            )
                        } else {
                            StoreStatusIcon(
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(start = 10.dp),
                                icon = R.drawable.drive
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier.padding(end = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both texts fall back to an empty string while venue is null, so the banner
                    // keeps its layout before data arrives.
                    Text(
                        text = state.venue?.DriveName ?: "",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )

                    Spacer(modifier = Modifier.padding(top = 5.dp))

                    Text(
                        text = state.venue?.VenueAddress ?: "",
                        fontSize = 16.sp,
                        fontFamily = getBrandomMedium(),
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }

        //MAPA
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A null venuesList is passed as an empty list. Marker events and dialog callbacks are
            // ignored on this screen, and permissionEnable is passed through to the map unchanged.
            VenueMap(
                state.venuesList ?: emptyList(),
                cameraPositionState,
                state.permissionEnable,
                events = { },
                onShowDialogClick = { _, _ -> }
            )

            // Overlay layer inside the map box, aligned to the top centre 15 dp below the map's
            // top edge. The card is black at 0.6 alpha, so the map shows through it.
            Box(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                Card(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .height(64.dp)
                        .width(240.dp)
                        .blur(radius = 0.dp, edgeTreatment = BlurredEdgeTreatment.Rectangle)
                        .alpha(0.6f)
                        .clickable { }
                        .clip(RoundedCornerShape(18.dp)),
                    colors = CardDefaults.cardColors(containerColor = Color.Black),
                ) {
                    Row(
                        modifier = Modifier
                            .padding(5.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .size(50.dp)
                                .padding(horizontal = 0.dp)
                                .fillMaxHeight(),
                            contentAlignment = Alignment.Center
                        ) {
                        }
                    }
                }
            }

            // The bottom overlay stacks the optional arrival button above the directions button,
            // 40 dp up from the map's bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxSize().padding(bottom = 40.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Without orderData, no arrival button is shown. For an order with
                    // isRestructure set, the button appears only while showNotifyArrival is true.
                    // For any other order it always appears. For example, isRestructure true with
                    // showNotifyArrival false hides it. In every case a click sends OnBuzzerClick.
                    state.orderData?.let {
                        if (it.isRestructure) {
                            if (state.showNotifyArrival) {
                                NotifyArrivalGPS(onClick = {
                                    events.invoke(OrdenWithGpsViewModel.OrdenWithGpsEvent.OnBuzzerClick)
                                })
                                Spacer(modifier = Modifier.padding(top = 10.dp))
                            }
                        } else {
                            NotifyArrivalGPS(onClick = {
                                events.invoke(OrdenWithGpsViewModel.OrdenWithGpsEvent.OnBuzzerClick)
                            })
                            Spacer(modifier = Modifier.padding(top = 10.dp))
                        }
                    }

                    // The coordinates are passed as %s arguments, which always print with a dot
                    // decimal, so Locale.ENGLISH does not change them. Example: latitude
                    // 1.5, longitude 2.5 and name "A" give "geo:1.5,2.5?q=1.5,2.5 (A)", a pin with
                    // a label in the maps app. FLAG_ACTIVITY_NEW_TASK lets the launch work from a
                    // context that is not an Activity.
                    Button(
                        onClick = openMap@{
                            // Returns early without launching anything while no venue is loaded.
                            if (state.venue == null) return@openMap
                            val uri = String.format(
                                Locale.ENGLISH,
                                "geo:%s,%s?q=%s,%s (%s)",
                                state.venue?.Latitude,
                                state.venue?.Longitude,
                                state.venue?.Latitude,
                                state.venue?.Longitude,
                                state.venue?.DriveName
                            )
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context.startActivity(intent)
                        },
                        modifier = Modifier.width(250.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = getRedApp(MaterialTheme.colorScheme),
                            contentColor = Color.White
                        )
                    ) { HowGetThereContent() }
                }
            }
        }
    }
}

/**
 * Red button whose click is forwarded unchanged to the caller. Its content comes from
 * NotifyArrivalContent.
 */
@Composable
fun NotifyArrivalGPS(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        colors = ButtonDefaults.buttonColors(
            containerColor = getRedApp(MaterialTheme.colorScheme),
            contentColor = Color.White
        )
    ) { NotifyArrivalContent() }
}

/**
 * Renders the main layout with a default UiState, a fresh NavController, a no-op event handler and
 * the same starting camera as the screen, so it needs no view model.
 */
@TabletPhonePreview
@Composable
fun OrdenWithGpsMainPreview() {
    OrdenWithGpsMain(
        state = OrdenWithGpsViewModel.UiState(),
        navController = rememberNavController(),
        events = {},
        cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(LatLng(21.851422, -100.658371), 4f)
        }
    )
}
