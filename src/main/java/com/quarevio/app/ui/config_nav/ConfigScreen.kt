/*
 * Renders a settings screen in Jetpack Compose from a view model's state flows, and sends every
 * user action back as a ConfigNavEvent through vm.onEvent. ConfigScreen owns the side effects: it
 * turns navigation events into serialized web-view routes, shows the confirmation dialogs, and
 * keeps a BottomSheetState in step with the view model's delete-sheet flag in both directions.
 * ConfigNavMain and the card composables below it only draw a scrolling column. They get the state
 * and an event callback, and they hold no state of their own. Dialogs, overlay, top bar and
 * loading indicator are emitted in that order, so the loading indicator is composed last.
 */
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
import androidx.compose.ui.zIndex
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.ui.theme.GilroyBold
import com.quarevio.app.ui.theme.GrayToggleButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Divider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.switchConfigBackground
import com.quarevio.app.ui.theme.switchConfigBorder
import com.quarevio.app.ui.theme.switchConfigCircle
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.style.TextDecoration
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyRegular
import com.quarevio.app.ui.theme.grayToggleButton
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.linkConfig
import com.quarevio.app.core.utils.TabletPhonePreview

// Builds the config screen: it collects the view model's state, runs the navigation and sheet
// effects, and draws the alert dialogs, the delete overlay, and the top bar with the nav content.
@Composable
fun ConfigScreen(
    navController: NavController,
    vm: ConfigNavViewModel,
    sheetState: BottomSheetState,
) {
    // Gives access to string resources inside the navigation effect, where stringResource cannot
    // be called because it is not a composable scope.
    val context: Context = LocalContext.current
    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // The navigation flow is collected with an explicit initial value of null, so before the first
    // emission neither web-view branch below matches and nothing navigates.
    val navigationEvent = vm.navigationEventFlow.collectAsState(initial = null)
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // This effect restarts only when the event value changes by equality. Emitting an event equal
    // to the current one does not run it again, and a null value runs it without doing anything.
    LaunchedEffect(navigationEvent.value) {
        if (navigationEvent.value is NavigationEvent.TermsWebView){
            // Packs the fixed terms address and a localized title into the payload that the
            // web-view route carries.
            val uri= NavigationData.OpenWebViewData(
                "https://app.example/TermsAndConditions?origin=app",
                context.getString(R.string.conf_terms_title)
            )
            // A new Moshi instance is built on each navigation. KotlinJsonAdapterFactory is added
            // last so that any built-in adapters are tried first, and Kotlin classes fall back to
            // reflection.
            val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> = moshi.adapter<NavigationData.OpenWebViewData>(NavigationData.OpenWebViewData::class.java)
            // The data object becomes a JSON string, and passUrl embeds that string in the
            // destination route, so the web view gets both the address and the title through
            // navigation.
            val json = jsonAdapter.toJson(uri)
            navController.navigate(
                AppRoutes.BaseWebViewScreen.passUrl(json)
            )
        }

        // Same flow as the terms branch, except that the address comes from the loaded config. It
        // is null while configInfo is null, and by default Moshi leaves null properties out of the
        // JSON.
        if (navigationEvent.value is NavigationEvent.QuarevioWebView){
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

    // Confirmation before the messaging action runs. onDismissRequest is empty, so a back press or
    // an outside tap does not close it, and only the two buttons can clear the flag.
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

    // Same confirm pattern, gating OnSettingGeolocationClick behind a yes/no choice. The flag is
    // turned off on both buttons.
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

    // First half of a two-way sync. Whenever the sheet's expanded state changes, for example from
    // a drag or from the overlay tap below, the view model is told the new value.
    LaunchedEffect(sheetState.isExpanded) {
        if (sheetState.isExpanded){
            vm.onEvent(ConfigNavEvent.OnShowDeleteBottomSheet(true))
        } else {
            vm.onEvent(ConfigNavEvent.OnShowDeleteBottomSheet(false))
        }
    }

    // Second half of the sync. When the view model's flag changes, the sheet is expanded or
    // collapsed to match. If the view model stores the flag it is sent, each side already agrees
    // after one round, and the loop stops because both effects only rerun on a changed key.
    LaunchedEffect(uiState.value.isShowDeleteBottomSheet) {
        if (uiState.value.isShowDeleteBottomSheet){
            // expand() and collapse() are suspend calls that animate the sheet, so they run inside
            // this effect's coroutine rather than in composition.
            sheetState.expand()
        } else {
            sheetState.collapse()
        }
    }

    // While the delete sheet is shown, a full-size grey scrim with z-index 50 sits above lower-z
    // siblings and catches taps. A tap collapses the sheet, and the effect keyed on isExpanded
    // then clears the view model flag.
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
        // With no sheet, a transparent box at z-index -10 is placed behind the other siblings. It
        // draws nothing and has no click handler.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .zIndex(-10f),
        )
    }

    // Delete-account confirmation. Choosing yes does not delete anything here; it closes this
    // alert and asks the view model to show the delete sheet, which the effect above then expands.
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

    // The title switches to a different string while the delete sheet is visible, using the same
    // flag that drives the scrim.
    TopAppBarComp(
        title = stringResource(
            if (uiState.value.isShowDeleteBottomSheet)
                R.string.conf_top_bar_title_sheetvisible
            else
                R.string.conf_top_bar_title
        ),
        snackbarHostState = snackbarHostState,
        onBackClick = { navController.popBackStack() },
        bottomBar = {},
        content = { ConfigNavMain(uiState.value, vm::onEvent) },
    )

    // Composed after the top bar, so the loading indicator appears on top of the screen content
    // while the fetch state is Loading.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

// Launches the bottom sheet coroutine on the given scope.
fun launchConfigSheet(
    scope: CoroutineScope,
    bottomSheetState: BottomSheetState
) {
    // The call toggles the sheet and returns at once; the returned Job is not kept, so callers
    // cannot wait for the animation or cancel it.
    scope.launch {
        if (bottomSheetState.isExpanded) {
            bottomSheetState.collapse()
        } else {
            bottomSheetState.expand()
        }
    }
}

/**
 * Builds the scrolling body of settings cards from a state snapshot. Each card turns a tap into a
 * ConfigNavEvent passed to events, so it can be previewed with a no-op callback.
 */
@Composable
fun ConfigNavMain(
    state: UiState,
    events: (ConfigNavEvent) -> Unit
) {
    val context = LocalContext.current

    // The width is held between 300dp and 500dp before fillMaxSize, so on wide screens the column
    // stops at 500dp and the centred alignment keeps the cards in the middle.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A Spacer with 5dp padding on every side takes up 10dp by 10dp, giving a 10dp gap; the
        // 7dp spacers below give 14dp gaps.
        Spacer(Modifier.padding(5.dp))

        // TARJETA: CONFIGURACIÓN DEL SISTEMA
        CardSystemConfig(
            state = state,
            events = events
        )

        Spacer(Modifier.padding(7.dp))
        // TARJETA: SOPORTE
        CardSupport(
            state = state,
            context = context,
            onCallClick = { events(ConfigNavEvent.OnCallClick) },
            onSendWhatAppMessageClick = { events(ConfigNavEvent.OnShowConfirmWhatsappAlert(true)) },
            onSendEmailClick = { events(ConfigNavEvent.OnSendEmailClick) },
            onOpenQuarevioWeb = { events(ConfigNavEvent.OnOpenQuarevioWeb) }
        )

        Spacer(Modifier.padding(7.dp))
        // TARJETA: VERSIÓN DE LA APLICACIÓN
        CardVersion()

        Spacer(Modifier.padding(7.dp))
        // MENÚ: TÉRMINOS Y CONDICIONES
        CardLink(
            cardTitle = stringResource(R.string.conf_terms_title),
            menuTitle = stringResource(R.string.conf_terms_subtitle),
            menuAction = { events(ConfigNavEvent.OnOpenTermsClick) }
        )

        Spacer(Modifier.padding(7.dp))
        // MENU: ELIMINACION DE CUENTA
        CardLink(
            cardTitle = stringResource(R.string.conf_account_title),
            menuTitle = stringResource(R.string.conf_account_subtitle),
            menuAction = { events(ConfigNavEvent.OnShowDeleteAccountAlert(true)) }
        )

        // Only bottom padding is set here, so this spacer adds 70dp of height at the end of the
        // scroll and no width.
        Spacer(Modifier.padding(bottom = 70.dp))
    }
}

/**
 * Card with the system options: one row that asks for confirmation before opening geolocation
 * settings, and two switches bound to state flags. A switch shows whatever state holds; its new
 * value is only sent as an event and is displayed once the view model updates the state.
 */
@Composable
fun CardSystemConfig(
    state: UiState,
    events: (ConfigNavEvent)->Unit
) {
    Card (
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable(onClick = {})
            .shadow(10.dp, shape = RoundedCornerShape(0.dp))
            .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.GrayToggleButton)
            )
            .background(Color.White, shape = RoundedCornerShape(0.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column (
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = stringResource(id = R.string.conf_system_title),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontFamily = GilroyBold,
                    fontWeight = FontWeight.Bold, fontSize = 20.sp,
                    textAlign = TextAlign.Start
                )
            )

            Spacer(modifier = Modifier.padding(top = 25.dp))

            ConfigSystemItem(
                stringResource(id = R.string.conf_setting_geolocation_permissions)
            ) {
                // Requests the confirmation alert rather than sending OnSettingGeolocationClick
                // directly; ConfigScreen sends that event only after the user chooses yes.
                events(ConfigNavEvent.OnShowSettingGeolocationAlert(true))
            }

            ConfigSwitchItem(
                stringResource(id = R.string.conf_geolocation),
                { events(ConfigNavEvent.OnGeolocationChange(it)) },
                state.isMessageGeolocationEnable,
            )
            ConfigSwitchItem(
                stringResource(id = R.string.conf_recommend_drives),
                { events(ConfigNavEvent.OnRecommendNearestDriveChange(it)) },
                state.isRecommendNearestDriveEnable,
            )
        }
    }
}

// Labelled switch row followed by a full-width divider
@Composable
fun ConfigSwitchItem(text: String, onSwitchChange: (Boolean) -> Unit, value: Boolean)
{
    // Switch rows are laid out as a Column so that the divider spans the full width below the row.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )

            // weight(1f) gives this box all the width the label leaves, and CenterEnd pins the
            // switch to the right edge whatever the label length.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Switch(
                    checked = value,
                    onCheckedChange = onSwitchChange,
                    modifier = Modifier,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.switchConfigCircle,
                        checkedTrackColor = MaterialTheme.colorScheme.switchConfigBackground,
                        checkedBorderColor = MaterialTheme.colorScheme.switchConfigBorder
                    ),
                    thumbContent = null,

                    )
            }
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

// Support card: a title and four contact entries, each calling the given action.
@Composable
fun CardSupport(
    state: UiState,
    context: Context,
    onCallClick: () -> Unit,
    onSendWhatAppMessageClick: () -> Unit,
    onSendEmailClick: () -> Unit,
    onOpenQuarevioWeb: () -> Unit
) {
    // The card is limited to 300–500dp wide and then fills that width, so it lines up with the
    // other cards in ConfigNavMain.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .clickable(onClick = {})
            .shadow(elevation = 10.dp, shape = RoundedCornerShape(0.dp))
            .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton)
            )
            .background(color = Color.White, shape = RoundedCornerShape(0.dp))
            .fillMaxWidth(),
    ){
        Column(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 15.dp,
                    bottom = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            Text(
                text = stringResource(R.string.conf_support_title),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontFamily = gilroyBold,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Start,
                )
            )
            Spacer(
                Modifier.padding(top = 20.dp)
            )
            // Each entry only calls its callback; the resulting events are chosen in
            // ConfigNavMain.
            ConfigSupportItem(
                text = stringResource(R.string.conf_800_quarevio_title),
                icon = R.drawable.ic_phone,
                onClick ={
                    onCallClick()
                }
            )
            ConfigSupportItem(
                text = stringResource(R.string.conf_wahtsapp_title),
                icon = R.drawable.ic_whatsapp,
                onClick ={
                    onSendWhatAppMessageClick()
                }
            )
            ConfigSupportItem(
                text = stringResource(R.string.conf_email_title),
                icon = R.drawable.ic_email,
                onClick ={
                    onSendEmailClick()
                }
            )
            ConfigSupportItem(
                text = stringResource(R.string.conf_quarevio_com_title),
                icon = R.drawable.ic_web,
                onClick ={
                    onOpenQuarevioWeb()
                }
            )
        }
    }
}

/**
 * Icon-and-label row that calls onClick when tapped anywhere in the row. The icon id is loaded
 * with ImageBitmap.imageResource, which decodes raster images, so it has to refer to a bitmap
 * drawable rather than a vector one.
 */
@SuppressLint("QueryPermissionsNeeded")
@Composable
fun ConfigSupportItem(text: String, icon: Int, onClick: () -> Unit){
    // Padding comes before clickable in the chain, so the 20dp above and below are outside the tap
    // target and the rows do not overlap as touch areas.
    Row(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ){
        Image(
            bitmap = ImageBitmap.imageResource(id = icon),
            contentDescription = text,
            modifier = Modifier
                .width(20.dp)
        )
        Spacer(
            Modifier
                .width(15.dp)
        )
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(1f),
            style = TextStyle(
                fontFamily = gilroyRegular,
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
            ),
        )
    }

}

/**
 * Centered, bold, underlined text that calls onClick when tapped. The clickable is appended to the
 * caller's modifier, so anything the caller passes in comes before the tap handling in the chain.
 */
@Composable
fun ConfigBottomItem(text: String, modifier: Modifier = Modifier, onClick: () -> Unit){
    Text(
        text = text,
        modifier = modifier.clickable { onClick() },
        style = TextStyle(
            fontFamily = gilroyBold,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline
        )
    )
}

/*----------------------------------------------------------------------
   Config contents
----------------------------------------------------------------------*/

@Composable
fun CardVersion() {
    // Card with a single row: a fixed version label on the left and a small framed "i" badge
    // pushed to the right by a weighted box. Unlike the other cards, its row has no inner padding.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp) // Limit max width
            .clickable { /*Click event, currently no function*/ }
            .shadow(elevation = 10.dp, shape = RoundedCornerShape(0.dp))
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton))
            .background(Color.White, RoundedCornerShape(0.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Version 1.0.1",
                    style = TextStyle(
                        fontSize = 16.sp, fontWeight = FontWeight.Medium,
                        fontFamily = brandonGrotesqueReg, textAlign = TextAlign.Start
                    )
                )
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // An 18dp square with 4dp rounded corners is both clipped and bordered with
                    // the same shape, so the outline follows the clip. The 12dp text box is
                    // centered inside it.
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.grayToggleButton,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .background(Color.Transparent)
                    ) {
                        Text(
                            text = "i",
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.grayToggleButton,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
    )
}

/**
 * Row with a label on the left and the app_version_short string on the right. The weighted box
 * takes the remaining width and aligns the value to its end, and a divider with 5dp margins
 * follows.
 */
@Composable
fun ConfigVersionItem(text: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
          Text(text = text,
            style = androidx.compose.ui.text.TextStyle(
              fontSize = 16.sp, fontWeight = FontWeight.Medium,
              fontFamily = brandonGrotesqueReg, textAlign = TextAlign.Start))
          Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
          ) {
            Text(
              text = stringResource(R.string.app_version_short),
              style = androidx.compose.ui.text.TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                fontFamily = brandonGrotesqueReg, textAlign = TextAlign.Start))
          }
        }
        Divider(
          modifier = Modifier
            .padding(top = 5.dp, bottom = 5.dp)
            .fillMaxWidth(),
          thickness = 1.dp,
          color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

// Titled card holding a heading and a link item.
@Composable
fun CardLink(cardTitle: String, menuTitle: String, menuAction: () -> Unit) {
    // The whole card is clickable with an empty handler; only ConfigLinkItem's row inside it
    // carries menuAction.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable {
            }
            .shadow(
                elevation = 10.dp, // Define a altura da sombra.
                shape = RoundedCornerShape(0.dp)
            )
            .border(
                border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.grayToggleButton)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(0.dp)
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 20.dp, top = 15.dp, bottom = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = cardTitle,
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth()
                ,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            Spacer(modifier = Modifier.padding(top = 20.dp))
            // The card only supplies the title and spacing; the menu text and its action go
            // straight through to the link row.
            ConfigLinkItem(menuTitle, menuAction)
        }
    }
}

// A tappable, underlined text row with a chevron icon and a divider beneath it.
@Composable
fun ConfigLinkItem(
    text: String,
    onIconClick: () -> Unit
) {
    // The clickable covers the Row only, so the divider below it does not react to taps.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .clickable { onIconClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.linkConfig,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Start
                ),
            )

            // The weighted box fills the width that the text leaves, which pushes the chevron to
            // the right edge and lets the tappable row span the full width.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = text + "icon",
                    modifier = Modifier.size(27.dp),
                    tint = Color.Unspecified
                )
            }
        }
        Divider(
            modifier = Modifier.padding(top = 5.dp, bottom = 5.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

/**
 * Full-width pill button that calls onClick, using the theme's primary and onPrimary colours.
 */
@Composable
fun LogoutButton(onClick: () -> Unit) {
    val scheme = MaterialTheme.colorScheme
    // The Surface draws a 3dp primary-coloured outline with a 23dp corner radius; the button
    // inside uses the same radius, so its fill follows the outline.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        shape = RoundedCornerShape(23.dp),
        border = BorderStroke(
            width = 3.dp,
            color = scheme.primary
        ),
        color = Color.Transparent
    ) {
        TextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(46.dp),
            shape = RoundedCornerShape(23.dp),
            colors = ButtonDefaults.textButtonColors(
                containerColor = scheme.primary,
                contentColor = scheme.onPrimary
            )
        ) {
            Text(
                text = "Cerrar Sesión",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    color = scheme.onPrimary
                )
            )
        }
    }
}

/**
 * Chevron row used for actions that open something instead of toggling a value. The whole row runs
 * onIconClick, and a divider spans the width below it.
 */
@Composable
fun ConfigSystemItem(
    text: String,
    onIconClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding comes before clickable, so the 8dp gap above the divider is not part of the tap
        // area.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 8.dp)
                .clickable(
                    onClick = { onIconClick() }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        )
        {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )
            // The weighted box takes all remaining width, so the chevron sits at the right edge
            // and SpaceAround has no free space left to distribute.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = text + "icon",
                    modifier = Modifier
                        .size(27.dp),
                    tint = Color.Unspecified
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

///PREVIEWS///

@TabletPhonePreview
@Composable
fun ConfigScreenPreview() {
    // The preview renders only ConfigNavMain, with a state built from positional arguments and a
    // no-op event handler, so no view model, navigation or sheet is involved.
    val previewUiState = UiState(false, null)
    val previewOnEvent: (ConfigNavEvent) -> Unit = {}
    ConfigNavMain(
        previewUiState,
        previewOnEvent
    )
}
