package com.quarevio.app.ui.menu_nav

import androidx.activity.compose.BackHandler
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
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
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.shopping_cart.OrderResponseDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun ArticleScreen(
    navController: NavController,
    model: ArticleViewModel = hiltViewModel(),
) {
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState = model.fetchStateFlow.collectAsStateWithLifecycle()
    // The initial null means no navigation runs until the view model emits its first event.
    val navigationEventState = model.navigationEventFlow.collectAsStateWithLifecycle(null)

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    // Ask for confirmation before leaving when a configured product would be lost
    BackHandler(true) {
        if (uiState.value.totalPrice != null && uiState.value.enableConfirm) {
            model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(true))
        } else {
            navController.popBackStack()
        }
    }

    LaunchedEffect(lifecycleEvent) {
        // Reloads on every ON_START, including a return from the web view or from the background.
        if (lifecycleEvent == Lifecycle.Event.ON_START)
            model.load()
    }
    // The effect restarts only when the event value changes, so an event equal to the previous one
    // does not run again.
    LaunchedEffect(navigationEventState.value) {
        if (navigationEventState.value is ArticleViewModel.NavigationEvent.Exit)
            navController.popBackStack()
        if (navigationEventState.value is ArticleViewModel.NavigationEvent.OpenNutritionalInfoScreen)
            navController.navigate(
                AppRoutes.BaseWebViewScreen.passUrl(
                    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                        .adapter(NavigationData.OpenWebViewData::class.java).toJson(
                            NavigationData.OpenWebViewData(
                                uiState.value.article?.urlNutrimental,
                                context.getString(R.string.nutri_info)
                            )
                        )
                )
            )
        if (navigationEventState.value is ArticleViewModel.NavigationEvent.OpenShoppingCartScreen) {
            // The article screen is popped first so the cart takes its place, and back from the
            // cart skips this screen.
            navController.popBackStack()
            navController.navigate(AppRoutes.ShoppingCartV2Screen.route)
        }
    }
    if (uiState.value.isCancelArticleAlert) {
        Dialog(
            onDismissRequest = {
                model.onEvent(
                    ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(
                        false
                    )
                )
            },
            DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
        ) {
            OrderResponseDialog(
                { Text(stringResource(R.string.product_detail_alert_cancel_title)) },
                { Text(stringResource(R.string.product_detail_alert_cancel_desc)) },
                primaryBtnText = stringResource(R.string.product_detail_alert_cancel_btn_main),
                secondaryBtnText = stringResource(R.string.product_detail_alert_cancel_btn_sec),
                showCloseBtn = true,
                onDismiss = { model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(false)) },
                checkOrder = { model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnOpenShoppingCart) },
                onCancelOrder = {
                    navController.popBackStack()
                    model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(false))
                })
        }
    }

    TopAppBarComp(
        showNavigationButton = false,
        onBackClick = {
            if (uiState.value.totalPrice != null && uiState.value.enableConfirm) {
                model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(true))
            } else {
                navController.popBackStack()
            }
        },
        snackBarHostState = snackbarHostState,
        titleString = uiState.value.article?.largeDescription.takeIf { !it.isNullOrEmpty() }
            ?: uiState.value.article?.description
            ?: "",
        actionButton = {},
    ) {
        ArticleScreenCompose(uiState.value, model::onEvent)
    }
    if (fetchState.value is BaseStateViewModel.FetchState.Loading)
        LoadingComp()
}
