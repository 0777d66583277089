/*
 * Builds the venues screen with Jetpack Compose: VenuesScreen collects the view model's UI state
 * and filtered venue list, then hands them down to VenuesContent together with the model's
 * handleAction. VenuesContent shows either a map or a list of venues. Each user input below
 * (search text, the map/list toggle, the measured placeholder font size, item taps and the legend
 * button) becomes a VenuesViewModel.Action sent back through that single callback, so screen state
 * only changes inside the view model. VenuesScreen also owns the map camera and moves it with
 * three delayed effects keyed on the bounds and on map visibility. Around the scaffold it layers
 * the detail dialog, the legend dialog and the loading overlay.
 */
package com.quarevio.app.ui.venues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.AutoResizeText
import com.quarevio.app.ui.compose.FontSizeRange
import com.quarevio.app.ui.theme.getBackgroundItems
import com.quarevio.app.ui.theme.getRedVenues
import com.quarevio.app.ui.theme.getTextAddress
import com.quarevio.app.ui.theme.getTitleLocationList
import com.quarevio.app.ui.theme.getWhiteApp
import com.quarevio.app.ui.theme.getDivider
import com.quarevio.app.ui.theme.getGilroyExtraBold
import com.quarevio.app.ui.theme.getBrandomMedium
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.delay

@Composable
fun VenuesScreen(navController: NavController, model: VenuesViewModel = hiltViewModel()) {
    // Both flows are read with collectAsState, so any new emission recomposes the whole screen
    // from here down.
    val stateUi = model.venuesUIState.collectAsState().value
    val venuesFiltered = model.venuesFiltered.collectAsState().value
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()
    val snackBarHost = remember { SnackbarHostState() }
    // One-shot guard for the back button: once it is set, further back taps do nothing, so a fast
    // double tap cannot pop the back stack twice.
    val buttonEnable = remember { mutableStateOf(false) }
    // The camera starts at fixed coordinates at zoom 4 and keeps that position until one of the
    // bounds effects below animates it.
    val cameraGoogleMapsState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(21.851422, -100.658371), 4f)
    }

    // Keyed on the lifecycle event, so the permission and GPS checks run again each time the
    // screen returns to ON_START, for example after the user comes back from system settings.
    // Their return values are ignored here.
    LaunchedEffect(key1 = lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.validatePermission(context)
            model.validateGPS(context)
        }
    }

    // PARTE 1: Esta se ejecuta cuando cambia el BOUNDS con GPS encendido
    LaunchedEffect(stateUi.positionBound) {
        // Changing the key cancels a pending run, so only bounds that stay unchanged for one
        // second move the camera. The map is also given time to be laid out before newLatLngBounds
        // is applied.
        delay(1000L)
        // The map-shown check matters because a camera update is pointless while the list is
        // displayed. Bounds that arrive while the list is visible are applied later by the third
        // effect.
        if (stateUi.positionBound != null && stateUi.isGoogleMapShowed) {
            // Usamos un padding de 200
            val camera = CameraUpdateFactory.newLatLngBounds(stateUi.positionBound, 200)
            // The 200 passed to newLatLngBounds is the padding in pixels around the bounds, and
            // 1000 is the animation length in milliseconds.
            cameraGoogleMapsState.animate(camera, 1000)
        }
    }

    // PARTE 2: Esta se ejecuta cuando cambia el BOUNDS con GPS apagado
    LaunchedEffect(stateUi.positionBoundWithoutGps) {
        delay(1000L)
        // Same one-second debounce and map-visibility check as the effect above, but for the
        // bounds the model computes without a location fix.
        if (stateUi.positionBoundWithoutGps != null && stateUi.isGoogleMapShowed) {
            // Verificamos que NO hay permiso NI GPS
            val hasNoGpsAndNoPermissions =
                !model.validatePermission(context) && !model.validateGPS(context)
            // The fallback bounds are used only when both checks return false. If either
            // permission or GPS is available, the camera is left to the positionBound effect.
            if (hasNoGpsAndNoPermissions) {
                val camera = CameraUpdateFactory.newLatLngBounds(stateUi.positionBoundWithoutGps, 200)
                cameraGoogleMapsState.animate(camera, 1000)
            }
        }
    }

    // PARTE 3: Esta se ejecuta cuando se muestra el mapa
    LaunchedEffect(stateUi.isGoogleMapShowed) {
        // Keyed on map visibility, so switching from list to map re-applies the last
        // positionBound. The first effect skipped it while the map was hidden and does not rerun
        // unless the bounds change.
        delay(1000L)
        if (stateUi.positionBound != null && stateUi.isGoogleMapShowed) {
            val camera = CameraUpdateFactory.newLatLngBounds(stateUi.positionBound, 200)
            cameraGoogleMapsState.animate(camera, 1000)
        }
    }

    // The detail dialog is driven purely by state. A list tap sends OnShowDialogClick(true,
    // driveId), and dismissal sends (false, null) so the selection is cleared.
    if (stateUi.showDialogDetail) {
        // DialogProperties(true, false) lets the back button dismiss the dialog but not a tap
        // outside it.
        Dialog(
            onDismissRequest = { model.handleAction(VenuesViewModel.Action.OnShowDialogClick(false, null))},
            properties = DialogProperties(true, false)
        ) {
            VenueDetailsContent(stateUi, model::handleAction, navController)
        }
    }

    if (stateUi.showDialogIconoGraphicDetail) {
        // Runs on every composition while the legend flag is set, hiding the soft keyboard so it
        // does not sit over the dialog.
        keyboardController?.hide()
        Dialog(
            onDismissRequest = { model.handleAction(VenuesViewModel.Action.OnShowDialogIconoGraphicClick(false))},
            properties = DialogProperties(true, false)
        ) {

            // Closing from inside the legend sends the same false action as dismissing it, so
            // there is only one path for clearing the flag.
            IconographicInformationMain(events = {model.handleAction(VenuesViewModel.Action.OnShowDialogIconoGraphicClick(false))})
        }
    }

    TopAppBarComp(
        snackbarHostState = snackBarHost,
        title = stringResource(R.string.title_venues_screen),
        onBackClick = {
            if (!buttonEnable.value) {
                buttonEnable.value = true
                navController.popBackStack()
            }
        }
    ) {
        VenuesContent(navController, stateUi, venuesFiltered, model::handleAction, cameraGoogleMapsState, keyboardController)
    }

    // The loading overlay is emitted after the scaffold and only while isLoading is true; the
    // content underneath stays composed.
    if (stateUi.isLoading) {
        LoadingComp()
    }
}

@Composable
internal fun VenuesContent(
    controller: NavController,
    stateUi: VenuesViewModel.UiState,
    venues: List<Venue>,
    action: (VenuesViewModel.Action) -> Unit,
    cameraGoogleMapsState: CameraPositionState?,
    keyboardController: SoftwareKeyboardController?
) {
    // Lays out the header (title, search field with map toggle, legend button) and a divider, then
    // either the map or the venue list below them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.getWhiteApp()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 30.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .padding(top = 10.dp),
                    text = stringResource(R.string.title_venues),
                    fontSize = 25.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = getGilroyExtraBold(),
                    textAlign = TextAlign.Start,
                    lineHeight = 31.sp
                )
                SearchLocationTextField(
                    modifier = Modifier,
                    stateUi = stateUi,
                    keyboardController = keyboardController,
                    onShowMapClicked = { action(VenuesViewModel.Action.OnShowMapClicked(it)) },
                    onSearchTextChange = { action(VenuesViewModel.Action.OnSearchTextChange(it)) },
                    onGetTextSize = { action(VenuesViewModel.Action.OnGetTextSize(it)) },
                )
                IconographicInformationButton(){action(VenuesViewModel.Action.OnShowDialogIconoGraphicClick(it))}
            }
            // The divider gets a small shadow and a 20 dp blur, giving a soft line instead of a
            // hard rule.
            HorizontalDivider(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .fillMaxWidth()
                    .shadow(4.dp, MaterialTheme.shapes.small)
                    .blur(20.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.getDivider(),
            )
            if (stateUi.isGoogleMapShowed) {
                // The map plots stateUi.venuesList, while the list branch uses the filtered
                // venues, so search text narrows only the list. The search field is also disabled
                // while the map is shown.
                VenueMap(
                    venues = stateUi.venuesList,
                    cameraPositionState = cameraGoogleMapsState ?: rememberCameraPositionState(),
                    myLocationEnabled = stateUi.permissionEnable,
                    events = action,
                    onShowDialogClick = { _, _ -> }
                )
            } else {
                Text(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .padding(start = 30.dp, end = 30.dp, top = 10.dp)
                        .fillMaxWidth(),
                    text = stringResource(R.string.venue_driver_list),
                    color = MaterialTheme.colorScheme.getTitleLocationList(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = getGilroyExtraBold(),
                    textAlign = TextAlign.Start
                )
                LazyColumn(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Items are addressed by index into the filtered list, so a tap passes the
                    // venue at that position. Its driveId is what the detail dialog is opened
                    // with.
                    items(venues.size) {
                        VenueItem(item = venues[it], onItemSelected = { venue -> action(VenuesViewModel.Action.OnShowDialogClick(true, venue.driveId)) })
                    }
                }
            }
        }
    }
}

@Composable
fun SearchLocationTextField(
    modifier: Modifier,
    stateUi: VenuesViewModel.UiState,
    keyboardController: SoftwareKeyboardController?,
    onShowMapClicked: (Boolean) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onGetTextSize: (Float) -> Unit
) {
    // The field and the map button share a Box, and the button column spans the same 400–500 dp
    // width aligned to its end, so the button overlays the right end of the field. Both are 55 dp
    // tall.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        OutlinedTextField(
            value = stateUi.searchText,
            onValueChange = { onSearchTextChange(it) },
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .padding(end = 18.dp)
                .height(55.dp),
            enabled = !stateUi.isGoogleMapShowed,
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.getTextAddress(),
                fontSize = stateUi.textSize.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = getBrandomMedium(),
                textAlign = TextAlign.Start
            ),
            placeholder = {
                AutoResizeText(
                    text = stringResource(R.string.hint_search_venues),
                    fontSizeRange = FontSizeRange(13.sp, 16.sp),
                    fontWeight = FontWeight.Medium,
                    fontFamily = getBrandomMedium(),
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.getTextAddress(),
                    maxLines = 1,
                    onTakeValue = { onGetTextSize(it) }
                )
            },
            trailingIcon = {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(
                topStart = 40.dp,
                topEnd = 40.dp,
                bottomEnd = 40.dp,
                bottomStart = 40.dp
            ),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.getBackgroundItems(),
                unfocusedContainerColor = MaterialTheme.colorScheme.getBackgroundItems(),
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = MaterialTheme.colorScheme.getBackgroundItems(),
                focusedLabelColor = Color.Transparent,
            ),
        )
        // The keyboard is hidden before toggling so it does not stay open over the map, where the
        // field is disabled.
        ShowMapButton(stateUi) {
            keyboardController?.hide()
            onShowMapClicked(it)
        }
    }
}

@Composable
fun ShowMapButton(stateUi: VenuesViewModel.UiState, onClickBtn: (Boolean) -> Unit) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomEnd
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The button always sends the opposite of the current map flag, so each tap toggles
            // between map and list.
            Button(
                onClick = {
                    onClickBtn(!stateUi.isGoogleMapShowed)
                },
                modifier = Modifier
                .width(80.dp)
                .height(55.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.getRedVenues())
            ) {
                Icon(
                    painter = painterResource(
                        id = if (!stateUi.isGoogleMapShowed) {
                            R.drawable.ic_venue_mapa
                        } else {
                            R.drawable.lista
                        }
                    ),
                    contentDescription = stringResource(R.string.desc_ic_show_map),
                )
            }
        }
    }
}

@Composable
fun IconographicInformationButton(showDialog: (Boolean) -> Unit) {
    // Always reports true, so this button can only open the legend; closing is handled by the
    // dialog in VenuesScreen.
    Button(
        onClick = {
            showDialog(true)
        },
        modifier = Modifier
            .widthIn(min = 200.dp, max = 500.dp)
            .height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.getRedVenues(),
            contentColor = Color.White
        )
    ) {
        IconographicInformationLabel()
    }
}
