package com.quarevio.app.ui.shopping_cart

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.dialog.GeneralAlertDialog
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.datetime.time.timepicker
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

// Shopping cart screen: wires the shopping cart view model to its dialogs, navigation and top bar.
@Composable
fun ShoppingCartV2Screen(navController: NavController, model: ShoppingCartV2ViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val formatter = LocalCurrencyFormatter.current
    val scaffoldState = remember { SnackbarHostState() }
    val event = rememberLifecycleEvent()
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    val fetch by model.fetchStateFlow.collectAsState()
    val navEvent by model.navigationEventFlow.collectAsState(initial = null)
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.MINUTE, 5)
    // Starts hidden; the cart content opens it through this shared state.
    val timeStdDialogState = rememberMaterialDialogState(false)

    MaterialDialog(
        dialogState = timeStdDialogState,
        buttons = {
            positiveButton("Ok")
            negativeButton("Cancel")
        }
    ) {
        // Five minutes from now, which wraps past midnight, so at 23:57 this is 00:02 and the
        // range becomes 00:02..23:59.
        val currentTime = LocalTime.now().plusMinutes(5)
        // Same time with seconds and nanos dropped, so the range starts on a whole minute, such as
        // 14:32 rather than 14:32:41.
        val time = LocalTime.of(currentTime.hour, currentTime.minute)
        val endTime = LocalTime.of(23, 59)
        timepicker(
            initialTime = currentTime,
            title = stringResource(R.string.shoppingcar_timepicker_shcedule_order_title),
            timeRange = time..endTime,
        ) { localTime ->
            val formatterr = DateTimeFormatter.ofPattern("HH:mm").format(localTime)
            // The picked time is sent as a 24-hour "HH:mm" string, for example 09:05, not as a
            // LocalTime.
            model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnArriveTimeChange(formatterr))
        }
    }

    // Keyed on the lifecycle event, so the cart reloads on every return to ON_START, such as
    // coming back from the recharge or permission screens.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_START) {
            // A "geo" flag left on the current back stack entry asks to share the location
            val shareLocationAccepted = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("geo") == true
            model.load()
            if (shareLocationAccepted) {
                model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShareLocationClick(true))
                // The flag is removed once handled, so a later ON_START does not share the
                // location again.
                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("geo")
            }
        }
    }

    // Runs only when the event value changes; the initial null matches no branch and does nothing.
    LaunchedEffect(navEvent) {
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.Exit) navController.popBackStack()
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.ExitShoppingCartEmpty) {
            Toast.makeText(context, context.getString(R.string.shoppingcar_empty_cart), Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenRecharge)
            navController.navigate(AppRoutes.RechargeCreditScreen.route)
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenMenuScreen)
            navController.navigate(AppRoutes.MenuNavScreen.route) {
                // Removing any existing copy of the target route first leaves only one instance of
                // it on the back stack.
                popUpTo(AppRoutes.MenuNavScreen.route) { inclusive = true }
            }
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenOrderWithGpsScreen)
            navController.navigate(AppRoutes.OrdenWithGpsScreen.route) {
                popUpTo(AppRoutes.OrdenWithGpsScreen.route) { inclusive = true }
            }
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenOrderWithouthGpsScreen)
            navController.navigate(AppRoutes.OrderWithoutGpsScreen.route) {
                popUpTo(AppRoutes.OrderWithoutGpsScreen.route) { inclusive = true }
            }
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenPermissions)
            navController.navigate(AppRoutes.GeoPermissionShoppingCartScreen.route)
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenGpsDisabledGeneralScreen)
            navController.navigate(AppRoutes.GpsDisabledGeneralScreen.route)
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenChangeLocationScreen) {
            // The map data goes into the route as a JSON string, because navigation arguments here
            // are strings.
            val venueMapData = NavigationData.VenueMapData(true)
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(NavigationData.VenueMapData::class.java).toJson(venueMapData)
            navController.navigate(AppRoutes.ChangeLocationScreen.passVenueMapData(jsonAdapter))
        }
    }

    // Each dialog is driven only by a state flag. The view model must clear the flag to close it,
    // and taps outside never do.
    if (state.isShowDialogConfirmOrder) {
        Dialog(
            onDismissRequest = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowConfirmOrderAlert(false)) } },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
        ) { ConfirmOrderDialogContent(formatter, model, state) }
    }
    if (state.isShowDialogResponseOrder) {
        Dialog(onDismissRequest = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowResponseOrderAlert(false)) } },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)) {
            val onClose = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowResponseOrderAlert(false))} }
            OrderResponseDialog(
                { },
                { Text(text = state.responseOrderMessage) },
                title = stringResource(R.string.shoppingcar_error_orden_main_shopping_back),
                positive = onClose,
                onDismiss = onClose
            )
        }
    }
    if (state.isShowChangeDriveAlert) {
        GeneralAlertDialog(
            title = stringResource(R.string.home_change_drive_title_alert),
            text = stringResource(R.string.home_change_drive_msg_alert),
            positiveText = stringResource(R.string.home_change_drive_continue),
            onDismiss = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowChangeDriveAlert(false)) } },
            onPositiveClick = remember(model) { {
                // The alert flag is cleared before confirming, so the alert is already hidden when
                // the confirm handling runs.
                model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowChangeDriveAlert(false))
                model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnChangeDriveConfirm)
            } }
        )
    }
    // The empty dismiss request means a back press or an outside tap leaves this open; only the
    // two buttons close it.
    if(state.isShowDeleteArticle) {
        AlertDialog(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .fillMaxWidth(),
            onDismissRequest = { },
            confirmButton = {
                TextButton(
                    onClick = {
                        model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowDeleteArticleAlert(false))
                        model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnDeleteArticleShoppingCartClick)
                    },
                ) { }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowDeleteArticleAlert(false))
                    }
                ) { }
            },
            title = { },
            text = { },
        )
    }

    TopAppBarComp(
        snackbarHostState = scaffoldState,
        title = stringResource(R.string.shoppingcar_app_bar_title),
        onBack = remember(navController) { { navController.popBackStack() } }
    ) { ShoppingCartMainV2(state, model::onEvent, timeStdDialogState) }

    // Drawn after the top bar, so the loading view sits above the cart content.
    if(fetch is BaseStateViewModel.FetchState.Loading) LoadingComp()
    if(fetch is BaseStateViewModel.FetchState.Error) {
        // The toast is shown during composition, and the message is the error key's text.
        Toast.makeText(context, (fetch as BaseStateViewModel.FetchState.Error).key.toString(), Toast.LENGTH_LONG).show()
        // Resetting the fetch state stops the same toast from showing again on the next
        // recomposition.
        model.resetFetchState()
    }
}
