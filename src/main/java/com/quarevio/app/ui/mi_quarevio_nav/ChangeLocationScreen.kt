/*
 * Shows a venue search screen that switches between a filtered list and a map of venues, with
 * dialogs for venue details and for the icon legend. ChangeLocationScreen collects the view
 * model's state, runs the lifecycle and camera side effects, and passes everything to
 * ChangeLocationContent, which holds no state of its own. User input travels up as
 * ChangeLocationViewModel.Action values through onAction, the view model updates uiState, and the
 * new state recomposes the screen. The camera moves only after the view model has produced bounds
 * and the map is visible, and each move waits one second first.
 */
package com.quarevio.app.ui.mi_quarevio_nav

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
import androidx.compose.runtime.getValue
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
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.AutoResizeText
import com.quarevio.app.ui.compose.FontSizeRange
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getBackgroundItems
import com.quarevio.app.ui.theme.getDivider
import com.quarevio.app.ui.theme.getRedVenues
import com.quarevio.app.ui.theme.getTextAddress
import com.quarevio.app.ui.theme.getTitleLocationList
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.venues.IconographicInformationLabel
import com.quarevio.app.ui.venues.IconographicInformationMain
import com.quarevio.app.ui.venues.VenueMap
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.coroutines.delay

/**
 * Entry composable that wires the view model, the navigation controller and the map camera
 * together. The view model comes from Hilt by default, so callers normally pass only the
 * NavController.
 */
@Composable
fun ChangeLocationScreen(
    navController: NavController,
    viewModel: ChangeLocationViewModel = hiltViewModel()
) {
    // Both flows become Compose state, so each new emission recomposes the screen; the effects
    // below read uiState again after their delay, so they see the latest value rather than the one
    // from when they started.
    val uiState by viewModel.uiState.collectAsState()
    val venuesFilteredState by viewModel.venuesFiltered.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val mContext = LocalContext.current
    val event = rememberLifecycleEvent()
    // Remembered so the same snackbar host and map camera survive recomposition; the camera starts
    // at a fixed coordinate with zoom 4 until bounds arrive.
    val snackBarHostState = remember { SnackbarHostState() }
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(LatLng(21.851422, -100.658371), 4f)
    }

    // Restarts whenever the reported lifecycle event changes, but runs the checks only on
    // ON_START, so they repeat each time the screen is started again, for example after the user
    // comes back from another app.
    LaunchedEffect(key1 = event) {
        if (event == Lifecycle.Event.ON_START) {
            // Return values are discarded here; the fallback effect below uses the same two calls
            // as booleans.
            viewModel.validatePermission(mContext)
            viewModel.validateGPS(mContext)
        }
    }
    // Keyed on the flow object itself, so collection starts once and keeps running for as long as
    // the screen is composed; each emitted event is passed to a ChangeLocationEventCollector built
    // around navController.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collect(ChangeLocationEventCollector(navController))
    }
    // Moves the camera to the bounds of the venues once they are known and the map is shown
    LaunchedEffect(key1 = uiState.positionBound) {
        // If positionBound changes during this wait, the effect is cancelled and restarted, so
        // only the last bounds in a quick burst animate the camera.
        delay(1000)
        if (uiState.positionBound != null && uiState.isGoogleMapShowed) {
            // Padding is 200 pixels on each side; newLatLngBounds with only a padding needs a map
            // that has already been laid out, which is why the map-visible check and the wait come
            // first.
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(uiState.positionBound!!, 200)
            cameraPositionState.animate(cameraUpdate, 1000)
        }
    }

    // Falls back to the bounds computed without GPS when neither permission nor GPS is available
    LaunchedEffect(key1 = uiState.positionBoundWithoutGps) {
        delay(1000)
        // All four conditions must hold: fallback bounds exist, the map is visible, and both the
        // permission check and the GPS check return false. Because of short-circuiting, the two
        // checks run only when the first two conditions pass.
        if (uiState.positionBoundWithoutGps != null && uiState.isGoogleMapShowed && !viewModel.validatePermission(
                mContext
            ) && !viewModel.validateGPS(mContext)
        ) {
            val cameraUpdate =
                CameraUpdateFactory.newLatLngBounds(uiState.positionBoundWithoutGps!!, 200)
            cameraPositionState.animate(cameraUpdate, 1000)
        }
    }

    // Same move as the bounds effect, but keyed on map visibility, so switching from list to map
    // re-centres on positionBound even when the bounds did not change; switching back to the list
    // restarts it and the check fails.
    LaunchedEffect(key1 = uiState.isGoogleMapShowed) {
        delay(1000)
        if (uiState.positionBound != null && uiState.isGoogleMapShowed) {
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(uiState.positionBound!!, 200)
            cameraPositionState.animate(cameraUpdate, 1000)
        }
    }

    // The trailing lambda is onBack; it returns popBackStack's Boolean to match the () -> Boolean
    // parameter type.
    ChangeLocationContent(
        navController,
        uiState,
        venuesFilteredState,
        viewModel::onAction,
        cameraPositionState,
        keyboardController,
        snackBarHostState
    ) {
        navController.popBackStack()
    }

    // The loading component is emitted after the content and only while isLoading is true.
    if (uiState.isLoading) {
        LoadingComp()
    }

}

/**
 * Stateless body of the screen: it reads only the parameters it is given and reports every
 * interaction through onAction, which lets the preview drive it with a default UiState and an
 * empty list.
 */
@Composable
private fun ChangeLocationContent(
    controller: NavController,
    uiState: ChangeLocationViewModel.UiState,
    venuesFilteredState: List<Venue>,
    onAction: (ChangeLocationViewModel.Action) -> Unit,
    cameraPositionState: CameraPositionState,
    keyboardController: SoftwareKeyboardController?,
    snackBarHostState: SnackbarHostState,
    onBack: () -> Boolean
) {
    TopAppBarComp(
        snackbarHostState = snackBarHostState,
        title = stringResource(R.string.title_venues_screen),
        onBackClick = {
            onBack()
        }) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Horizontal padding of 30 dp and 24 dp spacing apply to the title, the search row
                // and the legend button, but not to the divider or the list below.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        stringResource(R.string.title_venues),
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .padding(top = 10.dp),
                        fontSize = 25.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = gilroyExtraBold,
                        textAlign = TextAlign.Start,
                        lineHeight = 31.sp
                    )
                    // Each callback from the search field is wrapped in the matching Action, so
                    // the view model owns the search text, the map toggle and the measured hint
                    // size.
                    SearchLocationTextField(
                        modifier = Modifier,
                        uiState = uiState,
                        controller = keyboardController,
                        onShowMapClicked = { showMap ->
                            onAction(ChangeLocationViewModel.Action.OnShowMapClicked(showMap))
                        },
                        onSearchTextChange = {
                            onAction(ChangeLocationViewModel.Action.OnSearchTextChange(it))
                        }, onGetTextSize = {
                            onAction(ChangeLocationViewModel.Action.OnGetTextSize(it))
                        }
                    )
                    // The button only ever asks to open the legend dialog; that dialog closes
                    // through its own dismiss and close callbacks.
                    IconographicInformationButton { showDialog ->
                        onAction(
                            ChangeLocationViewModel.Action.OnShowDialogIconoGraphicClick(
                                showDialog
                            )
                        )
                    }
                }
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .fillMaxWidth()
                        .shadow(4.dp, shape = MaterialTheme.shapes.small)
                        .blur(20.dp),
                    thickness = 1.dp, color = getDivider(colorScheme = MaterialTheme.colorScheme)
                )
                // The map needs both flags; if either is false the list is shown instead. The map
                // gets the full uiState.venuesList, while the list shows venuesFilteredState, so
                // the search text affects only the list.
                if (uiState.isGoogleMapShowed && uiState.showGoogleMapComponent) {
                    // The third argument is a no-op callback; a venue picked on the map opens the
                    // detail dialog through OnShowDialogClick with that venue.
                    VenueMap(
                        uiState.venuesList,
                        cameraPositionState,
                        uiState.permissionEnable,
                        {},
                        { showDialog, venue ->
                            onAction(
                                ChangeLocationViewModel.Action.OnShowDialogClick(
                                    show = showDialog,
                                    venue
                                )
                            )
                        })
                } else {
                    Text(
                        stringResource(R.string.venue_driver_list),
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .padding(start = 30.dp, top = 10.dp, end = 30.dp)
                            .fillMaxWidth(),
                        color = getTitleLocationList(colorScheme = MaterialTheme.colorScheme),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyExtraBold,
                        textAlign = TextAlign.Start
                    )
                    LazyColumn(
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // One row per filtered venue, so an empty result produces no rows.
                        // ChangeLocationItemContent returns a function that is called at once with
                        // the item scope and the index, so each row receives the whole filtered
                        // list plus its own position.
                        items(venuesFilteredState.size) { index ->
                            ChangeLocationItemContent(
                                venuesFilteredState,
                                onAction,
                            )(this, index)
                        }
                    }
                }
            }
        }
    }
    // The back press closes the dialog, but a tap outside does not; closing sends
    // OnShowDialogClick with show false and a null venue.
    if (uiState.showDialogDetail) {
        Dialog(
            onDismissRequest = {
                onAction(
                    ChangeLocationViewModel.Action.OnShowDialogClick(
                        show = false,
                        null
                    )
                )
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            )
        ) {
            // Receives the whole uiState and onAction, so the detail content picks the venue from
            // state and reports its own actions.
            ChangeLocationDetailsContent(uiState, onAction)
        }
    }
    if (uiState.showDialogIconoGraphicDetail) {
        // This call sits in composition, so it runs on every recomposition while the legend dialog
        // flag is true and hides the keyboard each time.
        keyboardController?.hide()
        Dialog(
            onDismissRequest = {
                onAction(
                    ChangeLocationViewModel.Action.OnShowDialogIconoGraphicClick(
                        show = false
                    )
                )
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            )
        ) {
            // The close callback inside the legend sends the same action as dismissing the dialog,
            // so both paths clear showDialogIconoGraphicDetail.
            IconographicInformationMain {
                onAction(
                    ChangeLocationViewModel.Action.OnShowDialogIconoGraphicClick(
                        show = false
                    )
                )
            }
        }
    }
}
/**
 * Search box with the map toggle laid over its end. Typed text uses uiState.textSize: the
 * placeholder's AutoResizeText reports the size it fits the hint at, for example 14, through
 * onGetTextSize, the view model stores it, and input is then drawn at 14 sp. The placeholder, and
 * so the report, appears only while the field is empty.
 */
@Composable
fun SearchLocationTextField(
    modifier: Modifier,
    uiState: ChangeLocationViewModel.UiState,
    controller: SoftwareKeyboardController?,
    onShowMapClicked: (Boolean) -> Unit,
    onSearchTextChange: (String) -> Unit,
    onGetTextSize: (Float) -> Unit
) {
    // Bottom-centre alignment stacks the field and the button; the button is emitted second, so it
    // is drawn above the field's end, and the field is 55 dp tall, the same as the button.
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // The field is disabled while the map is shown, because the map displays the unfiltered
        // venue list.
        OutlinedTextField(
            value = uiState.searchText,
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .padding(end = 18.dp)
                .height(55.dp),
            enabled = !uiState.isGoogleMapShowed,
            textStyle = TextStyle(
                color = getTextAddress(colorScheme = MaterialTheme.colorScheme),
                fontSize = uiState.textSize.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            ),
            placeholder = {
                AutoResizeText(
                    stringResource(R.string.hint_search_venues),
                    fontSizeRange = FontSizeRange(
                        min = 13.sp,
                        max = 16.sp
                    ),
                    color = getTextAddress(colorScheme = MaterialTheme.colorScheme),
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    onTakeValue = {
                        onGetTextSize(it)
                    }
                )
            },
            trailingIcon = {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            },
            onValueChange = { onSearchTextChange(it) },
            shape = RoundedCornerShape(40.dp, 40.dp, 40.dp, 40.dp),
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,
                focusedLabelColor = Color.Transparent,
                unfocusedBorderColor = getBackgroundItems(colorScheme = MaterialTheme.colorScheme),
                focusedPlaceholderColor = getBackgroundItems(colorScheme = MaterialTheme.colorScheme),
                unfocusedContainerColor = getBackgroundItems(colorScheme = MaterialTheme.colorScheme),
                focusedContainerColor = getBackgroundItems(colorScheme = MaterialTheme.colorScheme)
            )
        )
        // The keyboard is hidden on every tap, but the toggle reaches the view model only when
        // showGoogleMapComponent is true; otherwise the tap just closes the keyboard.
        ShowMapButton(uiState) {
            controller?.hide()
            if (uiState.showGoogleMapComponent) {
                onShowMapClicked(it)
            }
        }
    }
}
/**
 * Toggle button that reports the opposite of the current view: from the list it sends true to show
 * the map, and from the map it sends false to return to the list.
 */
@Composable
fun ShowMapButton(
    stateUi: ChangeLocationViewModel.UiState,
    onClickBtn: (Boolean) -> Unit
) {
    Box(modifier = Modifier, contentAlignment = Alignment.BottomEnd) {
        Column(
            modifier = Modifier.widthIn(min = 400.dp, max = 500.dp),
            horizontalAlignment = Alignment.End
        ) {
            Button(
                modifier = Modifier
                    .width(80.dp)
                    .height(55.dp),
                onClick = {
                    onClickBtn(!stateUi.isGoogleMapShowed)
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = getRedVenues(
                        colorScheme = MaterialTheme.colorScheme
                    )
                ),
            ) {
                // The icon shows the view the tap switches to: the map icon while the list is
                // visible, and the list icon while the map is visible.
                Icon(
                    painter = painterResource(
                        id = if (!stateUi.isGoogleMapShowed) {
                            R.drawable.ic_venue_mapa
                        } else {
                            R.drawable.lista
                        }
                    ), contentDescription = stringResource(R.string.desc_ic_show_map)
                )
            }
        }
    }
}
/**
 * Full-width red button, 40 dp tall, that always requests the legend dialog by passing true.
 */
@Composable
fun IconographicInformationButton(showDialog: (Boolean) -> Unit) {
    Button(
        modifier = Modifier
            .widthIn(min = 200.dp, max = 500.dp)
            .height(40.dp),
        onClick = {
            showDialog(true)
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = getRedVenues(
                colorScheme = MaterialTheme.colorScheme
            ),
            contentColor = Color.White
        ),
    ) {
        IconographicInformationLabel()
    }
}
/**
 * Preview with a default UiState, no venues and a no-op onAction. The back lambda returns false
 * without navigating, and the camera uses the same starting position as the real screen.
 */
@TabletPhonePreview
@Composable
fun ChangeLocationScreenPreview() {
    val uiState = ChangeLocationViewModel.UiState()
    val controller = rememberNavController()
    ChangeLocationContent(
        controller,
        uiState,
        emptyList(),
        {},
        cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(LatLng(21.851422, -100.658371), 4f)
        },
        LocalSoftwareKeyboardController.current,
        remember { SnackbarHostState() }
    ) {
        false
    }
}
