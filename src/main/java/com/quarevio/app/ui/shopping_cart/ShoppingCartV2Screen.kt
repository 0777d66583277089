/*
 * Shows the shopping cart, its totals summary and the order dialogs, and turns view model output
 * into UI and navigation. The view model exposes three flows: UI state, fetch state and one-off
 * navigation events. The screen collects all three, shows each dialog while its flag in the state
 * is true, and sends every user action back through model.onEvent. Navigation events become
 * NavController calls inside an effect keyed on the latest event. A time picker limited to the
 * rest of the current day reports the chosen arrival time as an "HH:mm" string.
 * TotalAmountComposeShoppingCart only reads the state and reports clicks through two callbacks,
 * and ConfirmOrderDialogContent adapts the state and formatter for ConfirmOrderDialog.
 */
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
import com.quarevio.app.ui.components.provider.CurrencyFormatter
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getLinkConfig
import com.quarevio.app.ui.theme.getRedApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium
import java.math.RoundingMode

// Shopping cart screen: wires the shopping cart view model to its dialogs, navigation and top bar.
@Composable
fun ShoppingCartV2Screen(navController: NavController, model: ShoppingCartV2ViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val formatter = LocalCurrencyFormatter.current
    val scaffoldState = remember { SnackbarHostState() }
    val event = rememberLifecycleEvent()
    // Only the UI state is collected with lifecycle awareness, so that collection pauses below
    // STARTED. Fetch state and navigation events use plain collectAsState, and navEvent starts as
    // null, so the navigation effect's first run matches no branch.
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    val fetch by model.fetchStateFlow.collectAsState()
    val navEvent by model.navigationEventFlow.collectAsState(initial = null)
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.MINUTE, 5)
    // The picker starts hidden. The same state object is also passed to ShoppingCartMainV2 at the
    // end of the top bar content.
    val timeStdDialogState = rememberMaterialDialogState(false)

    MaterialDialog(
        dialogState = timeStdDialogState,
        buttons = {
            positiveButton("Ok")
            negativeButton("Cancel")
        }
    ) {
        // Five minutes from now. When that would wrap past midnight, it stays at 23:59.
        val now = LocalTime.now()
        // Example: at 14:07:42 this gives 14:12:42. At 23:57 plusMinutes wraps to 00:02, which is
        // earlier than now, so 23:59 is used instead.
        val currentTime = now.plusMinutes(5).let { if (it < now) LocalTime.of(23, 59) else it }
        // Drops the seconds and nanoseconds so the range's lower bound is a whole minute. With
        // 14:12:42 it becomes 14:12, while initialTime keeps 14:12:42.
        val time = LocalTime.of(currentTime.hour, currentTime.minute)
        // The fixed upper bound keeps the selection within the same day. After the clamp above,
        // the range is never inverted; when both ends are 23:59, only that minute can be picked.
        val endTime = LocalTime.of(23, 59)
        timepicker(
            initialTime = currentTime,
            title = stringResource(R.string.shoppingcar_timepicker_shcedule_order_title),
            timeRange = time..endTime,
        ) { localTime ->
            val formatterr = DateTimeFormatter.ofPattern("HH:mm").format(localTime)
            // The pattern gives a zero-padded 24-hour value, so a pick of 9:05 is sent as "09:05".
            model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnArriveTimeChange(formatterr))
        }
    }

    // The effect restarts on every lifecycle event change, but it only acts on ON_START. The cart
    // is therefore reloaded each time the screen comes back to the foreground, not just on first
    // composition.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_START) {
            // A "geo" flag left on the current back stack entry asks to share the location
            val shareLocationAccepted = navController.currentBackStackEntry?.savedStateHandle?.get<Boolean>("geo") == true
            // The load is requested before the share-location event, so the event is dispatched
            // after load() returns.
            model.load()
            if (shareLocationAccepted) {
                model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShareLocationClick(true))
                // The flag is cleared after it is consumed, so a later ON_START does not send
                // OnShareLocationClick again.
                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("geo")
            }
        }
    }

    // The effect reruns only when navEvent changes by equality. The same event value delivered
    // twice in a row does not trigger a second navigation.
    LaunchedEffect(navEvent) {
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.Exit) navController.popBackStack()
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.ExitShoppingCartEmpty) {
            // The toast uses the context captured at composition and is shown before leaving the
            // screen.
            Toast.makeText(context, context.getString(R.string.shoppingcar_empty_cart), Toast.LENGTH_SHORT).show()
            navController.popBackStack()
        }
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenRecharge)
            navController.navigate(AppRoutes.RechargeCreditScreen.route)
        if (navEvent is ShoppingCartV2ViewModel.NavigationEvent.OpenMenuScreen)
            // popUpTo the same route with inclusive = true removes an existing copy of that
            // destination, and everything above it, before pushing the new one, so the back stack
            // keeps a single instance.
            navController.navigate(AppRoutes.MenuNavScreen.route) {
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
            // The map data is serialized to JSON with a Moshi instance built for this call, and
            // the string is embedded in the route through passVenueMapData.
            val venueMapData = NavigationData.VenueMapData(true)
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(NavigationData.VenueMapData::class.java).toJson(venueMapData)
            navController.navigate(AppRoutes.ChangeLocationScreen.passVenueMapData(jsonAdapter))
        }
    }

    // The back button hides this dialog through the same hide event the close action sends. A tap
    // outside is ignored because dismissOnClickOutside is false.
    if (state.isShowDialogConfirmOrder) {
        Dialog(
            onDismissRequest = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowConfirmOrderAlert(false)) } },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
        ) { ConfirmOrderDialogContent(formatter, model, state) }
    }
    // The dialog closes only through the back button or its own buttons; the error text comes from
    // state.responseOrderMessage.
    if (state.isShowDialogResponseOrder) {
        Dialog(onDismissRequest = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowResponseOrderAlert(false)) } },
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)) {
            // The close icon and the main button share one remembered handler, so both only hide
            // the dialog.
            val onClose = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowResponseOrderAlert(false))} }
            OrderResponseDialog(
                title = { Text(text = stringResource(R.string.shoppingcar_error_orden_title)) },
                subtitle = { Text(text = state.responseOrderMessage) },
                mainButtonTitle = stringResource(R.string.shoppingcar_error_orden_main_shopping_back),
                closeAlertClick = onClose,
                mainButtonClick = onClose
            )
        }
    }
    if (state.isShowChangeDriveAlert) {
        GeneralAlertDialog(
            title = stringResource(R.string.home_change_drive_title_alert),
            text = stringResource(R.string.home_change_drive_msg_alert),
            confirmText = stringResource(R.string.home_change_drive_continue),
            onDismiss = remember(model) { { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowChangeDriveAlert(false)) } },
            onConfirm = remember(model) { {
                // The alert is hidden before the confirm event is sent, so the flag is already
                // false when the view model handles OnChangeDriveConfirm.
                model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowChangeDriveAlert(false))
                model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnChangeDriveConfirm)
            } }
        )
    }
    // onDismissRequest is empty, so the back button and outside taps do nothing; only the two
    // buttons close this alert. Confirm hides it first, then requests the deletion.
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
                ) { Text(text = stringResource(R.string.shoppingcar_remove_product_remove)) }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowDeleteArticleAlert(false))
                    }
                ) { Text(text = stringResource(R.string.shoppingcar_remove_product_cancel)) }
            },
            title = { Text(text = stringResource(R.string.shoppingcar_remove_product_title_alert)) },
            text = { Text(text = stringResource(R.string.shoppingcar_remove_product_msg_alert)) },
        )
    }

    // Back navigation from the top bar pops the stack directly, without going through the view
    // model.
    TopAppBarComp(
        snackbarHostState = scaffoldState,
        title = stringResource(R.string.shoppingcar_app_bar_title),
        onBackClick = remember(navController) { { navController.popBackStack() } }
    ) { ShoppingCartMainV2(state, model::onEvent, timeStdDialogState) }

    // The loading indicator is composed only while the fetch state is Loading.
    if(fetch is BaseStateViewModel.FetchState.Loading) LoadingComp()
    if(fetch is BaseStateViewModel.FetchState.Error) {
        // The toast is shown once, in an effect keyed on the error, and the message is the error
        // key's text.
        LaunchedEffect(fetch) {
            // The error key's toString() is the message. resetFetchState moves the state out of
            // Error; because the effect is keyed on fetch, a new Error value shows a new toast.
            Toast.makeText(context, (fetch as BaseStateViewModel.FetchState.Error).key.toString(), Toast.LENGTH_LONG).show()
            model.resetFetchState()
        }
    }
}

/**
 * Draws two overlapping bottom-aligned cards. The upper card shows the totals and has 112dp of
 * bottom padding so its rows sit above the 96dp lower card, which holds the add-more text and the
 * pay button.
 */
@Composable
fun TotalAmountComposeShoppingCart(
    state: ShoppingCartV2ViewModel.UiState,
    onAddProductPressed: () -> Unit,
    onShoppingCartPayClick: () -> Unit
) {
    // Definimos la forma: 16dp de esquinas redondeadas
    val shape = RoundedCornerShape(16.dp)

    val currencyFormatter = LocalCurrencyFormatter.current

    // The whole summary is limited to between 300dp and 500dp wide.
    Box(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp)) {

        // Card con el resumen de totales
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    // Aplico sombra y forma al Card
                    shadowElevation = 20.dp.toPx()
                    // The this qualifier picks the layer's shape property, while the unqualified
                    // name is the local RoundedCornerShape. This way the shadow follows the 16dp
                    // rounded corners.
                    this.shape = shape
                }
                .background(
                    color = Color.White,
                    shape = shape
                )
                .padding(top = 16.dp, bottom = 112.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // Each balance uses its converted value if present, otherwise the raw one, otherwise
            // 0, and the two are summed against the total (null taken as 0). Example: wallet 50
            // plus prepaid 20 is 70, which is less than a total of 85, so the balance is
            // insufficient.
            Row(
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Texto de insuficiencia de saldo
                val isBalanceInsufficient =
                    (state.customer?.saldoMonederoConvertido
                        ?: state.customer?.saldoMonedero
                        ?: 0.00)
                        .plus(
                            state.customer?.saldoPrepagoConvertido
                                ?: state.customer?.saldoPrepago
                                ?: 0.00
                        ) < (state.shoppingCartTotal ?: 0.00)

                // This is true only when home delivery is enabled and the total is under the
                // minimum, with null values taken as 0. Example: a total of 40 with a minimum of
                // 60 gives true.
                val isHomeDeliveryNotAvailable =
                    state.isHomeDeliveryEnable &&
                            (state.shoppingCartTotal
                                ?: 0.00) < (state.minimumPurchaseAmountHomeService ?: 0.00)

                // The insufficient-balance text is hidden when the home-delivery minimum is not
                // met. Example: with both flags true, nothing is shown here.
                if (isBalanceInsufficient && !isHomeDeliveryNotAvailable) {
                    Text(
                        text = stringResource(id = R.string.shoppingcar_insufficiente_balance),
                        modifier = Modifier,
                        color = getLinkConfig(MaterialTheme.colorScheme),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = brandomMedium,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }

                // A null total is formatted as zero. All three amounts use HALF_EVEN, so exact
                // ties round toward the even digit.
                val totalFormatted =
                    currencyFormatter.formatDecimal(
                        state.shoppingCartTotal ?: 0.00,
                        RoundingMode.HALF_EVEN
                    )
                val totalTaxFormatted = currencyFormatter.formatDecimal(
                    state.taxTotal,
                    RoundingMode.HALF_EVEN
                )
                val subTotalFormatted = currencyFormatter.formatDecimal(
                    state.subTotal,
                    RoundingMode.HALF_EVEN
                )
                // A missing currency code becomes an empty string; each label receives the amount
                // first and the code second.
                val currencySign = state.currencyCodeSucursal ?: ""
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            id = R.string.shoppingcar_subtotal_cart,
                            subTotalFormatted,
                            currencySign
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = stringResource(
                            id = R.string.shoppingcar_total_tax_cart,
                            totalTaxFormatted,
                            currencySign
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text(
                        text = stringResource(
                            id = R.string.shoppingcar_total_cart,
                            totalFormatted,
                            currencySign
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 22.sp,
                            fontFamily = gilroyBold,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }

        // Card inferior que sobresale un poco con contenido adicional
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    // Aplico sombra y forma también al Card inferior
                    shadowElevation = 20.dp.toPx()
                    this.shape = shape
                }
                .background(
                    color = Color.White,
                    shape = shape
                ),
            colors = CardDefaults.cardColors(containerColor = Color.White)
        ) {
            // The pay button is enabled only when state.insufficientBalance is false and the total
            // is not null. The locally computed isBalanceInsufficient above only controls the
            // warning text, not the button.
            Row(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Botón para agregar más productos
                Text(
                    text = stringResource(R.string.shoppingcar_add_more),
                    modifier = Modifier.clickable {
                        // Add-more has no navigation of its own; the click is passed straight to
                        // the caller.
                        onAddProductPressed.invoke()
                    },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold
                    )
                )

                // Botón para pagar
                Button(
                    onClick = onShoppingCartPayClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    enabled = !state.insufficientBalance && state.shoppingCartTotal != null, // Botón deshabilitado si insuficiente
                    shape = RoundedCornerShape(48.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = getRedApp(MaterialTheme.colorScheme)
                    )
                ) {
                    Text(
                        text = stringResource(R.string.shoppingcar_pay_btn),
                        fontSize = 16.sp,
                        fontFamily = gilroyBold
                    )
                }
            }
        }
    }
}

/**
 * Content of the confirm order dialog: the drive name and the total to pay, with the send and close
 * actions going back to the view model as events.
 */
@Composable
fun ConfirmOrderDialogContent(
    formatter: CurrencyFormatter,
    model: ShoppingCartV2ViewModel,
    state: ShoppingCartV2ViewModel.UiState
) {
    // A missing drive name or currency becomes an empty string, and a null total is shown as 0.0.
    // formatDecimal is called here without the HALF_EVEN rounding mode that the totals card
    // passes.
    ConfirmOrderDialog(
        driverName = state.venueDrive?.driveName.orEmpty(),
        price = formatter.formatDecimal(state.shoppingCartTotal ?: 0.0),
        currency = state.currencyCodeSucursal.orEmpty(),
        closeAlertClick = { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowConfirmOrderAlert(false)) },
        sendOrderClick = { model.onEvent(ShoppingCartV2ViewModel.ShoppingCartEvent.OnSendOrderClick) },
        isRestructure = true
    )
}
