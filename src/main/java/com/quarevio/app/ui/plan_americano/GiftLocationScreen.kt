/*
 * Shows the gift delivery-point picker and turns the user's choice into a confirmed order.
 * GiftLocationScreen collects the view model's UI state and filtered location list. It wires
 * system back, one-shot effects and two confirmation dialogs, then hands drawing to
 * GifLocationMain. GifLocationMain draws a city chooser, a search field and the location list, and
 * reports user actions back as GiftLocationUIEvent values; the only state it changes directly is
 * the city `selected` flags. The flow runs: read the plan id on entry, narrow the list by city or
 * search text, tap a location, confirm it, and once createOrderGift is non-null, serialize it to
 * JSON and hand it to the success screen.
 */
package com.quarevio.app.ui.plan_americano

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.plan_americano.model.CreateOrderGift
import com.quarevio.app.domain.plan_americano.model.DeliveryLocation
import com.quarevio.app.ui.components.AlertDialogComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.AutoResizeText
import com.quarevio.app.ui.compose.FontSizeRange
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.backgroundItems
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.divider
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.greenApp
import com.quarevio.app.ui.theme.redVenues
import com.quarevio.app.ui.theme.textAddress
import com.quarevio.app.ui.theme.titleLocationList
import com.maxkeppeker.sheets.core.models.base.ButtonStyle
import com.maxkeppeker.sheets.core.models.base.Header
import com.maxkeppeker.sheets.core.models.base.SelectionButton
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.maxkeppeler.sheets.list.ListDialog
import com.maxkeppeler.sheets.list.models.ListConfig
import com.maxkeppeler.sheets.list.models.ListOption
import com.maxkeppeler.sheets.list.models.ListSelection
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Screen entry point: owns the view model, reacts to state flags with effects and dialogs, and
 * overlays a loading indicator while a request is running.
 */
@Composable
fun GiftLocationScreen(
    navController: NavController,
    giftLocationViewModel: GiftLocationViewModel = hiltViewModel()
) {
    // Reading .value inside composition subscribes to the flow, so every new UI state recomposes
    // the screen; the same holds for the filtered list below, which is kept as a separate flow
    // from the full location data.
    val state = giftLocationViewModel.giftLocationUIState.collectAsState().value
    val deliveryLocationFiltered = giftLocationViewModel.deliveryFilter.collectAsState().value
    val context = LocalContext.current

    // The dialog starts hidden. Its close request sends OnCitiesSelectedDialogClick(false), so
    // showCitiesSelectedDialog drops back to false and the effect keyed on it can fire again the
    // next time the label is tapped.
    val listDIalogState = rememberUseCaseState(visible = false, onCloseRequest = {
        UseCaseState().hide()
        giftLocationViewModel.onEvent(GiftLocationUIEvent.OnCitiesSelectedDialogClick(false))
    })

    // This handler intercepts system back. While isLoading it consumes the press and does nothing,
    // so the user cannot leave mid-request; otherwise it opens the cancel dialog instead of
    // popping the screen directly.
    BackHandler(
        onBack = {
            if (!state.isLoading) giftLocationViewModel.onEvent(
                GiftLocationUIEvent.OnShowCancelDeliveryLocationDialog(
                    true
                )
            )
        }
    )

    // With a constant key this runs once each time the screen enters composition. The plan id is
    // read from the savedStateHandle of the entry that pushed this screen; if it is absent, 0 is
    // sent in its place.
    LaunchedEffect(true) {
        val planClienteId =
            navController.previousBackStackEntry?.savedStateHandle?.get<Int>("PlanClienteId")
        giftLocationViewModel.onEvent(GiftLocationUIEvent.OnSaveArgsData(planClienteId ?: 0))
    }

    /** Errors */
    LaunchedEffect(key1 = state.anyError) {
        // The effect is keyed on the message, so it restarts whenever the message changes. Sending
        // ClearError after the toast lets the view model reset it, so the same message arriving
        // again changes the key and shows a new toast.
        if (state.anyError != null) {
            Toast.makeText(context, state.anyError, Toast.LENGTH_SHORT).show()
            giftLocationViewModel.onEvent(GiftLocationUIEvent.ClearError)
        }
    }

    LaunchedEffect(key1 = state.createOrderGift) {
        if (state.createOrderGift != null) {
            // The result is serialized to a JSON string using Moshi with the reflective Kotlin
            // adapter, then stored under "DeliveryLocation" on the current entry. This write must
            // happen before navigate: afterwards this entry becomes the previous entry of the
            // pushed screen, and currentBackStackEntry would point at the new destination instead.
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.set(
                    "DeliveryLocation",
                    Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(CreateOrderGift::class.java)
                        .toJson(state.createOrderGift)
                )

            navController.navigate(AppRoutes.MessageSuccessLocationPlanScreen.route)
        }
    }

    // Only the show side is handled here. Hiding goes through the dialog's close request, which
    // clears the flag in the view model.
    LaunchedEffect(key1 = state.showCitiesSelectedDialog) {
        if (state.showCitiesSelectedDialog) {
            listDIalogState.show()
        }
    }

    // On confirming exit, if MiQuarevioNavScreen is already on the stack, everything above it is
    // popped and it is kept. Otherwise it is opened fresh, with entries above HomeScreen cleared
    // and HomeScreen kept. launchSingleTop avoids stacking a second copy.
    if (state.showCancelDeliveryLocation) {
        AlertDialogComp(
            title = stringResource(id = R.string.cancel_delivery_dialog_title),
            message = stringResource(id = R.string.cancel_delivery_dialog_subtitle),
            btnText = stringResource(id = R.string.calncel_btn),
            btnText2 = stringResource(id = R.string.txt_exit),
            onDismiss = {
                giftLocationViewModel.onEvent(
                    GiftLocationUIEvent.OnShowCancelDeliveryLocationDialog(
                        false
                    )
                )
            },
            onConfirm = {

                val backStackEntry =
                    navController.currentBackStack.value.find {
                        it.destination.route == AppRoutes.MiQuarevioNavScreen.route
                    }

                if (backStackEntry != null) {
                    navController.popBackStack(
                        AppRoutes.MiQuarevioNavScreen.route,
                        inclusive = false
                    )
                } else {

                    navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                        launchSingleTop = true
                        popUpTo(AppRoutes.HomeScreen.route) {
                            inclusive = false
                        }
                    }

                }
            },
            true
        )
    }

    // A tap on a list row has already sent OnUpdateDeliverySelected, so OnConfirmDeliveryLocation
    // acts on that row's location. The dialog flag is cleared before the confirm event, so the
    // dialog closes as the confirmation is dispatched; dismissing only clears the flag and leaves
    // the stored selection in place.
    if (state.showConfirmDeliveryLocation) {
        AlertDialogComp(
            title = stringResource(id = R.string.confirm_delivery_dialog_title),
            message = stringResource(id = R.string.confirm_delivery_dialog_subtitle),
            onDismiss = {
                giftLocationViewModel.onEvent(
                    GiftLocationUIEvent.OnShowConfirmDeliveryLocationDialog(
                        false
                    )
                )
            },
            onConfirm = {
                giftLocationViewModel.onEvent(
                    GiftLocationUIEvent.OnShowConfirmDeliveryLocationDialog(
                        false
                    )
                )
                giftLocationViewModel.onEvent(GiftLocationUIEvent.OnConfirmDeliveryLocation)
            },
            showCancelar = true
        )
    }

    // The main content receives a SnackbarHostState that survives recomposition through remember,
    // plus the current keyboard controller and the dialog state created above.
    GifLocationMain(
        context = context,
        navController = navController,
        stateUi = state,
        deliveryLocationFiltered = deliveryLocationFiltered,
        onEvent = giftLocationViewModel::onEvent,
        keyboardController = LocalSoftwareKeyboardController.current,
        snackbarHostState = remember { SnackbarHostState() },
        listDialogState = listDIalogState
    )

    // Shown only while isLoading. The same flag makes the system back handler ignore presses, so
    // the user stays on the screen until loading ends.
    if (state.isLoading) LoadingComp()

}

/**
 * Draws the city dialog, the app bar, the search field and the location list from the given state.
 * Apart from flipping city selected flags in place, every change goes out through onEvent for the
 * view model to apply.
 */
@Composable
fun GifLocationMain(
    context: Context,
    navController: NavController,
    stateUi: GiftLocationUIState,
    deliveryLocationFiltered: List<DeliveryLocation>?,
    onEvent: (GiftLocationUIEvent) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    snackbarHostState: SnackbarHostState,
    listDialogState: UseCaseState,
) {

    // Each city becomes one ListOption, in the same order, so the index handed to onSelectOption
    // also indexes cities. A null giftLocation or cities list gives null here, and the dialog then
    // gets an empty option list.
    val listCities = stateUi.giftLocation?.cities?.map {
        ListOption(
            titleText = it.shortName,
            selected = it.selected
        )
    }

    // On selection, the handler first clears every city's selected flag and sets the chosen one,
    // so the label below shows it. It then sends the chosen shortName, falling back to the
    // all-cities string. Last, it sends the location list that matches the city.
    ListDialog(
        state = listDialogState,
        selection = ListSelection.Single(
            options = listCities ?: listOf(),
            showRadioButtons = true,
            onSelectOption = { index, option ->

                stateUi.giftLocation?.cities?.map { it.selected = false }
                stateUi.giftLocation?.cities?.get(index)?.selected = true

                onEvent(
                    GiftLocationUIEvent.OnCitieSelected(
                        stateUi.giftLocation?.cities?.get(index)?.shortName
                            ?: context.getString(R.string.all_cities)
                    )
                )

                onEvent(
                    GiftLocationUIEvent.UpdateDeliveryLocationByCity(
                        if (stateUi.giftLocation?.cities?.get(
                                index
                            )?.shortName == context.getString(
                                R.string.all_cities
                            )
                        ) {
                            // If the chosen city's shortName equals the localized all-cities
                            // string, no filter is applied and the full deliveryLocations list is
                            // sent.
                            stateUi.giftLocation.deliveryLocations
                        } else {
                            // Otherwise, only locations whose locationIdBranchOffice equals the
                            // chosen city's locationId are kept. For example, picking index 2 with
                            // locationId 7 keeps only locations whose locationIdBranchOffice is 7.
                            // A null giftLocation gives an empty list.
                            stateUi.giftLocation?.deliveryLocations?.filter {
                                it.locationIdBranchOffice == stateUi.giftLocation.cities?.get(index)?.locationId
                            } ?: listOf()
                        }
                    )
                )
            },
            negativeButton = SelectionButton(
                text = stringResource(id = R.string.city_dialog_cancel)
            ),
            positiveButton = SelectionButton(
                AnnotatedString(
                    stringResource(id = R.string.city_dialog_choose),
                    SpanStyle(color = MaterialTheme.colorScheme.greenApp)
                ),
                null,
                ButtonStyle.TEXT
            )
        ),
        config = ListConfig(),
        header = Header.Custom {

        }
    )

    // The toolbar back arrow opens the same cancel dialog as system back, but it does not check
    // isLoading first.
    TopAppBarComp(title = stringResource(id = R.string.gift_location_app_bar_title),
        snackbarHostState = snackbarHostState,
        onBackClick = {
            onEvent(GiftLocationUIEvent.OnShowCancelDeliveryLocationDialog(true))
        },
        content = {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Column(
                        modifier = Modifier
                            .padding(horizontal = 30.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(5.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // The title, the city row, the list heading and the list are all limited
                        // to 300–500 dp wide, so they line up in one column on wide screens.
                        Text(
                            modifier = Modifier
                                .widthIn(300.dp, 500.dp)
                                .padding(top = 10.dp),
                            text = stringResource(id = R.string.gift_location_screen_title),
                            fontFamily = gilroyExtraBold,
                            fontWeight = FontWeight.ExtraBold,
                            fontSize = 25.sp,
                            lineHeight = 31.sp,
                            textAlign = TextAlign.Start
                        )

                        Row(
                            modifier = Modifier
                                .widthIn(300.dp, 500.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = stringResource(id = R.string.ciy_title),
                                style = TextStyle(
                                    fontFamily = brandonGrotesqueReg,
                                    fontSize = 16.sp,
                                    color = MaterialTheme.colorScheme.blackApp,
                                    textAlign = TextAlign.Start
                                )
                            )

                            // Tapping the city label sets showCitiesSelectedDialog through the
                            // view model. The effect in GiftLocationScreen then calls show() on
                            // the dialog state.
                            TextButton(
                                onClick = {
                                    onEvent(
                                        GiftLocationUIEvent.OnCitiesSelectedDialogClick(
                                            true
                                        )
                                    )
                                }
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // Shows the first city flagged selected. It falls back to the
                                    // all-cities string when no city is flagged or when the cities
                                    // list is missing.
                                    Text(
                                        text = stateUi.giftLocation?.cities?.find { it.selected }?.shortName
                                            ?: stringResource(id = R.string.all_cities),
                                        style = TextStyle(
                                            fontFamily = brandonGrotesqueReg,
                                            fontSize = 16.sp,
                                            color = MaterialTheme.colorScheme.blackApp,
                                            textAlign = TextAlign.Start
                                        )
                                    )

                                    Image(
                                        modifier = Modifier.size(24.dp),
                                        painter = painterResource(id = R.drawable.ic_arrow_dropdown_black),
                                        contentDescription = null
                                    )
                                }
                            }
                        }

                        // The view model owns the search text: each keystroke is sent as
                        // OnSearchTextChange, and the field shows stateUi.searchText back. The
                        // placeholder's fitted font size is forwarded as OnGetTextSize.
                        SearchLocationTextField(
                            modifier = Modifier,
                            onSearchTextChange = { onEvent(GiftLocationUIEvent.OnSearchTextChange(searchText = it)) },
                            stateUi = stateUi,
                            onGetTextSize = { newSize -> onEvent(GiftLocationUIEvent.OnGetTextSize(textSize = newSize)) }
                        )

                        Divider(
                            modifier = Modifier
                                .padding(top = 18.dp)
                                .fillMaxWidth()
                                .shadow(elevation = 4.dp, shape = MaterialTheme.shapes.small)
                                .blur(20.dp),
                            color = MaterialTheme.colorScheme.divider,
                            thickness = 1.dp
                        )

                        Text(
                            modifier = Modifier
                                .widthIn(300.dp, 500.dp)
                                .padding(start = 25.dp, top = 10.dp, end = 25.dp)
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.drives_list_gift),
                            fontFamily = gilroyBold,
                            fontWeight = FontWeight.Bold,
                            fontSize = 20.sp,
                            textAlign = TextAlign.Start,
                            color = MaterialTheme.colorScheme.titleLocationList
                        )

                        // The row count comes from the filtered list, and a null list shows no
                        // rows. Each row re-reads its item by index.
                        LazyColumn(
                            modifier = Modifier.widthIn(300.dp, 500.dp).fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            items(deliveryLocationFiltered?.size ?: 0) {
                                // A tap first sends the row's location as the selection, then
                                // opens the confirm dialog. This order ensures that confirming
                                // acts on the tapped location.
                                deliveryLocationFiltered?.get(it)?.let { deliveryLocation ->
                                    DeliveryLocationItem(
                                        modifier = Modifier.padding(bottom = 17.dp),
                                        item = deliveryLocation,
                                        onItemSelected = {
                                            onEvent(GiftLocationUIEvent.OnUpdateDeliverySelected(deliveryLocation))
                                            onEvent(
                                                GiftLocationUIEvent.OnShowConfirmDeliveryLocationDialog(
                                                    true
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }


                    }
                }
            }
        })

}

/**
 * A rounded search field with the map button stacked over it in one Box. Text and font size both
 * come from stateUi, and changes go out through the two callbacks.
 */
@Composable
fun SearchLocationTextField(
    modifier: Modifier,
    stateUi: GiftLocationUIState,
    onSearchTextChange: (searchText: String) -> Unit,
    onGetTextSize: (size: Float) -> Unit
) {

    // The keyboard controller is only used to hide the soft keyboard when the map button is
    // pressed.
    val keyboardController = LocalSoftwareKeyboardController.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {

        // The placeholder AutoResizeText shrinks between 13 and 16 sp to fit on one line and
        // reports the size it picks through onTakeValue. That value goes out through
        // onGetTextSize, and the typed text's font size comes from stateUi.textSize, so typed text
        // can match the placeholder. The border is transparent only while the field is focused.
        OutlinedTextField(
            modifier = Modifier
                .widthIn(400.dp, 500.dp)
                .padding(end = 18.dp)
                .height(55.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,
                focusedLabelColor = Color.Transparent,
                unfocusedBorderColor = MaterialTheme.colorScheme.backgroundItems,
                unfocusedContainerColor = MaterialTheme.colorScheme.backgroundItems,
                focusedContainerColor = MaterialTheme.colorScheme.backgroundItems
            ),
            placeholder = {
                AutoResizeText(
                    text = stringResource(id = R.string.hint_search_venues),
                    fontSizeRange = FontSizeRange(13.sp, 16.sp),
                    color = MaterialTheme.colorScheme.textAddress,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    onTakeValue = { newSize -> onGetTextSize(newSize) }
                )
            },
            textStyle = TextStyle(
                fontFamily = brandomMedium,
                fontSize = stateUi.textSize.sp,
                color = MaterialTheme.colorScheme.textAddress,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            ),
            value = stateUi.searchText,
            onValueChange = onSearchTextChange,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(
                topStart = 40.dp,
                topEnd = 40.dp,
                bottomStart = 40.dp,
                bottomEnd = 40.dp
            ),
            trailingIcon = {
                Image(
                    modifier = Modifier.padding(end = 15.dp),
                    painter = painterResource(id = R.drawable.ic_search_venues),
                    contentDescription = null
                )
            },
        )

        // ShowMapButton always passes true, but this callback ignores the argument; pressing the
        // button here only hides the soft keyboard.
        ShowMapButton(
            onClickBtn = {
                keyboardController?.hide()
            }
        )
    }

}

/**
 * A red 80×55 dp button with a white map-marker icon that always passes true to onClickBtn. It
 * sits in an end-aligned Column of 400–500 dp, so when placed over the search field it lands at
 * the field's right edge, at the same 55 dp height.
 */
@Composable
fun ShowMapButton(
    onClickBtn: (isMap: Boolean) -> Unit
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomEnd
    ) {
        Column(
            modifier = Modifier.widthIn(400.dp, 500.dp),
            horizontalAlignment = Alignment.End
        ) {
            Button(
                modifier = Modifier.width(80.dp).height(55.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.redVenues,
                ),
                onClick = { onClickBtn(true) }) {

                Icon(
                    painter = painterResource(id = R.drawable.ic_mapmarker),
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}
