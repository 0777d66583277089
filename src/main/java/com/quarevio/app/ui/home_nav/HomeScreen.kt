/*
 * Builds the home feed from HomeViewModel's state and turns the model's one-off events into
 * navigation. HomeScreen collects uiState and starts the event collector before asking the model
 * to load. It also listens for a broadcast about a handled push, opens a pending notification or
 * survey, and lays the sections out in a LazyColumn, with dialogs and a loading overlay placed
 * after it. handleEvent maps each event to a route string or a toast, and the private helpers
 * serialise data to JSON so it can travel inside a route. The remaining composables draw single
 * pieces of the feed and of the bottom bar.
 */
package com.quarevio.app.ui.home_nav

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.domain.home.model.Survey
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The home feed: banners, plans, membership, shortcuts, frequent and popular products and the
 * Kings of Coffee card. A notification handed in from a push tap opens its detail once.
 */
@Composable
fun HomeScreen(
    navController: NavHostController,
    notificationData: NotificationData,
    viewModel: HomeViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // collectAsState recomposes the screen on each new UiState, and every section below reads from
    // that snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // Every user action in the feed and the dialogs goes through this one callback, built from the
    // view model.
    val onEvent: (HomeViewModel.Action) -> Unit = ActionForwarder11(viewModel)
    // Starts as the notification passed in. The receiver below is handed this holder and can
    // replace its value, which restarts the effect keyed on notification.value.
    val notification: MutableState<NotificationData?> = remember { mutableStateOf(notificationData) }

    // The collector starts first: the view model's events (no venue → choose venue) are not replayed.
    LaunchedEffect(Unit) { viewModel.event.collect(HomeEventCollector(context, navController)) }
    // Keyed on Unit, so the load and the current-order check run once each time HomeScreen enters
    // composition, in this order, after the collector above has been launched.
    LaunchedEffect(Unit) {
        viewModel.initScreen()
        viewModel.checkCurrentOrder()
    }

    // NotificationDetailsScreen tells the home, through this broadcast, that the push was handled.
    DisposableEffect(context) {
        // The receiver gets the notification, its state holder and the uiState of this
        // composition. It is rebuilt only when context changes.
        val receiver = PushNotificationReceiver(notificationData, notification, uiState)
        val filter = IntentFilter("com.quarevio.app.PUSH_NOTIFICATION_ORIGIN")
        // From API 34 the receiver is registered with the system, guarded by the app's permission
        // string and not exported. On older versions it is registered through
        // LocalBroadcastManager. Each branch returns its own onDispose, so the matching unregister
        // runs when the screen leaves composition or context changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ContextCompat.registerReceiver(context, receiver, filter, context.getString(R.string.notification_permission), null, ContextCompat.RECEIVER_NOT_EXPORTED)
            onDispose { context.unregisterReceiver(receiver) }
        } else {
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
            onDispose { PushDisposable(context, receiver).dispose() }
        }
    }

    // Opens the notification detail only when the notification has a non-empty title, has not been
    // viewed and the state does not mark notifications as processed.
    LaunchedEffect(notification.value) {
        val pending = notification.value
        if (pending != null && !pending.titleNotification.isNullOrEmpty() && pending.viewed != true && !uiState.notificationProcessed) {
            // Marked viewed before navigating. The flag is set on the object passed in, so
            // re-entering home with that same object does not open the detail a second time.
            pending.viewed = true
            // Only a notification that carries a client id is reported to the model as read.
            pending.notificationClientId?.let { viewModel.onNotificationRead(it) }
            navController.navigate(AppRoutes.NotificationDetailsScreen.passNotificationDetail(pending.toRouteJson()))
        }
    }

    // Clears the alert flag before navigating, so the survey is not opened twice once the state
    // updates. The survey is known to be non-null from the check above.
    LaunchedEffect(uiState.isShowSurveyAlert) {
        if (uiState.isShowSurveyAlert && uiState.survey != null) {
            onEvent(HomeViewModel.Action.OnShowSurveyAlert(false))
            navController.navigate(AppRoutes.SurveyScreen.passSurveyData(uiState.survey!!.toJson()))
        }
    }

    // The feed fills the box. The dialogs and LoadingComp come after it, so they are placed above
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Each section is its own lazy item and is only added when its data is present, so a
        // missing section takes no space and adds no 12.dp gap.
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            item {
                // The header row has the customer name on the left and the notification bell on
                // the right, pushed apart by SpaceBetween.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // An unknown customer shows an empty name. weight(1f) lets the name use
                    // whatever width the bell leaves.
                    Text(
                        text = uiState.customer?.nombre ?: "",
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f)
                    )
                    // The badge appears only for a positive count. Tapping the bell opens the
                    // notification list.
                    BadgedBox(
                        badge = { if (uiState.notificationCount > 0) Badge { Text(uiState.notificationCount.toString()) } },
                        modifier = Modifier.clickable { navController.navigate(AppRoutes.NotificationsScreen.route) }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_notificacion),
                            contentDescription = stringResource(R.string.notification_title),
                            modifier = Modifier.size(28.dp)
                        )
                    }
                }
            }
            // takeIf turns an empty list into null, so the section is skipped both when the list
            // is null and when it is empty. The same pattern guards the sections below.
            uiState.promotions?.takeIf { it.isNotEmpty() }?.let { promotions ->
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each banner takes 90% of the row's width, with a 10.dp gap to the next,
                        // and is cropped to a height of 150.dp.
                        itemsIndexed(promotions) { _, promotion ->
                            AsyncImage(
                                model = promotion.urlImagen,
                                contentDescription = promotion.titulo,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.height(150.dp).fillParentMaxWidth(0.9f)
                            )
                        }
                    }
                }
            }
            uiState.customerSuscriptions?.acquiredPlans?.takeIf { it.isNotEmpty() }?.let { plans ->
                item {
                    // The helper gets the whole list and draws by index, so the element value from
                    // itemsIndexed is ignored.
                    val items = AcquiredPlanItems(plans, onEvent)
                    LazyRow { itemsIndexed(plans) { index, _ -> with(items) { Item(index) } } }
                }
            }
            uiState.customerSuscriptions?.availablePlans?.takeIf { it.isNotEmpty() }?.let { plans ->
                item {
                    // The section title comes from suscriptionList, not from the plans. A missing
                    // title shows as empty text.
                    Text(text = uiState.suscriptionList?.title ?: "", fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 15.dp))
                    // Available plans get navController directly, while acquired plans above
                    // report through onEvent.
                    val items = SubscriptionsPlanItems(plans, navController)
                    LazyRow { itemsIndexed(plans) { index, _ -> with(items) { Item(index) } } }
                }
            }
            uiState.membership?.let { membership ->
                item {
                    // The whole membership card is one tap target that sends OnPlanPlusPressed to
                    // the model. Each missing text field shows as empty.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp)
                            .clickable { onEvent(HomeViewModel.Action.OnPlanPlusPressed) }
                    ) {
                        AsyncImage(model = membership.image, contentDescription = membership.title, modifier = Modifier.fillMaxWidth().height(120.dp))
                        Text(text = membership.title ?: "", fontWeight = FontWeight.Bold)
                        Text(text = membership.description ?: "")
                        Text(text = membership.textPrice ?: "")
                    }
                }
            }
            uiState.shortcuts?.takeIf { it.isNotEmpty() }?.let { shortcuts ->
                item {
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(text = stringResource(R.string.shortcuts_title), fontWeight = FontWeight.Bold)
                        // The second header text is the link to the full shortcuts screen.
                        Text(
                            text = stringResource(R.string.shortcuts_tite_screen),
                            modifier = Modifier.clickable { navController.navigate(AppRoutes.ShortcutsScreen.route) }
                        )
                    }
                    // The helper is built from the whole uiState and the nav controller, and
                    // Content draws the shortcut at the given index.
                    val content = ShortcutsItemContent(uiState, navController)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        itemsIndexed(shortcuts) { index, _ -> with(content) { Content(index) } }
                    }
                }
            }
            uiState.frequents?.takeIf { it.isNotEmpty() }?.let { frequents ->
                item {
                    Text(text = stringResource(R.string.home_frequent), fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 15.dp))
                    // FrequentArticleItem returns a function, which is called here with the row's
                    // item scope and the index.
                    val article = FrequentArticleItem(uiState)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        itemsIndexed(frequents) { index, _ -> article(this, index) }
                    }
                }
            }
            uiState.popular?.takeIf { it.isNotEmpty() }?.let { popular ->
                item {
                    Text(text = stringResource(R.string.popular), fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 15.dp))
                    val content = PopularListItemContent(uiState)
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        itemsIndexed(popular) { index, _ -> with(content) { Content(index) } }
                    }
                }
            }
            // The Kings of Coffee card appears when either flag is set. Its tap reaches the model
            // as OnKingsCoffeeClick.
            if (uiState.showKingsCoffee || uiState.showRoyalty) {
                item {
                    Column {
                        with(KingsCoffeeCardContent(uiState.showRoyalty, { onEvent(HomeViewModel.Action.OnKingsCoffeeClick) }, uiState.isKingsCoffeeSubscribed)) {
                            Content()
                        }
                    }
                }
            }
        }

        // The venue suggestion needs both the alert flag and the feature switch. Changing the
        // drive first hides the alert and then asks the model to change location, in that order.
        if (uiState.isShowRecommendVenueAlert && uiState.isRecommendNearestDriveEnable) {
            RecommendVenueDialog(
                driverName = uiState.venueDrive?.driveName ?: "",
                dontAskAgain = uiState.isDontAskAgain,
                closeAlertClick = { onEvent(HomeViewModel.Action.OnShowRecommendVenueAlert(false)) },
                changeDriveClick = {
                    onEvent(HomeViewModel.Action.OnShowRecommendVenueAlert(false))
                    onEvent(HomeViewModel.Action.OnChangeLocationSelected)
                },
                dontAskAgainClick = { onEvent(HomeViewModel.Action.OnDontAskAgainChange) }
            )
        }
        // Dismissing only hides the dialog. A response is sent only through the submit button,
        // always with true.
        if (uiState.isShowRatingAlert) {
            AlertDialog(
                onDismissRequest = { onEvent(HomeViewModel.Action.OnShowRatingAlert(false)) },
                title = { Text(stringResource(R.string.home_rating_title)) },
                text = { Text(stringResource(R.string.home_rating_subtitle)) },
                confirmButton = {
                    TextButton(onClick = { onEvent(HomeViewModel.Action.OnSendResponsePress(true)) }) {
                        Text(stringResource(R.string.home_rating_submit))
                    }
                }
            )
        }
        // The overlay is drawn over the feed only while isFullLoading is set.
        if (uiState.isFullLoading) LoadingComp()
    }
}

/** The route argument: "/" is sent as "@123", as NotificationsScreen does, and read back by the detail. */
private fun NotificationData.toRouteJson(): String {
    // Every slash in these five text fields becomes "@123", so a link such as a/b travels as
    // a@123b and cannot split the route path. The other fields are copied unchanged.
    val data = copy(
        titleNotification = titleNotification?.replace("/", "@123"),
        urlImage = urlImage?.replace("/", "@123"),
        link = link?.replace("/", "@123"),
        detailDescription = detailDescription?.replace("/", "@123"),
        messageNotification = messageNotification?.replace("/", "@123")
    )
    // A new Moshi is built on every call. KotlinJsonAdapterFactory serialises the Kotlin class
    // through reflection.
    return Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        .adapter(NotificationData::class.java).toJson(data)
}

/**
 * Unlike the notification, the survey is escaped after serialising: every slash in the whole JSON
 * text becomes %2F, the percent-encoded slash.
 */
private fun Survey.toJson(): String =
    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(Survey::class.java).toJson(this)
        .replace("/", "%2F")

/** Carries out one event of HomeViewModel: a screen to open, or the empty-cart notice. */
internal fun HomeViewModel.Event.handleEvent(context: Context, navController: NavController) {
    // The when is an expression over every event type. Each branch yields a route, except
    // EmptyCart.
    val route = when (this) {
        HomeViewModel.Event.EmptyCart -> {
            // EmptyCart shows a short toast and returns, so the navigate call at the end never
            // runs for it.
            Toast.makeText(context, context.getString(R.string.shoppingcar_empty_cart), Toast.LENGTH_SHORT).show()
            return
        }
        // Events without data map to a fixed route. OpenChangeLocationScreen, OpenPlanDetail and
        // OpenKingsCoffeeRules build their routes from their fields: gpsEnable becomes
        // showGoogleMap, and urlBases becomes the web view's url.
        HomeViewModel.Event.NavigationEvent.OpenGeoPermissionHomeScreen -> AppRoutes.GeoPermissionHomeScreen.route
        HomeViewModel.Event.NavigationEvent.OpenGpsDisabledHomeScreen -> AppRoutes.GpsDisabledHomeScreen.route
        HomeViewModel.Event.NavigationEvent.OpenChooseVenueScreen -> AppRoutes.ChooseVenueScreen.route
        is HomeViewModel.Event.NavigationEvent.OpenChangeLocationScreen ->
            AppRoutes.ChangeLocationScreen.passVenueMapData(
                Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    .adapter(NavigationData.VenueMapData::class.java)
                    .toJson(NavigationData.VenueMapData(showGoogleMap = gpsEnable))
            )
        HomeViewModel.Event.NavigationEvent.OpenOrderWithGps -> AppRoutes.OrdenWithGpsScreen.route
        HomeViewModel.Event.NavigationEvent.OpenOrderWithoutGps -> AppRoutes.OrderWithoutGpsScreen.route
        HomeViewModel.Event.NavigationEvent.OpenShoppingCartScreen -> AppRoutes.ShoppingCartScreen.route
        HomeViewModel.Event.NavigationEvent.OpenShoppingCartV2Screen -> AppRoutes.ShoppingCartV2Screen.route
        HomeViewModel.Event.NavigationEvent.OpenKingsCoffeeDashboardScreen -> AppRoutes.KingsCoffee.KingsCoffeeDashboardScreen.route
        HomeViewModel.Event.NavigationEvent.OpenKingsCoffeeOnboardingScreen -> AppRoutes.KingsCoffee.KingsCoffeeOnboardingScreen.route
        HomeViewModel.Event.NavigationEvent.OpenMembershipOnboardingScreen -> AppRoutes.MembershipOnboardingScreen.route
        HomeViewModel.Event.NavigationEvent.OpenPlusScreen -> AppRoutes.QuarevioPlusScreen.route
        is HomeViewModel.Event.NavigationEvent.OpenPlanDetail -> AppRoutes.AmericanoPlanDetailsScreen.passPlanId(planClientId)
        is HomeViewModel.Event.NavigationEvent.OpenKingsCoffeeRules ->
            AppRoutes.BaseWebViewScreen.passUrl(
                Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                    .adapter(NavigationData.OpenWebViewData::class.java)
                    .toJson(NavigationData.OpenWebViewData(url = urlBases, titleImg = titleImg))
            )
    }
    // Reached by every branch except EmptyCart.
    navController.navigate(route)
}

/** One shortcut of the home feed: its image and name. */
@Composable
fun ShortCutsItem(item: Shortcuts, onClick: (Shortcuts) -> Unit) {
    // The padded column is one tap target and hands the tapped shortcut back to the caller.
    Column(
        modifier = Modifier.padding(5.dp).clickable { onClick(item) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(model = item.image, contentDescription = item.name, modifier = Modifier.size(60.dp))
        // A missing name shows as empty text, and the image uses the name as its description.
        Text(text = item.name ?: "", fontSize = 12.sp)
    }
}

/** The label of the Kings of Coffee card's button. */
@Composable
fun androidx.compose.foundation.layout.RowScope.KingsCoffeeButtonContent(showKingsCoffeeUSA: Boolean, isSubscribed: Boolean) =
    KingsCoffeeButtonLabel(showKingsCoffeeUSA, isSubscribed)(this)

/** The bottom bar's Mi Quarevio tab icon, with the count of unread notifications. */
@Composable
fun HomeNavMiQuarevioIcon(badgeCount: MutableState<Int>) {
    // Reading badgeCount.value here subscribes to the state, so a new count redraws the icon. A
    // count of zero or less hides the badge.
    BadgedBox(badge = { if (badgeCount.value > 0) Badge { Text(badgeCount.value.toString()) } }) {
        Icon(
            painter = painterResource(R.drawable.ic_quarevio),
            contentDescription = stringResource(R.string.home_menu_desc_icon_quarevio),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/** The empty slot under the QR button. */
@Composable
fun HomeNavPlaceholderIcon() = Box(modifier = Modifier.size(24.dp))

/** The QR button's icon. */
@Composable
fun HomeNavFabContent() =
    Image(painter = painterResource(R.drawable.qr), contentDescription = stringResource(R.string.desc_qr_image), modifier = Modifier.size(30.dp))
