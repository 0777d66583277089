package com.quarevio.app.ui.menu_nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
import com.quarevio.app.ui.menu_nav.ProductDetailViewModel.NavigationEvent
import com.quarevio.app.ui.menu_nav.ProductDetailViewModel.ProductDetailViewModelEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.shopping_cart.OrderResponseDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.compose.ui.res.stringResource

@Composable
fun ProductDetailScreen(
    navController: NavController,
    model: ProductDetailViewModel = hiltViewModel()
) {

    val uiStateFlow by model.uiStateFlow.collectAsStateWithLifecycle()

    val fetchStateFlow by model.fetchStateFlow.collectAsStateWithLifecycle()

    // Starts as null so nothing navigates before the first event. The effect below is keyed on
    // this value, so it reruns only when the value changes. An equal event emitted twice in a row
    // triggers it once.
    val navigationEventFlow by model.navigationEventFlow.collectAsStateWithLifecycle(null)

    //SnackbarHostState
    val snackbarHostState = remember { SnackbarHostState() }

    //ScrollState
    val scrollState = rememberScrollState()

    // Captured here because the effect below is not composable and cannot call stringResource.
    val context = LocalContext.current

    val lifecycleEvent = rememberLifecycleEvent()

    // Back only leaves directly when no price is set or confirm is disabled. Otherwise it asks
    // first through the cancel alert. onBackEvent below repeats this rule, so keep the two in
    // sync.
    BackHandler(true) {
        if (uiStateFlow.totalPrice != null &&
            uiStateFlow.enableConfirm
        ) {
            model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(true))
        } else {
            navController.popBackStack()
        }
    }

    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                // Runs on every ON_START, so returning from the web view or from background
                // reloads the product.
                model.load()
            }

            else -> {}
        }
    }


    /////NavigationEvent
    LaunchedEffect(key1 = navigationEventFlow) {
        if (navigationEventFlow is NavigationEvent.Exit) {
            navController.popBackStack()
        }
        if (navigationEventFlow is NavigationEvent.OpenNutritionalInfoScreen) {
            val openWebViewData = NavigationData.OpenWebViewData(
                url = uiStateFlow.classification?.urlNutrimental,
                title = context.getString(R.string.nutri_info)
            )
            // The web view arguments travel inside the route as a JSON string. url is null while
            // classification is not yet loaded.
            val data = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.OpenWebViewData::class.java)
                .toJson(openWebViewData)
            navController.navigate(route = AppRoutes.BaseWebViewScreen.passUrl(url = data))
        }

        if(navigationEventFlow is NavigationEvent.OpenShoppingCartScreen){
            // Pop before navigating so the detail screen leaves the back stack. Back from the cart
            // then skips this screen.
            navController.popBackStack()
            navController.navigate(AppRoutes.ShoppingCartScreen.route)
        }
    }

    // Shown only while the flag is set. Every button and dismiss path either clears it or leaves
    // the screen.
    if (uiStateFlow.isCancelProductAlert) {
        Dialog(
            onDismissRequest = {
                model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(false))
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        ) {
            OrderResponseDialog(
                mainImage = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning_2),
                        contentDescription = null
                    )
                },
                mainMessage = {
                    Text(
                        text = stringResource(R.string.product_detail_alert_cancel_msg_main),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Medium
                        )
                    )
                },
                mainButton = stringResource(R.string.product_detail_alert_cancel_btn_main),
                secondaryButton = stringResource(R.string.product_detail_alert_cancel_btn_sec),
                enabled = true,
                onMainEvent = {
                    model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(false))
                },
                onSecondaryEvent = {
                    model.onEvent(ProductDetailViewModelEvent.OnOpenShoppingCart)
                },
                onTertiaryEvent = {
                    navController.popBackStack()
                    model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(false))
                }
            )
        }
    }

    /////MainComp
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = uiStateFlow.classification?.nombre,
        isLoading = false,
        onBackEvent = {
            if (uiStateFlow.totalPrice != null &&
                uiStateFlow.enableConfirm
            ) {
                model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(true))
            } else {
                navController.popBackStack()
            }
        },
        action = {},
        content = {
            ProductDetailScreenCompose(
                state = uiStateFlow,
                events = model::onEvent
            )

        }
    )

    // Drawn after the main content so the loading overlay sits on top of it.
    if (fetchStateFlow is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}
