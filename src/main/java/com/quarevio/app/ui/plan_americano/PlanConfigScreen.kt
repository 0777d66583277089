/*
 * Jetpack Compose screen for viewing and changing a plan's recharge amount and recharge frequency.
 * PlanConfigScreen collects the view model's UI state, fetch state and navigation events, and
 * calls load on every ON_START. It turns navigation events into JSON payloads with Moshi and
 * navigates to the renewal or payment-result route. PlanConfigScreenCompose and PlanDetails draw
 * the current selections, falling back to the recommended option, and send Action values back
 * through vm::onEvent. Tapping an item sets a flag in the state that shows a selection dialog, and
 * a loading overlay is drawn while the fetch state is Loading.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getButtonGreen
import com.quarevio.app.ui.theme.getGrayToggleButton
import com.quarevio.app.ui.theme.getRedApp
import com.quarevio.app.ui.theme.getBrandomMedium
import com.quarevio.app.ui.theme.getBrandonGrotesqueReg
import com.quarevio.app.ui.theme.getGilroyBold
import com.quarevio.app.ui.theme.getGilroyExtraBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Root composable. It wires the view model's flows into the UI, reacts to navigation events, and
 * conditionally adds the two selection dialogs and the loading overlay after the main content.
 */
@Composable
fun PlanConfigScreen(
    navController: NavController,
    vm: PlanConfigViewModel = hiltViewModel(),
) {
    val uiState by vm.uiStateFlow.collectAsState()
    val fetchState by vm.fetchStateFlow.collectAsState()
    // The initial value of null means the navigation effect below does nothing until the flow
    // emits its first event.
    val navigation by vm.navigationEventFlow.collectAsState(initial = null)
    val state = remember { SnackbarHostState() }

    val lifecycleEvent = rememberLifecycleEvent()

    // The effect restarts whenever a new lifecycle event is observed, so the data is reloaded each
    // time the screen starts again, for example when the user comes back from the renewal or
    // payment screens.
    LaunchedEffect(key1 = lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            vm.load()
        }
    }


    // Keyed on the collected event, so the block reruns only when the new value is not equal to
    // the previous one. Each branch builds a payload from the current uiState, serializes it and
    // puts the JSON into the route.
    LaunchedEffect(navigation) {
        if (navigation is PlanConfigViewModel.NavigationEvent.OpenPlanSuspention) {
            // This is null when the state holds no renewal data. Otherwise prevScreen is set so
            // the renewal screen receives "plan_config" as its origin.
            val data = uiState.planRenewalData?.copy(
                prevScreen = "plan_config"
            )
            // KotlinJsonAdapterFactory is added last, so Moshi falls back to reflection for Kotlin
            // classes that have no other adapter registered.
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val adapterProduct =
                moshi.adapter(NavigationData.PlanRenewalData::class.java)
            val dataClose = adapterProduct.toJson(data)

            navController.navigate(AppRoutes.PlanRenewalScreen.passRenewData(dataClose))

        }
        if (navigation is PlanConfigViewModel.NavigationEvent.OpenPaymentResultScreen) {
            // Fields come from suscriptionPlan, with empty strings when it is null. isSuccess is
            // true only when success is exactly true, so a missing plan or a null success is sent
            // as a failure. Every "/" in the image URL becomes "-" before the JSON goes into the
            // route; for example "img/plan.png" is sent as "img-plan.png".
            val requestData = NavigationData.PaymentStatusData(
                title = uiState.suscriptionPlan?.title.orEmpty(),
                subtitle = uiState.suscriptionPlan?.message.orEmpty(),
                imgUrl = uiState.suscriptionPlan?.imageUrl?.replace("/", "-") ?: "",
                null,
                false,
                isSuccess = uiState.suscriptionPlan?.success == true,
                null,
                prevScreen = "plan_config",
                codigoMoneda = ""
            )
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val dataAdapter = moshi.adapter(NavigationData.PaymentStatusData::class.java)
            val dataClose = dataAdapter.toJson(requestData)

            navController.navigate(AppRoutes.PaymentResultScreen.passResultData(dataClose))
        }
    }


    // The bar's back action pops the back stack. The main content receives the state and the event
    // handler, so it never touches the view model directly.
    TopAppBarComp(
        snackbarHostState = state,
        onBackClick = { navController.popBackStack() },
        titleImg = R.drawable.plan_quarevio_header,
        content = {
            PlanConfigScreenCompose(
                state = uiState,
                events = vm::onEvent
            )
        })


    // The remembered value is created inside the if block and is dropped when the dialog leaves
    // composition. Reopening the dialog therefore starts again from uiState.rechargeId, not from
    // an unconfirmed earlier pick.
    if (uiState.showModelRecharge) {
        // Selection inside the dialog is kept locally until it is confirmed
        var currentValue by remember { mutableStateOf(uiState.rechargeId) }
        SelectOptionDialog(
            title = stringResource(id = R.string.qty_recharge),
            selected = currentValue,
            items = uiState.rechargeOptions?.rechargeAmounts ?: emptyList(),
            onSelect = {
                vm.onEvent(PlanConfigViewModel.Action.OnRechargeIdSelected(it))
            },
            onDismiss = {
                vm.onEvent(PlanConfigViewModel.Action.ShowModalRecharge(false))
            },
        ) {
            // When nothing has been chosen, the recommended amount is marked as selected.
            // Otherwise ids are compared as strings; for example amountRechargeId 5 matches
            // currentValue "5". Clicking a row only changes the local value.
            ItemOption(
                text = it.name + if (it.recommended) " ${stringResource(id = R.string.recomended)}" else "",
                selected = if (currentValue == null) it.recommended else it.amountRechargeId.toString() == currentValue,
                onClick = {
                    currentValue = it.amountRechargeId.toString()
                }
            )
        }
    }

    if (uiState.showModelFrequency) {
        // Same pattern as the recharge dialog, but for frequencies. The local choice starts from
        // uiState.frequencyId and is reset each time the dialog opens.
        var currentValue by remember { mutableStateOf(uiState.frequencyId) }
        SelectOptionDialog(
            title = stringResource(id = R.string.frecuency_recharge),
            selected = currentValue,
            items = uiState.rechargeOptions?.rechargeFrequencies ?: emptyList(),
            onSelect = {
                vm.onEvent(PlanConfigViewModel.Action.OnFrequencyIdSelected(it))
            },
            onDismiss = {
                vm.onEvent(PlanConfigViewModel.Action.ShowModalFrequency(false))
            },
        ) {
            // The label gets the "recommended" suffix for recommended rows. The row is selected
            // when its frequencyRechargeId, as a string, equals the local choice, or when it is
            // recommended and no choice exists yet.
            ItemOption(
                text = it.name + if (it.recommended) " ${stringResource(id = R.string.recomended)}" else "",
                selected = if (currentValue == null) it.recommended else it.frequencyRechargeId.toString() == currentValue,
                onClick = {
                    currentValue = it.frequencyRechargeId.toString()
                }
            )
        }
    }

    // Emitted last, so the loader is drawn above the content and any open dialog while a fetch is
    // running.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Stateless body of the screen. It draws a title and a card with the plan details, plus a
 * bottom-end save button placed in a full-size Box with 70 dp bottom padding.
 */
@Composable
fun PlanConfigScreenCompose(
    state: PlanConfigViewModel.UiState,
    events: (PlanConfigViewModel.Action) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = stringResource(R.string.plan_details),
            modifier = Modifier
                .padding(start = 8.dp, top = 15.dp, bottom = 20.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.getBlackApp(),
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = getGilroyExtraBold(),
                textAlign = TextAlign.Start,
            )
        )
        // The bordered card hosts PlanDetails. The border uses the same 10 dp rounded shape as the
        // card, so the outline follows its corners.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .widthIn(300.dp, 500.dp)
                .border(
                    BorderStroke(1.dp, MaterialTheme.colorScheme.getGrayToggleButton()),
                    RoundedCornerShape(10.dp),
                ),
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp
            )
        ) {
            PlanDetails(state = state, event = events)
        }

    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 70.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        // Pressing the button only sends OnSaveConfigurationPress. Saving and any later navigation
        // are decided by the view model.
        Button(
            onClick = {
                events(PlanConfigViewModel.Action.OnSaveConfigurationPress)
            },
            modifier = Modifier
                .height(40.dp)
                .widthIn(300.dp, 500.dp)
                .buttonLogin(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.getRedApp()
            )
        ) {
            Text(text = stringResource(R.string.save_configuration))
        }
    }

}

/**
 * Each section appears only when its list contains a recommended option. A non-empty list with no
 * recommended entry, a null state or null options hide that section entirely.
 */
@Composable
fun PlanDetails(
    state: PlanConfigViewModel.UiState?,
    event: (PlanConfigViewModel.Action) -> Unit
) {
    Column(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .verticalScroll(rememberScrollState())
            .padding(top = 8.dp, bottom = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        state?.rechargeOptions?.rechargeAmounts?.firstOrNull { it.recommended }?.let {

            Text(
                text = stringResource(R.string.qty_recharge),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = getGilroyBold(),
                    textAlign = TextAlign.Start,
                )
            )

            // The stored id is looked up in the list. If it is null or matches no entry, the
            // recommended amount is shown; for example rechargeId "7" with no amount 7 shows the
            // recommended one.
            val currentValue = if (state.rechargeId != null) {
                state.rechargeOptions.rechargeAmounts.find { it.amountRechargeId.toString() == state.rechargeId } ?: it
            } else it

            AvailableRefillPlanItem(
                currentValue.name,
                currentValue.recommended,
                currentValue.description,
                onClick = {
                    event(PlanConfigViewModel.Action.ShowModalRecharge(true))
                }
            )
        }

        // The frequency section mirrors the amount section, but passes no description, so
        // frequency items show only the name and the optional suffix.
        state?.rechargeOptions?.rechargeFrequencies?.firstOrNull {it.recommended}?.let {

            Text(
                text = stringResource(R.string.frecuency_recharge),
                modifier = Modifier
                    .padding(start = 16.dp, top = 8.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = getGilroyBold(),
                    textAlign = TextAlign.Start,
                )
            )

            // The same fallback applies here: a null or unknown frequencyId shows the recommended
            // frequency.
            val currentValue = if (state.frequencyId != null) {
                state.rechargeOptions.rechargeFrequencies.find { it.frequencyRechargeId.toString() == state.frequencyId } ?: it
            } else it

            AvailableRefillPlanItem(
                currentValue.name,
                currentValue.recommended,
                onClick = {
                    event(PlanConfigViewModel.Action.ShowModalFrequency(true))
                }
            )
        }
    }
}

/**
 * Clickable card row showing a coin icon, the option name, an optional "recommended" suffix, an
 * optional description line and a trailing arrow. The whole card forwards taps to onClick.
 */
@Composable
private fun AvailableRefillPlanItem(
    name: String,
    recommended: Boolean,
    description: String? = null,
    onClick: () -> Unit,
) {
    // Padding is applied after clickable, so taps on the 8 dp inner margin still count. The
    // content is clipped to the 2 dp corners before the white background is drawn.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Color.White)
            .bounceClick()
            .clickable { onClick() }
            .padding(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        border = BorderStroke(
            width = 1.dp,
            color = getButtonGreen()
        )
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.moneda_recarga),
                    contentDescription = "icon credit card",
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified
                )
                Column(
                    modifier = Modifier.padding(start = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = name,
                            fontSize = 16.sp,
                            fontFamily = getBrandomMedium(),

                            )
                        if (recommended) {
                            Text(
                                text = " ${stringResource(id = R.string.recomended)}",
                                fontSize = 16.sp,
                                fontFamily = getBrandomMedium(),

                                )
                        }

                    }

                    // Skipped when the description is null or empty, so an option without one
                    // keeps a single text line.
                    if(!description.isNullOrEmpty()) {
                        Text(
                            text = description,
                            fontSize = 14.sp,
                            fontFamily = getBrandonGrotesqueReg(),
                        )
                    }
                }
                // The weighted spacer takes the leftover width in the row, which pushes the arrow
                // icon to the far end.
                Spacer(Modifier.weight(1f))

                Icon(
                    painter = painterResource(id = R.drawable.baseline_arrow_black),
                    contentDescription = "icon arrow",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 8.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Preview built from a default UiState with no recharge options, so PlanDetails draws nothing
 * inside the card. Only the title, the empty card and the save button appear.
 */
@Preview
@Composable
fun PlanConfigScreenComposePreview() {
    val state = PlanConfigViewModel.UiState()

    PlanConfigScreenCompose(state = state, events = {})
}
