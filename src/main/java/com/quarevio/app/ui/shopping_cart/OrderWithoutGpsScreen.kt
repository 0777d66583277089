/*
 * Shows the status of a placed order when no live location tracking is used. The screen shows the
 * billing code, driver name, a map link to the venue, the arrival time, a timer label, the
 * generated balance and a button to notify arrival. OrderWithoutGpsScreen collects the view
 * model's UI, fetch and navigation flows, reloads on every ON_START and passes user actions back
 * through model::onEvent. OrderWithoutGpsMain is stateless: it renders a UiState and turns clicks
 * into OrderWithoutGpsEvent values. Exit events, the canceled-order dialog and its buttons each
 * return the user to the home route.
 */
package com.quarevio.app.ui.shopping_cart

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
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
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.qrNewRequest
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.transparent
import java.util.Locale

@Composable
fun OrderWithoutGpsScreen(
    navController: NavController,
    model: OrderWithoutGpsViewModel = hiltViewModel(),
) {

    val context = LocalContext.current
    // This host state is remembered across recompositions, but no code here attaches it to a
    // Scaffold or shows a snackbar.
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycleEvent = rememberLifecycleEvent()
    // Lifecycle-aware collection stops gathering UI state while the screen is below STARTED; the
    // fetch and navigation flows use plain collectAsState and keep collecting.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState = model.fetchStateFlow.collectAsState()
    // Null is only the initial value, so the navigation effect does nothing until the view model
    // emits its first event.
    val navigation = model.navigationEventFlow.collectAsState(null)
    val scope = rememberCoroutineScope()

    // Passing false keeps the home destination and pops only the entries above it, so system back
    // never leaves the app from here.
    BackHandler(onBack = { navController.popBackStack(AppRoutes.HomeScreen.route, false) })

    // The effect is keyed on the latest lifecycle event, so load runs again on each return to
    // ON_START. An example is coming back from the map app that the directions button opens.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.load()
        }
    }

    // The key is the event value itself, so an equal event emitted twice in a row does not pop the
    // back stack a second time.
    LaunchedEffect(navigation.value) {
        navigation.value.let { navigationEvent ->
            if (navigationEvent is OrderWithoutGpsViewModel.NavigationEvent.Exit) {
                navController.popBackStack(AppRoutes.HomeScreen.route, false)
            }
        }
    }

    // The dialog is visible only while the view model's flag is true. Each way of closing it sends
    // OnShowOrderCanceledAlert(false), so the flag is cleared before the screen navigates away.
    if (uiState.value.isShowDialogOrderCanceled) {
        Dialog(
            // Back press dismisses the dialog; clicks outside do not
            onDismissRequest = {
                model.onEvent(
                    OrderWithoutGpsViewModel.OrderWithoutGpsEvent.OnShowOrderCanceledAlert(
                        false
                    )
                )
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        ) {
            // OrderWithoutGpsSubtitleContent receives the State holder rather than its value, so
            // the subtitle reads the current UiState when it recomposes.
            OrderResponseDialog(
                title = { Text(stringResource(R.string.order_withoutgps_dialog_title)) },
                subtitle = {

                    OrderWithoutGpsSubtitleContent(uiState)

                },
                mainButtonTitle = stringResource(R.string.order_withoutgps_dialog_btn),
                closeAlertClick = {
                    model.onEvent(
                        OrderWithoutGpsViewModel.OrderWithoutGpsEvent.OnShowOrderCanceledAlert(
                            false
                        )
                    )
                    navController.navigate(AppRoutes.HomeScreen.route) {
                        // launchSingleTop together with popUpTo(home, inclusive = true) removes
                        // the existing home entry and everything above it, then pushes a single
                        // fresh home destination. This leaves no duplicate home screens on the
                        // stack.
                        launchSingleTop = true
                        popUpTo(
                            AppRoutes.HomeScreen.route
                        ) {
                            inclusive = true
                        }
                    }
                },
                mainButtonClick = {
                    model.onEvent(
                        OrderWithoutGpsViewModel.OrderWithoutGpsEvent.OnShowOrderCanceledAlert(
                            false
                        )
                    )
                    navController.navigate(AppRoutes.HomeScreen.route) {
                        // This uses the same navigation as the close action, so both buttons leave
                        // the back stack in the same shape.
                        launchSingleTop = true
                        popUpTo(
                            AppRoutes.HomeScreen.route
                        ) {
                            inclusive = true
                        }
                    }
                },
            )

        }
    }

    // The main content is emitted on every recomposition, whatever the fetch state. The loading
    // indicator and the toast are added after it and do not replace it.
    OrderWithoutGpsMain(
        uiState.value,
        navController,
        events = model::onEvent
    )

    // When the state is neither Loading nor Error, nothing extra is drawn.
    when (fetchState.value) {

        is BaseStateViewModel.FetchState.Loading -> {
            LoadingComp()
        }

        is BaseStateViewModel.FetchState.Error -> {
            // The toast is shown once, in an effect keyed on the error. resetFetchState must follow
            // it, or the Error state would show the toast again.
            LaunchedEffect(fetchState.value) {
                // The toast shows the error's key converted with toString, not a localized
                // message.
                Toast.makeText(
                    context,
                    (fetchState.value as BaseStateViewModel.FetchState.Error).key.toString(),
                    Toast.LENGTH_LONG
                ).show()
                model.resetFetchState()
            }
        }

        else -> {

        }
    }

}

@Composable
fun OrderWithoutGpsMain(
    state: OrderWithoutGpsViewModel.UiState,
    navController: NavController, events: (OrderWithoutGpsViewModel.OrderWithoutGpsEvent) -> Unit
) {
    // The context is used only to launch the map intent from the directions button.
    val context = LocalContext.current
    // The currency formatter comes from a CompositionLocal, so the caller's composition must
    // provide LocalCurrencyFormatter.
    val formatter = LocalCurrencyFormatter.current
    // Both the close-button Box and the content Column are emitted at this level. How they overlap
    // depends on the parent layout of the caller, and zIndex(100f) orders this Box only among its
    // siblings in that parent.
    Box(
        modifier =
            Modifier
                .zIndex(100f)
                .widthIn(300.dp, 500.dp)
                .fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier =
                Modifier
                    .widthIn(300.dp, 500.dp)
                    .padding(
                        start = 15.dp,
                        top = 10.dp
                    )
                    .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {

            // The close button only sends OnCloseScreen. Whether the screen actually exits depends
            // on the view model's onEvent, and on the Exit event that the navigation effect above
            // watches for.
            IconButton(
                onClick = {
                    events(OrderWithoutGpsViewModel.OrderWithoutGpsEvent.OnCloseScreen)
                },
                modifier = Modifier
                    .align(alignment = Alignment.TopStart)
                    .shadow(elevation = 4.dp, shape = CircleShape)
                    .clip(CircleShape)
                    .background(Color.White, CircleShape)
                    .align(alignment = Alignment.TopStart)
                    .size(40.dp)
            ) { OrderCloseIcon() }
        }


    }

    Column(
        modifier =
            Modifier
                .widthIn(300.dp, 500.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        Image(
            painter = painterResource(id = R.drawable.disclaimer_permisos),
            contentDescription =
                stringResource(
                    R.string.confirm_order_desc_caffecito_image
                ),
            modifier =
                Modifier
                    .padding(top = 15.dp)
                    .size(250.dp)
                    .fillMaxWidth()
        )

        Text(
            text = stringResource(R.string.order_withoutgps_send_order),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold
                )
        )

        // A missing order or billing code is formatted as an empty string, so the label still
        // renders, just without a number.
        Text(
            text = stringResource(
                R.string.order_withoutgps_with_number_order,
                state.orderData?.billingCode.orEmpty()
            ),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
        )

        Spacer(modifier = Modifier.padding(top = 20.dp))

        // The driver name is blank until orderData is loaded.
        Text(
            text = state.orderData?.driverName.orEmpty(),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold
                )
        )

        Spacer(modifier = Modifier.padding(top = 20.dp))
        Box(
            modifier = Modifier.padding(end = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Button(
                onClick = openMap@{
                    // Without a venue the click does nothing. This guard also means the format
                    // arguments below are non-null when the code reaches them.
                    if (state.venue == null) return@openMap
                    // The same latitude and longitude fill both the geo position and the query,
                    // with DriveName as the label. For example, latitude 19.4, longitude -99.1 and
                    // name "A" give "geo:19.4,-99.1?q=19.4,-99.1 (A)".
                    val location =
                        String.format(
                            Locale.ENGLISH,
                            "geo:%s,%s?q=%s,%s (%s)",
                            state.venue?.Latitude, state.venue?.Longitude,
                            state.venue?.Latitude, state.venue?.Longitude,
                            state.venue?.DriveName
                        )
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(location))
                    // NEW_TASK lets startActivity run from a context that is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                },
                modifier = Modifier.width(200.dp),
                border = BorderStroke(2.dp, MaterialTheme.colorScheme.qrNewRequest),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.transparent,
                        contentColor = Color.Black
                    ),
            ) {
                Text(
                    text = stringResource(R.string.order_withoutgps_how_arrive),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        Spacer(modifier = Modifier.padding(top = 20.dp))
        // Only an explicit true for homeService picks the home-service title. Both null orderData
        // and false show the other title.
        Text(
            text = if (state.orderData?.homeService == true) stringResource(R.string.order_withoutgps_homeservice_title) else stringResource(
                R.string.order_withoutgps_withouth_homeservice_title
            ),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
        )

        // arriveTime is passed as text into the minutes string; null becomes an empty string.
        Text(
            text = stringResource(
                R.string.order_withoutgps_minutes,
                state.arriveTime.orEmpty()
            ),
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style =
            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold
            )
        )

        Spacer(modifier = Modifier.padding(top = 20.dp))

        Box(
            modifier = Modifier.padding(end = 15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Button(
                onClick = {

                },
                modifier = Modifier.width(200.dp),
                border = BorderStroke(2.dp, Color.Gray),
                colors =
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.transparent,
                    contentColor = Color.Black
                )
            ) {
                // timerText is shown in grey inside an outlined button; null becomes an empty
                // string.
                Text(
                    text = stringResource(R.string.order_withoutgps_mins, state.timerText.orEmpty()),
                    color = Color.Gray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }

        Spacer(modifier = Modifier.padding(20.dp))

        // With no order data, the balance is formatted as 0.0 and the currency falls back to
        // "MXN". A loaded order without currencyUser also gets "MXN".
        Text(
            text =
                stringResource(
                    R.string.order_withoutgps_balance_generated,
                    formatter.formatDecimal(state.orderData?.balanceGenerated ?: 0.0),
                    state.orderData?.currencyUser ?: "MXN"
                ),
            modifier = Modifier,
            textAlign = TextAlign.Start,
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
        )

        Spacer(modifier = Modifier.padding(30.dp))

        // The notify-arrival button needs loaded order data. For restructure orders it also needs
        // showNotifyArrival to be true; for any other order it is always shown.
        state.orderData?.let {
            if (it.isRestructure) {
                if (state.showNotifyArrival) {
                    // Both branches send the same OnBuzzerClick event, so only whether the button
                    // is visible differs between the cases.
                    NotifyArrival(onClick = {
                        events(OrderWithoutGpsViewModel.OrderWithoutGpsEvent.OnBuzzerClick)
                    })
                }
            } else {
                NotifyArrival(onClick = {
                    events(OrderWithoutGpsViewModel.OrderWithoutGpsEvent.OnBuzzerClick)
                })
            }
        }
    }
}

@Composable
fun NotifyArrival(onClick: () -> Unit) {
    // The button uses the app's red container and white content. Its label comes from
    // NotifyArrivalContent, and the end padding matches the other action buttons on this screen.
    Box(
        modifier = Modifier.padding(end = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier,
            colors =
            ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.redApp,
                contentColor = androidx.compose.ui.graphics.Color.White
            ),
        ) { NotifyArrivalContent() }
    }
}

@TabletPhonePreview
@Composable
fun OrderWithoutGpsMainPreview() {
    // The preview renders a default UiState with a local NavController, and its event lambda
    // ignores every event.
    val state = OrderWithoutGpsViewModel.UiState()
    val navController = rememberNavController()
    OrderWithoutGpsMain(state, navController = navController, events = {})
}
