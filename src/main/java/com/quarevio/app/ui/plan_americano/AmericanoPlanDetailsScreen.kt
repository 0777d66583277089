/*
 * Reloads the plan each time the screen starts and draws it from uiStateFlow. It shows a loading
 * overlay from fetchStateFlow and turns each value of navigationEventFlow into a route. That flow
 * starts as null, so the effect runs once before any event arrives. Route arguments are JSON built
 * with Moshi from the uiState current when the effect runs. Both this effect and
 * AmericanoPlanDetailsContent take ids, names and flags from rechargePlanInfo when the plan type
 * is RECARGA, and from suscriptionInfo for every other type.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Details of one acquired plan (Americano, Agua or Recargas): what it holds, the card it is charged
 * to, and the ways to renewal on / off, the recharge configuration, the recharge history, a new
 * card and the how-to guides.
 */
@Composable
fun AmericanoPlanDetailsScreen(
    navController: NavController,
    model: AmericanoPlanDetailsViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null)
    val lifecycle = rememberLifecycleEvent()
    val context = LocalContext.current
    // KotlinJsonAdapterFactory is added last, so the NavigationData classes are serialized by
    // reflection unless an earlier adapter claims them.
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    LaunchedEffect(lifecycle) {
        // The effect restarts whenever the reported lifecycle event changes, but only ON_START
        // calls load. The plan is therefore fetched again each time the screen starts.
        if (lifecycle == Lifecycle.Event.ON_START) model.load()
    }

    // The effect restarts on every change of navigationEvent; the initial null reaches the empty
    // null branch. uiState is read at the moment the effect starts.
    LaunchedEffect(navigationEvent) {
        val info = uiState.suscriptionInfo
        val recharge = uiState.rechargePlanInfo
        val isRecharge = uiState.planType == PlanTypeEnum.RECARGA
        // If the matching info is null, isSubscribed becomes false and planId and planType become
        // null. For example, a RECARGA with isRecurringCharge = true gives isSubscribed = true and
        // takes planId from planRechargeClientId. rechargeId and frequencyId always come from the
        // recharge info, whatever the plan type.
        fun renewData() = moshi.adapter(NavigationData.PlanRenewalData::class.java).toJson(
            NavigationData.PlanRenewalData(
                planId = if (isRecharge) recharge?.planRechargeClientId else info?.planClientId,
                isSubscribed = if (isRecharge) recharge?.isRecurringCharge == true else info?.hasRecurringCharge == true,
                planType = if (isRecharge) recharge?.name else info?.name,
                prevScreen = "plan_details", // a "/" would break the route
                rechargeId = recharge?.amountRechargeId,
                frequencyId = recharge?.frequencyRechargeId
            )
        )
        // The url may be null; it is serialized together with the title and sent as the web view
        // route argument.
        fun openWeb(url: String?, title: String) = navController.navigate(
            AppRoutes.BaseWebViewScreen.passUrl(
                moshi.adapter(NavigationData.OpenWebViewData::class.java).toJson(NavigationData.OpenWebViewData(url, title))
            )
        )
        when (navigationEvent) {
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenPlanRenewalScreen ->
                navController.navigate(AppRoutes.PlanRenewalScreen.passRenewData(renewData()))
            // The config screen gets the same renewal JSON as the renewal screen and differs only
            // in route.
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenEditConfigScreen ->
                navController.navigate(AppRoutes.PlanConfigScreen.passRenewData(renewData()))
            // When there is no recharge info the id falls back to 0, so the history route receives
            // "0".
            AmericanoPlanDetailsViewModel.NavigationEvent.RechargeHistoricScreen ->
                navController.navigate(AppRoutes.HistoryRechargeScreen.passPlanRechargeClientId((recharge?.planRechargeClientId ?: 0).toString()))
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenAddNewCardScreen -> {
                // The last four digits come from takeLast(4): "4111111111111234" gives "1234", and
                // a shorter number is passed whole. With no card the value is empty. planClientId
                // falls back to 0, and planType is the enum's name or null.
                val data = NavigationData.ChangeMethodData(
                    isChangeMethod = true,
                    last4digitCardNumber = uiState.cardDetail?.cardNumber?.takeLast(4) ?: "",
                    planClientId = (if (isRecharge) recharge?.planRechargeClientId else info?.planClientId) ?: 0,
                    planType = uiState.planType?.name
                )
                navController.navigate(
                    AppRoutes.MyCardsScreen.passIsChangeMethod(moshi.adapter(NavigationData.ChangeMethodData::class.java).toJson(data))
                )
            }
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenPrivacyScreen ->
                openWeb("https://portal.example/TermsAndConditions?origin=app", context.getString(R.string.privacy_advise))
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenHowUsePlanRechargeScreen -> openWeb(recharge?.urlHowToUse, context.getString(R.string.how_it_works))
            // Water and Americano plans share one branch and both open the guide url of the
            // subscription info.
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenHowUsePlanWaterScreen,
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenHowUsePlanAmericanoScreen -> openWeb(info?.urlHowToUse, context.getString(R.string.how_it_works))
            // Resuming a scheduled recharge goes to the same renewal route, with the same data, as
            // OpenPlanRenewalScreen.
            AmericanoPlanDetailsViewModel.NavigationEvent.OpenResumeScheduleRehcargeScreen ->
                navController.navigate(AppRoutes.PlanRenewalScreen.passRenewData(renewData()))
            AmericanoPlanDetailsViewModel.NavigationEvent.Exit -> navController.popBackStack()
            null -> {}
        }
    }

    // The Box stacks LoadingComp over the content while fetchState is Loading.
    Box(Modifier.fillMaxSize()) {
        AmericanoPlanDetailsContent(uiState) { model.onEvent(it) }
        if (fetchState is BaseStateViewModel.FetchState.Loading) LoadingComp()
    }
}

/**
 * The composable is stateless: every label and button is derived from the state, and each tap is
 * reported as an event.
 */
@Composable
fun AmericanoPlanDetailsContent(
    state: AmericanoPlanDetailsViewModel.UiState,
    onEvent: (AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent) -> Unit
) {
    val info = state.suscriptionInfo
    val recharge = state.rechargePlanInfo
    val isRecharge = state.planType == PlanTypeEnum.RECARGA
    // subscribed picks the renewal button label; a null info counts as not subscribed, so the
    // button offers activation.
    val subscribed = if (isRecharge) recharge?.isRecurringCharge == true else info?.hasRecurringCharge == true
    // The renewal button is drawn only when the info allows it; a null info hides it.
    val showRenewal = if (isRecharge) recharge?.showRecurringCharge == true else info?.showRecurringCharge == true
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(stringResource(R.string.plan_details), style = MaterialTheme.typography.headlineSmall)
        Text((if (isRecharge) recharge?.name else info?.name) ?: "")
        // Each detail line is drawn only when its value is non-null, so a plan with missing fields
        // shows fewer lines.
        if (isRecharge) {
            recharge?.amount?.let { Text(it) }
            recharge?.frequency?.let { Text(it) }
            recharge?.dateNextPayment?.let { Text(it) }
        } else {
            info?.planTypeName?.let { Text(it) }
            info?.progressTodayDescription?.let { Text(it) }
            info?.dateEnd?.let { Text(it) }
        }
        state.cardDetail?.cardNumber?.let { Text(it) }
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnAddNewCardPressed) }
        ) { Text(stringResource(R.string.change_payment_method)) }
        if (showRenewal) {
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnPlanRenewPressed) }
            ) { Text(stringResource(if (subscribed) R.string.suspend_renewal else R.string.activate_renewal)) }
        }
        // Frequency editing and history exist only for recharge plans.
        if (isRecharge) {
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnEditConfigPressed) }
            ) { Text(stringResource(R.string.frecuency_recharge)) }
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnRechargeHistoricClicked) }
            ) { Text(stringResource(R.string.recharge_historic_title)) }
        }
        // The guide event follows the plan type; a null planType falls to the else branch and is
        // treated as Americano.
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onEvent(
                    when (state.planType) {
                        PlanTypeEnum.RECARGA -> AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnHowUsedPlanRechargePressed
                        PlanTypeEnum.AGUA -> AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnHowUsedPlanWaterPressed
                        else -> AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnHowUsedPlanAmericanoPressed
                    }
                )
            }
        ) { Text(stringResource(R.string.explain_how_to_use_plan)) }
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(AmericanoPlanDetailsViewModel.AmericanoPlanDetailsViewModelEvent.OnPrivacyPressed) }
        ) { Text(stringResource(R.string.privacy_advise)) }
    }
}
