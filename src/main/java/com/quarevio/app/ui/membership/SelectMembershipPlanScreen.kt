/*
 * Shows the list of membership plans as tabs over a pager and turns the user's choice into
 * navigation. The screen reads three flows from the view model: UI state, fetch state and
 * navigation events. It reloads the plans on every ON_START, shows fetch errors in a snackbar, and
 * serializes the chosen plan to JSON with Moshi for the next route. SelectMembershipPlanContent
 * draws the tabs and the pager, TabItem draws one plan's prices and promotions, and every press
 * reaches the view model through model.onEvent as an OnMembershipPress event.
 */
package com.quarevio.app.ui.membership

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.membership.model.MembershipTypes
import com.quarevio.app.domain.membership.model.UpdateMembership
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.membership.SelectMembershipPlanViewModel.SelectMembershipPlanViewModelEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.baseRed
import com.quarevio.app.ui.theme.grayToggleButton
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch

/**
 * Entry composable of the screen; the view model comes from Hilt unless a caller passes one, and
 * every reaction below is driven by the three collected flows.
 */
@Composable
fun SelectMembershipPlanScreen(
    navController: NavController,
    model: SelectMembershipPlanViewModel = hiltViewModel()
) {
    // Recomposes the screen whenever the view model publishes a new UI state; the pager, tabs and
    // navigation payloads all read from this value.
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    // Starts as null, so the navigation effect below first runs with null and matches none of its
    // branches.
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null)

    // Remembered so the same host survives recomposition; it is handed to TopAppBarComp, which
    // displays the snackbars launched here.
    val snackbarHostState = remember { SnackbarHostState() }

    // Cada vez que el nav llegó a esta pantalla, queremos obtener los membership types.
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so the block reruns on every change, but only ON_START
    // calls load; ON_RESUME or ON_STOP do nothing, so coming back from another screen reloads the
    // plans once.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.load()
        }
    }

    // Dispara el error solo una vez.
    if (fetchState is BaseStateViewModel.FetchState.Error) {
        // The effect is keyed on the error, so its snackbar shows once; the state is cleared when
        // the snackbar closes.
        LaunchedEffect(fetchState) {
            // The snackbar text is whatever the error key's toString yields; showSnackbar suspends
            // until the snackbar is dismissed or times out.
            snackbarHostState.showSnackbar(fetchState.key.toString())
            // Runs only after the snackbar closes; if the Error branch leaves composition first,
            // the effect is cancelled and this reset is never reached.
            model.resetFetchState()
        }
    }

    // Gestiona los eventos que provienen del modelo y pasa como navegar de uno a otro screen
    LaunchedEffect(navigationEvent) {
        // Exit pushes the birthday route with no popUpTo, so this screen stays on the back stack
        // below it.
        if (navigationEvent is SelectMembershipPlanViewModel.NavigationEvent.Exit) {
            navController.navigate(AppRoutes.SelectBirthdayScreen.route)
        }

        // La informacion de la membresia elegida se envia al screen de membership detail
        if (navigationEvent is SelectMembershipPlanViewModel.NavigationEvent.OpenMembershipDetail) {
            // An explicit cast is needed because navigationEvent is a delegated property, which
            // Kotlin cannot smart-cast after the is check.
            val openDetail = navigationEvent as SelectMembershipPlanViewModel.NavigationEvent.OpenMembershipDetail
            // Packs the chosen plan plus the current upgrade flag and benefits list into one
            // object that travels as a single JSON route argument; periodPrice has its slashes
            // turned into dashes, so "99/month" is sent as "99-month".
            val membershipDetail = NavigationData.MembershipDetail(
                id = openDetail.membership.membershipId,
                price = openDetail.membership.price.toString(),
                textPeriod = openDetail.membership.periodPrice.replace("/", "-"),
                type = openDetail.membership.name,
                neededAddress = openDetail.membership.needAddress,
                formAddressMessage = openDetail.membership.formAddressMessage,
                isUpgradeFlow = uiState.isUpgradeFlow,
                benefitsList = uiState.benefitsList
            )
            // A new Moshi instance is built on every event; KotlinJsonAdapterFactory uses
            // reflection, and addLast leaves Moshi's built-in adapters tried first.
            val jsonParams = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.MembershipDetail::class.java)
                .toJson(membershipDetail)

            // The JSON string becomes part of the detail route through passMembershipDetail.
            navController.navigate(AppRoutes.MembershipDetailScreen.passMembershipDetail(jsonParams))
        }

        // Si la seleccion de la membresia requiere una confirmacion se envian los datos al screen de confirmacion
        if (navigationEvent is SelectMembershipPlanViewModel.NavigationEvent.OpenUpdateMembershipConfirmation) {
            // Same smart-cast limitation as above, so the event is cast explicitly to read its two
            // payloads.
            val confirmation = navigationEvent as SelectMembershipPlanViewModel.NavigationEvent.OpenUpdateMembershipConfirmation
            // Copies the nine fields of the event's updateMembershipInfo into a fresh
            // UpdateMembership, which is the type the adapter below serializes.
            val membership = UpdateMembership(
                code = confirmation.updateMembershipInfo.code,
                title = confirmation.updateMembershipInfo.title,
                success = confirmation.updateMembershipInfo.success,
                amountRefund = confirmation.updateMembershipInfo.amountRefund,
                amountCharge = confirmation.updateMembershipInfo.amountCharge,
                imageUrl = confirmation.updateMembershipInfo.imageUrl,
                message = confirmation.updateMembershipInfo.message,
                messageClient = confirmation.updateMembershipInfo.messageClient,
                monthRefund = confirmation.updateMembershipInfo.monthRefund,
            )

            val jsonUpdateParam = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(UpdateMembership::class.java)
                .toJson(membership)

            val membershipData = NavigationData.MembershipDetail(
                id = confirmation.membership.membershipId,
                benefistUrl = (uiState.clientMembership?.benefitUrl?.replace("/", "@123")),
                price = confirmation.membership.price.toString(),
                textPeriod = confirmation.membership.periodPrice.replace("/", "-"),
                type = confirmation.membership.name,
                neededAddress = confirmation.membership.needAddress,
                formAddressMessage = confirmation.membership.formAddressMessage,
                isUpgradeFlow = uiState.isUpgradeFlow,
                benefitsList = uiState.benefitsList
            )
            val jsonData = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.MembershipDetail::class.java)
                .toJson(membershipData)

            // The confirmation route receives both JSON strings, the update result first and the
            // plan detail second.
            navController.navigate(AppRoutes.UpdateMembershipConfirmationScreen.passMembershipInfoAndDetail(
                value1 = jsonUpdateParam,
                value2 = jsonData)
            )
        }
    }

    // Back pops this screen, and every event raised by the content is forwarded unchanged to
    // model.onEvent.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.available_plans_title),
        onBackClick = { navController.popBackStack() },
        content = {
            SelectMembershipPlanContent(
                state = uiState
            ) { event ->
                model.onEvent(event)
            }
        }
    )

    // Emitted after the app bar, so the loader is drawn over it while the fetch state is Loading
    // and disappears as soon as the state changes.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }

}



/**
 * The pager, its state and pagerTabIndicatorOffset come from Accompanist's experimental pager API,
 * hence the opt-in.
 */
@OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
@Composable
private fun SelectMembershipPlanContent(
    state: SelectMembershipPlanViewModel.UiState?,
    events: (SelectMembershipPlanViewModelEvent) -> Unit
) {
    // currentPage of this state is the single source for the selected tab, the tab colours, the
    // plan shown in the pager and the plan sent by the Continue button.
    val pagerState = rememberPagerState()
    // Scope for the page animation launched from tab clicks, which must run in a coroutine.
    val scope = rememberCoroutineScope()

    Box(Modifier.fillMaxSize()) {
        Column(modifier = Modifier
            .fillMaxSize()
            .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier
                .padding(top = 15.dp))

            Box(
                modifier = Modifier
                    .padding(
                            horizontal = 15.dp
                        )
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {

                Image(
                  painter = painterResource(id = R.drawable.micaffenio_membership_banner),
                  contentDescription = "banner membership",
                  modifier = Modifier
                          .width(365.dp)
                          .height(86.dp)

                )
            }
            Spacer(modifier = Modifier
                    .padding(top = 25.dp))

            // The tabs and pager are composed only when membershipTypes is non-null; with a null
            // state or list only the banner shows, as in the preview.
            state?.membershipTypes?.also {
                // Both the row and each tab are clipped to rounded top corners so the filled
                // selected tab matches the outline.
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier
                            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                    backgroundColor = Color.White,
                    indicator = { tabPositions: List<TabPosition> ->
                        TabRowDefaults.Indicator(
                            Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                            color = buttonRed
                        )
                    },
                    tabs = {
                        it.forEachIndexed { index, membership ->
                            Tab(
                                modifier = Modifier
                                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                                        .background(
                                            if (pagerState.currentPage == index) {
                                                // The selected tab is filled with buttonRed and
                                                // shows white text.
                                                buttonRed
                                            } else {
                                                // Unselected tabs stay transparent inside the red
                                                // border, and their text is buttonRed at medium
                                                // alpha.
                                                Color.Transparent
                                            },
                                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                        )
                                        .border(
                                            BorderStroke(1.dp, buttonRed),
                                            RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                        ),
                                text = {
                                    Text(text = membership.name)
                                },
                                selectedContentColor = Color.White,
                                unselectedContentColor = buttonRed.copy(alpha = ContentAlpha.medium),
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    scope.launch {
                                        // Tapping a tab is the only way to change page, because
                                        // swiping is turned off on the pager below.
                                        pagerState.animateScrollToPage(index)
                                    }
                                })
                        }
                    })

                // One page per membership type; with userScrollEnabled false the pages change only
                // through animateScrollToPage.
                HorizontalPager(
                    state = pagerState,
                    count = it.size,
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = false
                ) { page ->
                    val item = state.membershipTypes.getOrNull(pagerState.currentPage)
                    // The plan is looked up by pagerState.currentPage rather than the page
                    // argument, and getOrNull yields null for an index outside the list, which
                    // TabItem treats as no plan.
                    TabItem(state, item) { membershipType ->
                        events(SelectMembershipPlanViewModelEvent.OnMembershipPress(membershipType))
                    }

                    // Fills the page and aligns the button to the bottom centre, so the button
                    // sits on top of the lower edge of the plan card.
                    Box(modifier = Modifier.fillMaxSize()
                        .padding(start = 35.dp, end = 35.dp, bottom = 15.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Button(
                            modifier = Modifier
                                    .height(45.dp)
                                    .fillMaxWidth(),
                            onClick = {
                                events(SelectMembershipPlanViewModelEvent.OnMembershipPress(state.membershipTypes[pagerState.currentPage]))
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.redApp
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.membership_continue)
                            )
                        }
                    }
                }
            }

        }
    }
}

/**
 * Draws one plan: an optional price header, then a bordered, scrollable card listing the plan's
 * promotions.
 */
@Composable
fun TabItem(
    state: SelectMembershipPlanViewModel.UiState?,
    membership: MembershipTypes?,
    onMembershipTypePress: (MembershipTypes) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When showPrices is false the whole price header is replaced by a 20 dp spacer.
        if (!state?.showPrices!!) {
            Spacer(modifier = Modifier
                .padding(top = 20.dp))

        } else {
            // The period price is shown large and centred only when it is not blank; a null plan
            // makes isNullOrBlank true, so a 10 dp spacer is used instead.
            if (!membership?.periodPrice.isNullOrBlank()) {
                Text(
                    modifier = Modifier
                            .padding(top = 20.dp, end = 12.dp, bottom = 10.dp),
                    text = membership?.periodPrice ?: "",
                    color = MaterialTheme.colorScheme.baseRed,
                    style = TextStyle(
                        fontFamily = gilroyExtraBold,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )

            } else {
                Spacer(modifier = Modifier
                    .padding(top = 10.dp))
            }

            // Same rule for the monthly price: text when it is not blank, otherwise a 10 dp
            // spacer.
            if (!membership?.monthlyPrice.isNullOrBlank()) {
                Text(
                    modifier = Modifier
                            .padding(bottom = 10.dp),
                    text = membership?.monthlyPrice ?: "",
                    color = Color.Black,
                    style = TextStyle(
                        fontFamily = brandomMedium,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )

            } else {
                Spacer(modifier = Modifier
                    .padding(top = 10.dp))
            }
        }

        // weight(1f) gives the card all height left under the price header, and verticalScroll
        // lets long promotion lists scroll inside it; the border and shape round only the top
        // corners.
        Card(
            modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp, 10.dp, 10.dp, 0.dp))
                    .padding(start = 16.dp, end = 16.dp)
                    .border(
                        BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton),
                        RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
                    ),
            // elevation - Card's elevation
            // shape - Defines the card's shape

            colors = CardDefaults.cardColors(
                containerColor = Color.White,
                contentColor = Color.Transparent
            ),
            elevation = CardDefaults.cardElevation(4.dp),
            shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {

                Column(modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxSize()
                ) {
                    // Fixed "benefits" heading shown above the promotions, even when there are
                    // none.
                    Text(
                        modifier = Modifier.padding(start = 12.dp),
                        text = stringResource(id = R.string.benefits),
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 26.sp,
                        fontFamily = gilroyExtraBold
                    )

                    Column {
                        // One row per promotion, with the description on the left and the quantity
                        // right-aligned on the right, each taking half the width through
                        // weight(1f); a null plan or null promotions leaves the column empty.
                        membership?.promotions?.forEach { promotion ->
                            Row(
                                modifier = Modifier.padding(top = 12.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(start = 12.dp),
                                    text = promotion.description,
                                    fontWeight = FontWeight.Medium,
                                    fontSize = 16.sp,
                                    fontFamily = brandomMedium
                                )

                                Text(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(end = 12.dp),
                                    text = promotion.quantity,
                                    fontWeight = FontWeight.Black,
                                    fontSize = 15.sp,
                                    fontFamily = brandonGrotesqueBold,
                                    style = TextStyle(
                                        textAlign = TextAlign.End
                                    )
                                )
                            }

                            // A dashed divider follows every row, including the last one.
                            DashedDivider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 8.dp, end = 8.dp),
                                thickness = 1.dp,
                                color = colorResource(id = R.color.dash_divider)
                            )
                        }
                    }

                    // The 65 dp gap is more than the 45 dp Continue button plus its 15 dp bottom
                    // padding (60 dp), so the last promotion can scroll clear of the button drawn
                    // over the card.
                    Spacer(modifier = Modifier
                        .padding(bottom = 65.dp))

                }
            }
        }
    }
}

@TabletPhonePreview
@Composable
fun ProfileScreenComposePreview() {
    // Previews the content with a null state, which renders only the banner, and an event handler
    // that ignores every event.
    SelectMembershipPlanContent(
        state = null
        )
    { }
}

@Composable
fun TabItemPreview() {
}
