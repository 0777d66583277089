/*
 * Shows the member's delivery address as label and value rows inside a card, with a tappable
 * support row below it, and wires the dialog, scrim, bottom sheet and web-view navigation around
 * that content. MembershipDataDetailsScreen is the stateful entry point. It collects the view
 * model's UI state, fetch state and navigation events, reloads on ON_START, keeps the sheet state
 * and the isShowDeleteBottomSheet flag in step, and turns navigation events into web-view routes.
 * MembershipDataDetailsMain draws only from the UiState it receives and reports taps through its
 * events callback, so the preview can run it with a default UiState and a no-op lambda.
 */
package com.quarevio.app.ui.membership.quarevio_plus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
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
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.grayBackground
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch

/**
 * The scrim, top bar content and loading overlay are emitted as siblings into the same parent.
 * Their order and zIndex decide stacking: the scrim covers the content while the sheet flag is
 * set, and LoadingComp, emitted last, draws over everything while fetching.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembershipDataDetailsScreen(
    navController: NavController,
    vm: MembershipDataViewModel,
    sheetState: SheetState
) {
    val uiState by vm.uiStateFlow.collectAsState()
    // Read as a plain value rather than a delegate; it is only checked once below, to decide
    // whether the loading overlay is shown.
    val state = vm.fetchStateFlow.collectAsState().value
    // The initial value is null, so neither navigation branch runs before the first emission.
    val navigationEvent by vm.navigationEventFlow.collectAsState(null)
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    val event =rememberLifecycleEvent()
    // Keyed on the reported lifecycle event, so vm.load() runs again on every ON_START and not
    // just on the first composition.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_START) {
            vm.load()
        }
    }
    val scope = rememberCoroutineScope()

    // This effect and the next keep two sources in step. For example, if the user swipes the sheet
    // away, isVisible becomes false and the flag is set to false. The next effect then calls
    // hide() on a sheet that is already hidden.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            vm.onEvent(MembershipDataViewModel.MembershipDataViewModelEvent.OnShowDeleteBottomSheet(true))
        } else {
            vm.onEvent(MembershipDataViewModel.MembershipDataViewModelEvent.OnShowDeleteBottomSheet(false))
        }
    }
    // Runs in the other direction: when the flag changes, for instance from the support row tap,
    // the sheet is expanded or hidden to match.
    LaunchedEffect(uiState.isShowDeleteBottomSheet) {
        if (uiState.isShowDeleteBottomSheet) {
            sheetState.expand()
        } else {
            sheetState.hide()
        }
    }
    // Scrim behind the bottom sheet; tapping it closes the sheet
    if (uiState.isShowDeleteBottomSheet) {
        // The scrim hides the sheet directly instead of sending an event; the isVisible effect
        // above then clears the flag.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    scope.launch {
                        sheetState.hide()
                    }
                }
                .background(MaterialTheme.colorScheme.grayBackground)
                .zIndex(50f)
        )
    } else {
        // With no sheet open, a transparent box at zIndex -10 stays behind the content and does
        // not catch its taps.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .zIndex(-10f)
        )
    }
    // Keyed on the event value, so an event equal to the previous one does not restart this effect
    // and does not navigate twice.
    LaunchedEffect(navigationEvent) {
        if (navigationEvent is MembershipDataViewModel.NavigationEvent.TermsWebView) {
            // The terms page uses a fixed address, with a localized title.
            val nav = NavigationData.OpenWebViewData(
                "https://portal.example/TermsAndConditions?origin=app",
                context.getString(R.string.conf_terms_title)
            )
            // The destination data is turned into JSON with Moshi so it can travel inside the
            // route string built by passUrl.
            val nav2Json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(NavigationData.OpenWebViewData::class.java)
                .toJson(nav)
            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(nav2Json))
        }
        if (navigationEvent is MembershipDataViewModel.NavigationEvent.QuarevioWebView) {
            // The website comes from configInfo and may be null when that info has not loaded; it
            // is passed on unchanged.
            val nav = NavigationData.OpenWebViewData(
                uiState.configInfo?.website,
                context.getString(R.string.conf_quarevio_web_title)
            )
            val nav2Json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(NavigationData.OpenWebViewData::class.java)
                .toJson(nav)
            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(nav2Json))
        }
    }

    if (uiState.isShowConfirmWhatsappAlert) {


        // onDismissRequest does nothing, so a back press or an outside tap leaves the dialog open;
        // only the two buttons close it. Confirm first clears the alert flag and then sends the
        // send-message event.
        AlertDialog(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).fillMaxWidth(), onDismissRequest = { }, confirmButton = {
            TextButton(onClick = {
                vm.onEvent(MembershipDataViewModel.MembershipDataViewModelEvent.OnShowConfirmWhatsappAlert(false))
                vm.onEvent(MembershipDataViewModel.MembershipDataViewModelEvent.OnSendWhatAppMessageClick)
            }) {
                Text(text = stringResource( R.string.picklocation_store_alert_accept))
            }
        }, dismissButton = {
            TextButton(onClick = {
                vm.onEvent(MembershipDataViewModel.MembershipDataViewModelEvent.OnShowConfirmWhatsappAlert(false))
            }) {
                Text(text = stringResource( R.string.picklocation_store_alert_cancel))
            }

        }, title = {
            Text(text = stringResource(R.string.picklocation_store_alert_title))
        }, text = {
            Text(text = stringResource(R.string.picklocation_store_alert_message), modifier = Modifier.fillMaxWidth())
        })


    }

    // The bar title is the address's own title, falling back to a generic delivery-address string
    // when there is no address.
    TopAppBarComp(snackbarHostState, uiState.address?.addressTitle ?: stringResource(R.string.address_delivery), onBackClick = {
        navController.popBackStack()
    }) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment =Alignment.TopStart
        ) {

            // Passing vm::onEvent keeps the content free of any view model reference.
            MembershipDataDetailsMain(
                state = uiState,
                navController = navController,
                events = vm::onEvent
            )


        }
    }

    // The loading overlay is emitted after the content, so it draws on top while the fetch state
    // is Loading.
    if (state is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }

}

/**
 * Stateless content: it reads everything from state and reports taps through events.
 */
@Composable
fun MembershipDataDetailsMain(
    state: MembershipDataViewModel.UiState,
    navController: NavController,
    events: (MembershipDataViewModel.MembershipDataViewModelEvent) -> Unit,
) {
    // Width is held between 300 and 500 dp so the layout does not stretch on tablets, and the
    // whole column scrolls.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(15.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Card(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
                .shadow(5.dp, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp)),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(5.dp)

        ) {

            Text(
                text = stringResource( R.string.memaddress_detail_user_information_membership),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(start = 18.dp, top = 10.dp, end = 18.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyBold)
            )
            Text(
                text = stringResource( R.string.memaddress_detail_subtitle),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(start = 18.dp, top = 15.dp, end = 18.dp, bottom = 25.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium)
            )
            // Each row falls back to an empty string when the address or that field is null, so a
            // missing address still shows all eight labels.
            ConfigVersionItem(stringResource( R.string.memaddress_addressname),state.address?.mainStreet?:"")
            ConfigVersionItem(stringResource( R.string.between_streets),state.address?.betweenStreets?:"")
            ConfigVersionItem(stringResource( R.string.memaddress_number),state.address?.number?:"")
            ConfigVersionItem(stringResource( R.string.memaddress_suburd),state.address?.suburd?:"")
            ConfigVersionItem(stringResource( R.string.memaddress_zipcode),state.address?.zipCode?:"")
            ConfigVersionItem(stringResource( R.string.memaddress_country),state.address?.country?:"")
            ConfigVersionItem(stringResource( R.string.memaddress_state),state.address?.state?:"")
            ConfigVersionItem(stringResource( R.string.memaddress_city),state.address?.city?:"")
            Spacer(Modifier.padding(bottom = 30.dp))

        }

        Text(
            text = stringResource(R.string.memaddress_any_problem),
            modifier = Modifier
                .padding(start = 15.dp, top = 30.dp, bottom = 30.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            )
        )
        Card(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
                .height(67.dp)
                .shadow(5.dp, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp)),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(5.dp)

        ) {


            // The whole row is the tap target. It sends OnShowDeleteBottomSheet(true), which the
            // screen-level effect turns into sheetState.expand().
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        events(
                            MembershipDataViewModel.MembershipDataViewModelEvent.OnShowDeleteBottomSheet(
                                true
                            )
                        )
                    }
                    .padding(start = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(painter = painterResource(R.drawable.ic_phone), contentDescription = stringResource( R.string.memplus_desc_user_icon), modifier = Modifier.size(30.dp))

                Text(
                    text = stringResource( R.string.memaddress_technical_support),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                        textAlign = TextAlign.Start
                    )
                )
                // weight(1f) gives this box the leftover width, which pushes the chevron to the
                // card's right edge.
                Box(modifier = Modifier.padding(end = 10.dp).weight(1f),contentAlignment = Alignment.CenterEnd ) {
                    Icon(Icons.Default.ChevronRight, contentDescription = stringResource( R.string.memplus_desc_arrow_right), tint= Color.Unspecified,modifier = Modifier.size(24.dp))
                }
            }


        }
    }
}

/**
 * Draws one label and value pair followed by a divider.
 */
@Composable
fun ConfigVersionItem(title: String,info:String) {

    Column(
        modifier = Modifier
            .padding(start = 18.dp, top = 4.dp, end = 18.dp, bottom = 4.dp)
            .fillMaxWidth()
    ,horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row (modifier =Modifier,verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceEvenly){
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )
            // The value takes the remaining width and is aligned to the end, so labels of
            // different lengths still leave their values flush right.
            Box(modifier = Modifier.padding(end = 5.dp).weight(1f),contentAlignment = Alignment.CenterEnd ) {
                Text(
                    text = info,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
        // The divider color comes from the theme's dividerConfig entry.
        Divider(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

/**
 * Renders the content with a default UiState, so any address-based field shows its empty fallback;
 * the no-op events lambda ignores taps.
 */
@TabletPhonePreview
@Composable
fun MembershipDataDetailsScreenPreview() {
    val uiState = MembershipDataViewModel.UiState()
    val  navController=rememberNavController()
    MembershipDataDetailsMain(uiState, navController, {})
}
