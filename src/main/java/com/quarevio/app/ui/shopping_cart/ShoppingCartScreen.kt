/*
 * Draws the shopping cart screen and ties it to a Hilt-provided ShoppingCartViewModel. The view
 * model's uiStateFlow, fetchStateFlow and navigationEventFlow are collected here. Flags in the UI
 * state decide which dialogs are shown, and every user action goes back to the model as a
 * ShoppingCartEvent through onEvent. Navigation events become NavController calls inside an effect
 * keyed on the latest event. On each ON_START the model reloads and a "geo" flag left in the back
 * stack entry's savedStateHandle is used up. The time picker dialog is built here once and its
 * state is passed into ShoppingCartMain, whose arrival-time section receives it.
 */
package com.quarevio.app.ui.shopping_cart

import android.widget.Toast
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.dialog.GeneralAlertDialog
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.shopping_cart.ShoppingCartViewModel.ShoppingCartEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.MaterialDialogState
import com.vanpra.composematerialdialogs.datetime.time.timepicker
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Screen entry point. The composable itself holds only remembered UI helpers; cart data, dialog
 * visibility and loading status all come from the view model's flows, so a dialog is closed by
 * sending an event that clears its flag rather than by local state.
 */
@Composable
fun ShoppingCartScreen(
    navController: NavController,
    model: ShoppingCartViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val currencyFormatter = LocalCurrencyFormatter.current
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycle = rememberLifecycleEvent()
    // This is the single UI state snapshot that the dialogs below and ShoppingCartMain read. Each
    // new emission recomposes the whole screen.
    val screenUiState by model.uiStateFlow.collectAsStateWithLifecycle()
    val fetchStateFlow = model.fetchStateFlow.collectAsState()
    // Starts as null, so on first composition the navigation effect below reaches its else branch
    // and does nothing until the model emits a real event.
    val navigationEventFlow = model.navigationEventFlow.collectAsState(initial = null)

    val mCalendar: Calendar = Calendar.getInstance()
    mCalendar.add(Calendar.MINUTE, 5)

    val timePickerState = rememberMaterialDialogState()
    // The picker stays hidden until something calls show() on timePickerState. That state object
    // is handed to ShoppingCartMain and from there to ArrivalTime.
    MaterialDialog(
        dialogState = timePickerState,
        buttons = {
            positiveButton(context.getString(R.string.shoppingcar_timepicker_ok))
            negativeButton(context.getString(R.string.shoppingcar_timepicker_cancel))
        },
        content = {
            LocalTime.now().apply {
                // The picker range starts 5 minutes from now, with seconds dropped, and ends at
                // 23:59 of the same day. For example, at 10:57:42 the range is 11:02..23:59 and
                // the initial time is 11:02:42. From 23:55 on, the start is held at 23:59
                // instead of wrapping past midnight.
                val localStart = plusMinutes(5).let { if (it.isBefore(this)) LocalTime.of(23, 59) else it }
                val initialStartTime = LocalTime.of(localStart.hour, localStart.minute)
                val endTime = LocalTime.of(23, 59)
                val title = stringResource(R.string.shoppingcar_timepicker_shcedule_order_title)
                // initialTime keeps the seconds while the range start drops them. The chosen time
                // reaches the model only as an "HH:mm" string, for example 14:05:33 becomes
                // "14:05", so the view model never sees seconds.
                timepicker(
                    initialTime = localStart,
                    title = title,
                    timeRange = initialStartTime..endTime,
                    onTimeChange = {
                        val hourAndMinute = DateTimeFormatter.ofPattern("HH:mm").format(it)
                        model.onEvent(
                            ShoppingCartEvent.OnArriveTimeChange(arriveTime = hourAndMinute)
                        )
                    }
                )
            }
        }
    )

    // Keyed on the latest lifecycle event, so this block runs again each time the event changes,
    // but it acts only on ON_START. That means coming back from another screen also reloads the
    // cart.
    LaunchedEffect(lifecycle) {
        if (lifecycle == Lifecycle.Event.ON_START) {
            // The "geo" entry is read from the current back stack entry's savedStateHandle. A
            // missing key, a null value and false all count as false, so only an explicit true
            // turns on location sharing.
            val isGeoSuccesfull =
                navController.currentBackStackEntry!!.savedStateHandle.get<Boolean?>("geo") == true
            // The reload is started before the share-location event is sent, so the event follows
            // whatever load() sets up.
            model.load()
            if (isGeoSuccesfull) {
                model.onEvent(ShoppingCartEvent.OnShareLocationClick(true))
                // The key is removed after it is used. Without this, every later ON_START would
                // send OnShareLocationClick(true) again.
                navController.currentBackStackEntry!!.savedStateHandle.remove<Boolean>("geo")
            }
        }

    }

    // The effect restarts whenever the collected event value changes. Each branch maps one
    // NavigationEvent type to a single navigation action, and unknown or null values are ignored.
    LaunchedEffect(navigationEventFlow.value) {
        val navEvent = navigationEventFlow.value

        when (navEvent) {
            is ShoppingCartViewModel.NavigationEvent.Exit -> {
                navController.popBackStack()
            }

            is ShoppingCartViewModel.NavigationEvent.ExitShoppingCartEmpty -> {
                // The empty-cart message is shown as a short toast, and then the cart is popped
                // just as in Exit, so the user lands on the previous screen.
                Toast.makeText(
                    context,
                    context.getString(R.string.shoppingcar_empty_cart),
                    Toast.LENGTH_SHORT
                ).show()
                navController.popBackStack()
            }
            is ShoppingCartViewModel.NavigationEvent.OpenRecharge -> {
                navController.navigate(AppRoutes.RechargeCreditScreen.route)
            }

            is ShoppingCartViewModel.NavigationEvent.OpenMenuScreen -> {
                // popUpTo with inclusive removes the existing MenuNavScreen entry and everything
                // above it before pushing a new one. This keeps a single copy of that route on the
                // back stack instead of stacking duplicates.
                navController.navigate(AppRoutes.MenuNavScreen.route) {
                    popUpTo(AppRoutes.MenuNavScreen.route) {
                        inclusive = true
                    }
                }
            }

            is ShoppingCartViewModel.NavigationEvent.OpenOrderWithGpsScreen -> {
                // Same popUpTo inclusive pattern: any earlier OrdenWithGpsScreen entry and
                // everything above it are dropped, so a repeated order flow does not pile up
                // copies.
                navController.navigate(AppRoutes.OrdenWithGpsScreen.route) {
                    popUpTo(AppRoutes.OrdenWithGpsScreen.route) {
                        inclusive = true
                    }
                }
            }

            is ShoppingCartViewModel.NavigationEvent.OpenOrderWithouthGpsScreen -> {
                navController.navigate(AppRoutes.OrderWithoutGpsScreen.route) {
                    popUpTo(AppRoutes.OrderWithoutGpsScreen.route) {
                        inclusive = true
                    }
                }
            }

            is ShoppingCartViewModel.NavigationEvent.OpenPermissions -> {
                navController.navigate(AppRoutes.GeoPermissionShoppingCartScreen.route)
            }

            is ShoppingCartViewModel.NavigationEvent.OpenGpsDisabledGeneralScreen -> {
                navController.navigate(AppRoutes.GpsDisabledGeneralScreen.route)
            }

            is ShoppingCartViewModel.NavigationEvent.OpenChangeLocationScreen -> {
                // VenueMapData(true) is turned into a JSON string with a Moshi instance that uses
                // KotlinJsonAdapterFactory (reflection-based). The string is then built into the
                // route by passVenueMapData, so the target screen has to parse it back from its
                // arguments.
                val venueMapData = NavigationData.VenueMapData(true)
                val moshi =
                    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val jsonAdapter = moshi.adapter(NavigationData.VenueMapData::class.java)
                navController.navigate(AppRoutes.ChangeLocationScreen.passVenueMapData(jsonAdapter.toJson(venueMapData)))
            }

            else -> {}
        }
    }

    // Dialogs
    if (screenUiState.isShowAddFavoriteConfirmationDialog) {
        // This dismiss handler does nothing, so a back press or an outside tap leaves the
        // favourite dialog open. Only the save or cancel buttons close it, through view model
        // events.
        val dismiss: () -> Unit = remember { {} }
        // This is a controlled dialog: the alias field shows screenUiState.favoriteName, and each
        // keystroke goes to the model as OnFavoriteNameChanged, so the text only changes once the
        // state flows back.
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton(onClick = {
                    model.onEvent(ShoppingCartEvent.OnSaveFavoriteConfirmationPress)
                }) {
                    Text(text = stringResource(id = R.string.shoppingcar_add_favorite_alert_save_btn))
                }
            },
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = {
                    model.onEvent(ShoppingCartEvent.OnShowAddFavoriteConfirmationDialog(false))
                }) {
                    Text(text = stringResource(id = R.string.shoppingcar_add_favorite_alert_cancel_btn))
                }
            },
            title = { Text(text = stringResource(id = R.string.shoppingcar_add_favorite_alert_msg)) },
            text = {
                FavoriteAliasTextField(
                    alias = screenUiState.favoriteName,
                    onAliasChange = {
                        model.onEvent(ShoppingCartEvent.OnFavoriteNameChanged(it))
                    }
                )
            }
        )
    }

    if (screenUiState.isShowDialogConfirmOrder) {
        // Remembering on model keeps the same lambda instance across recompositions as long as the
        // view model is the same one.
        val dismiss: () -> Unit = remember(model) {
            { model.onEvent(ShoppingCartEvent.OnShowConfirmOrderAlert(false)) }
        }
        // The confirm dialog closes on back press but ignores taps outside, so an accidental tap
        // cannot cancel a pending order.
        Dialog(onDismissRequest = dismiss, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)) {

            // When venuesStatus is null the dialog shows an empty driver name rather than failing.
            val driveName = screenUiState.venuesStatus?.driveName ?: ""
            // A null cart total is formatted as 0.0 through the shared currency formatter, so the
            // dialog always has a price string to show.
            val total = currencyFormatter.formatDecimal(screenUiState.shoppingCartTotal?.toDouble() ?: 0.0)

            val dismissDialog: () -> Unit = remember(model) {
                { model.onEvent(ShoppingCartEvent.OnShowConfirmOrderAlert(false)) }
            }
            val sendOrder: () -> Unit = remember(model) {
                { model.onEvent(ShoppingCartEvent.OnSendOrderClick) }
            }
            // Sending the order happens only here, through OnSendOrderClick. The pay button in
            // ShoppingCartMain only opens this dialog.
            ConfirmOrderDialog(
                driverName = driveName,
                price = total,
                currency = "MXN",
                closeAlertClick = dismissDialog,
                sendOrderClick = sendOrder
            )
        }
    }

    if (screenUiState.isShowDialogResponseOrder) {
        val dismissDialog: () -> Unit = remember(model) {
            { model.onEvent(ShoppingCartEvent.OnShowResponseOrderAlert(false)) }
        }

        // Back press, the close action and the main button all send the same
        // OnShowResponseOrderAlert(false), so every way out simply hides the dialog.
        Dialog(onDismissRequest = dismissDialog, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)) {
            val onDismiss: () -> Unit = remember(model) {
                { model.onEvent(ShoppingCartEvent.OnShowResponseOrderAlert(false)) }
            }
            val onButtonPress: () -> Unit = remember(model) {
                { model.onEvent(ShoppingCartEvent.OnShowResponseOrderAlert(false)) }
            }
            // The subtitle shows ordenError when it is non-null. Otherwise it shows the
            // order-number message, filled with the order's billingCode or "-" when there is no
            // order or no code.
            OrderResponseDialog(
                title = { Text(text = stringResource(R.string.dialog_response_order_done_btn)) },
                subtitle = {
                    Text(
                        text = screenUiState.ordenError ?: stringResource(
                            R.string.dialog_response_order_number_msg,
                            screenUiState.order?.billingCode ?: "-"
                        )
                    )
                },
                mainButtonTitle = stringResource(R.string.shoppingcar_error_orden_main_shopping_back),
                closeAlertClick = onDismiss,
                mainButtonClick = onButtonPress
            )
        }
    }

    if (screenUiState.isShowChangeDriveAlert) {
        val dismiss: () -> Unit = remember(model) {
            { model.onEvent(ShoppingCartEvent.OnShowChangeDriveAlert(false)) }
        }
        // Confirming hides the alert first and then sends OnChangeDriveConfirm, so the alert flag
        // is already cleared whatever the drive change does next.
        val confirm: () -> Unit = remember(model) {
            {
                model.onEvent(ShoppingCartEvent.OnShowChangeDriveAlert(false))
                model.onEvent(ShoppingCartEvent.OnChangeDriveConfirm)
            }
        }
        GeneralAlertDialog(
            title = stringResource(R.string.home_change_drive_title_alert),
            text = stringResource(R.string.home_change_drive_msg_alert),
            confirmText = stringResource(R.string.home_change_drive_continue),
            onConfirm = confirm,
            onDismiss = dismiss
        )
    }

    if (screenUiState.isShowDeleteProduct) {
        val dismiss: () -> Unit = remember { {} }
        // As with the favourite dialog, an outside tap or back press does nothing. Confirming
        // sends the hide event and then OnDeleteProductShoppingCartClick, in that order, so the
        // model acts on the product it has already selected.
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton(onClick = {
                    model.onEvent(ShoppingCartEvent.OnShowDeleteProductAlert(false))
                    model.onEvent(ShoppingCartEvent.OnDeleteProductShoppingCartClick)
                }) {
                    Text(text = stringResource(id = R.string.alert_dialog_btn_text_positive))
                }
            },
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = {
                    model.onEvent(ShoppingCartEvent.OnShowDeleteProductAlert(false))
                }) {
                    Text(text = stringResource(id = R.string.alert_dialog_btn_text_negative))
                }
            },
            title = { Text(text = stringResource(id = R.string.shoppingcar_delete_product_confirmation)) },
            text = { Text(text = stringResource(id = R.string.shoppingcar_delete_product_confirmation_msg)) }
        )
    }

    if (screenUiState.isShowDeleteProductCombo) {
        val dismiss: () -> Unit = remember { {} }
        // This is the combo version of the delete confirmation. It uses the same texts and the
        // same hide-then-delete order, but sends the combo events so the model removes the
        // selected combo instead.
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton(onClick = {
                    model.onEvent(ShoppingCartEvent.OnShowDeleteProductComboAlert(false))
                    model.onEvent(ShoppingCartEvent.OnDeleteProductComboShoppingCartClick)
                }) {
                    Text(text = stringResource(id = R.string.alert_dialog_btn_text_positive))
                }
            },
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = {
                    model.onEvent(ShoppingCartEvent.OnShowDeleteProductComboAlert(false))
                }) {
                    Text(text = stringResource(id = R.string.alert_dialog_btn_text_negative))
                }
            },
            title = { Text(text = stringResource(id = R.string.shoppingcar_delete_product_confirmation)) },
            text = { Text(text = stringResource(id = R.string.shoppingcar_delete_product_confirmation_msg)) }
        )
    }

    val barTitle = stringResource(R.string.shoppingcar_app_bar_title)
    // The app bar's back arrow only pops the back stack. Unlike the Exit navigation event, it
    // sends nothing to the view model.
    val onBackPress: () -> Unit = remember(navController) {
        { navController.popBackStack() }
    }

    // The whole cart content sits inside the app bar scaffold, and the snackbar host belongs to
    // it. model::onEvent is passed in directly, so every child section reports to the same view
    // model.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = barTitle,
        onBackClick = onBackPress,
        content = {
            ShoppingCartMain(screenUiState, model::onEvent, timePickerState)
        }
    )


    // Loading adds LoadingComp while the fetch runs. Error shows the key once and then resets, and
    // other states add nothing.
    when (fetchStateFlow.value) {
        is BaseStateViewModel.FetchState.Loading -> {
            LoadingComp()
        }

        is BaseStateViewModel.FetchState.Error -> {
            // The toast shows the error's key as text. Calling resetFetchState afterwards moves
            // the state out of Error, so the toast does not come back on the next recomposition.
            LaunchedEffect(fetchStateFlow.value) {
                Toast.makeText(
                    context, fetchStateFlow.value.key.toString(), Toast.LENGTH_LONG
                ).show()
                model.resetFetchState()
            }
        }

        else -> {}
    }
}

/**
 * Single-line text field for the favourite alias. It holds no text of its own: it shows alias and
 * reports every edit through onAliasChange.
 */
@Composable
private fun FavoriteAliasTextField(
    alias: String,
    onAliasChange: (String) -> Unit
) {
    // The wrapper is remembered per onAliasChange instance, so the field keeps the same
    // onValueChange lambda until the caller passes a different callback.
    val onAliasChangeWrapper: (String) -> Unit = remember(onAliasChange) {
        { onAliasChange(it) }
    }
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = alias,
        onValueChange = onAliasChangeWrapper,
        singleLine = true,
        label = { Text("") },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.surfaceContainer,
            unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainer,
            focusedLabelColor = MaterialTheme.colorScheme.surfaceContainer,
            focusedIndicatorColor = MaterialTheme.colorScheme.primary,
            focusedTextColor = MaterialTheme.colorScheme.secondary,
            unfocusedTextColor = MaterialTheme.colorScheme.secondary
        ),
        textStyle = MaterialTheme.typography.bodyLarge
    )
}

/**
 * The cart content: delivery, arrival time, home delivery, products, favourites, promotions, note
 * and payment scroll together; the total with its add-more and pay actions stays below them.
 */
@Composable
fun ShoppingCartMain(
    state: ShoppingCartViewModel.UiState,
    onEvent: (ShoppingCartEvent) -> Unit,
    timeDialogState: MaterialDialogState
) {
    // The outer column fills the screen and centres its two children: the scrolling sections and
    // the total box.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all the height the total box does not use. That is what
        // keeps TotalAmount pinned at the bottom while the sections above scroll. The width is
        // kept between 300 and 500 dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .widthIn(min = 300.dp, max = 500.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The drive alert callback passes the requested visibility straight through. Whether
            // the change-drive alert then appears depends on the model setting
            // isShowChangeDriveAlert.
            DeliveryInformation(
                state = state,
                onShowChangeDriveAlert = { onEvent(ShoppingCartEvent.OnShowChangeDriveAlert(it)) },
                onDeliveryTypeChange = { onEvent(ShoppingCartEvent.OnDeliveryTypeChange) }
            )
            Spacer(modifier = Modifier.padding(bottom = 35.dp))
            // ArrivalTime gets the same dialog state created in ShoppingCartScreen. The switch and
            // the share-location action become separate events.
            ArrivalTime(
                state = state,
                timePickerDialogState = timeDialogState,
                onArriveTimeSwitchChange = { onEvent(ShoppingCartEvent.OnArriveTimeSwitchChange) },
                onShareLocationClick = { onEvent(ShoppingCartEvent.OnShareLocationClick(it)) }
            )
            Spacer(modifier = Modifier.padding(bottom = 35.dp))
            HomeDeliveryService(
                state = state,
                onFloorLevelChanged = { onEvent(ShoppingCartEvent.OnFloorLevelChanged(it)) },
                onLocalChanged = { onEvent(ShoppingCartEvent.OnLocalChanged(it)) },
                onLocalNameChanged = { onEvent(ShoppingCartEvent.OnLocalNameChanged(it)) },
                onHomeDeliveryChange = { onEvent(ShoppingCartEvent.OnHomeDeliveryChanged(it)) }
            )
            // The add, remove and remove-combo actions each carry the clicked item to the model.
            // Removal is expected to go through the delete confirmation flags shown in
            // ShoppingCartScreen.
            Products(
                state = state,
                onAddProductClick = { onEvent(ShoppingCartEvent.OnAddProductClick(it)) },
                onRemoveProductClick = { onEvent(ShoppingCartEvent.OnRemoveProductClick(it)) },
                onRemoveProductComboClick = { onEvent(ShoppingCartEvent.OnRemoveProductComboClick(it)) },
            )
            AddFavorites(
                state = state,
                onSaveFavoriteClick = { onEvent(ShoppingCartEvent.OnSaveFavoriteClick) }
            )
            OrderInfo(state = state)
            Notes(state = state, onNoteChanged = { onEvent(ShoppingCartEvent.OnNoteChanged(it)) })
            Spacer(modifier = Modifier.padding(bottom = 15.dp))
            // Wallet and prepaid choices and the recharge action only send events here. Going to
            // the recharge screen happens later, when the model emits OpenRecharge.
            Payment(
                state = state,
                onWalletChanged = { onEvent(ShoppingCartEvent.OnWalletChanged(it)) },
                onPrepaidChanged = { onEvent(ShoppingCartEvent.OnPrepaidChanged(it)) },
                onRechargeClick = { onEvent(ShoppingCartEvent.OnRechargeClick) }
            )
            Spacer(modifier = Modifier.padding(bottom = 20.dp))
        }
        // The box uses the same 300–500 dp width limits as the scrolling column, so the total
        // lines up with the sections above it.
        Box(
            modifier = Modifier.widthIn(min = 300.dp, max = 500.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The pay action only sends OnShowConfirmOrderAlert(true). The order is actually sent
            // later, from the confirm dialog's button.
            TotalAmount(
                state = state,
                onAddProductPressed = { onEvent(ShoppingCartEvent.OnAddMoreClick) },
                onShoppingCartPayClick = { onEvent(ShoppingCartEvent.OnShowConfirmOrderAlert(true)) }
            )
        }
    }
}
