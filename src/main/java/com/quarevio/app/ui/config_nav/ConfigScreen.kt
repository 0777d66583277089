package com.quarevio.app.ui.config_nav

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.BottomSheetState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.GrayBackground
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch

// Builds the config screen: it collects the view model's state, runs the navigation and sheet
// effects, and draws the alert dialogs, the delete overlay, and the top bar with the nav content.
@Composable
fun ConfigScreen(
    navController: NavController,
    vm: ConfigNavViewModel,
    sheetState: BottomSheetState,
) {
    val context: Context = LocalContext.current
    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    val navigationEvent = vm.navigationEventFlow.collectAsState(initial = null)
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the event value, so it runs again only when a different value arrives. Re-emitting
    // an equal event does not navigate a second time. The initial null matches neither branch.
    LaunchedEffect(navigationEvent.value) {
        if (navigationEvent.value is NavigationEvent.TermsWebView){
            val uri= NavigationData.OpenWebViewData(
                "https://app.example/TermsAndConditions?origin=app",
                context.getString(R.string.conf_terms_title)
            )
            // The web-view payload is turned into JSON and put into the route.
            // KotlinJsonAdapterFactory is added last, so any adapters registered before it are
            // tried first.
            val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> = moshi.adapter<NavigationData.OpenWebViewData>(NavigationData.OpenWebViewData::class.java)
            val json = jsonAdapter.toJson(uri)
            navController.navigate(
                AppRoutes.BaseWebViewScreen.passUrl(json)
            )
        }

        if (navigationEvent.value is NavigationEvent.QuarevioWebView){
            // configInfo or website may be null, so the payload can carry a null address.
            val uri = NavigationData.OpenWebViewData(
                uiState.value.configInfo?.website,
                context.getString(R.string.conf_quarevio_web_title)
            )
            val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> = moshi.adapter<NavigationData.OpenWebViewData>(NavigationData.OpenWebViewData::class.java)
            val json = jsonAdapter.toJson(uri)
            navController.navigate(
                AppRoutes.BaseWebViewScreen.passUrl(json)
            )
        }

    }

    // onDismissRequest does nothing, so only the two buttons close this dialog. Yes hides the
    // dialog before it sends the WhatsApp action.
    if (uiState.value.isShowConfirmWhatsappAlert){
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    vm.onEvent(ConfigNavEvent.OnShowConfirmWhatsappAlert(false))
                    vm.onEvent(ConfigNavEvent.OnSendWhatAppMessageClick)
                }) {
                    Text(stringResource(R.string.general_yes))
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = { vm.onEvent(ConfigNavEvent.OnShowConfirmWhatsappAlert(false)) }) {
                    Text(stringResource(R.string.general_no))
                }
            },
            title = { Text(stringResource(R.string.conf_whatsapp_confirm_alert_title)) },
            text = { Text(stringResource(R.string.conf_whatsapp_confirm_alert_paragraph)) },
        )
    }

    if (uiState.value.isShowSettingGeolocationAlert){
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    vm.onEvent(ConfigNavEvent.OnShowSettingGeolocationAlert(false))
                    vm.onEvent(ConfigNavEvent.OnSettingGeolocationClick)
                }) {
                    Text(stringResource(R.string.general_yes))
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = { vm.onEvent(ConfigNavEvent.OnShowSettingGeolocationAlert(false)) }) {
                    Text(stringResource(R.string.general_no))
                }
            },
            title = { Text(stringResource(R.string.conf_setting_geolocation_alert_title)) },
            text = { Text(stringResource(R.string.conf_setting_geolocation_alert_paragraph)) },
        )
    }

    // The sheet state and the view-model flag drive each other. A swipe or expand on the sheet
    // updates the flag here, and the effect below moves the sheet to match the flag. Each side
    // only sends the value the other already holds, so the pair settles after one round.
    LaunchedEffect(sheetState.isExpanded) {
        if (sheetState.isExpanded){
            vm.onEvent(ConfigNavEvent.OnShowDeleteBottomSheet(true))
        } else {
            vm.onEvent(ConfigNavEvent.OnShowDeleteBottomSheet(false))
        }
    }

    // The flag can be set from the delete alert or from this screen's overlay. Expanding or
    // collapsing the sheet then feeds back through the effect above.
    LaunchedEffect(uiState.value.isShowDeleteBottomSheet) {
        if (uiState.value.isShowDeleteBottomSheet){
            sheetState.expand()
        } else {
            sheetState.collapse()
        }
    }

    // While the sheet is open, a full-screen scrim at zIndex 50 takes taps and collapses the
    // sheet. The collapse then clears the flag through the sheet-state effect.
    if (uiState.value.isShowDeleteBottomSheet){
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = {
                    coroutineScope.launch {
                        sheetState.collapse()
                    }
                })
                .background(MaterialTheme.colorScheme.GrayBackground)
                .zIndex(50f),
        )
    } else {
        // Otherwise a transparent box at zIndex -10 stays underneath, so it takes no taps away
        // from the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .zIndex(-10f),
        )
    }

    // Yes does not delete anything. It hides the alert and raises the sheet flag, which the effect
    // above turns into an expanded sheet.
    if (uiState.value.isShowDeleteAccountAlert){
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    vm.onEvent(ConfigNavEvent.OnShowDeleteAccountAlert(false))
                    vm.onEvent(ConfigNavEvent.OnShowDeleteBottomSheet(true))
                }) {
                    Text(stringResource(R.string.general_yes))
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            dismissButton = {
                TextButton(onClick = { vm.onEvent(ConfigNavEvent.OnShowDeleteAccountAlert(false)) }) {
                    Text(stringResource(R.string.general_no))
                }
            },
            title = { Text(stringResource(R.string.conf_my_account_delete_alert_title)) },
            text = { Text(stringResource(R.string.conf_my_account_delete_alert_paragraph)) },
        )
    }

    // The title changes while the delete sheet is showing.
    TopAppBarComp(
        title = stringResource(
            if (uiState.value.isShowDeleteBottomSheet)
                R.string.conf_top_bar_title_sheetvisible
            else
                R.string.conf_top_bar_title
        ),
        snackbarHostState = snackbarHostState,
        arrowBack = { navController.popBackStack() },
        bottomBar = {},
        content = { ConfigNavMain(uiState.value, vm::onEvent) },
    )

    // The loader is shown only while the fetch state is Loading.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}
