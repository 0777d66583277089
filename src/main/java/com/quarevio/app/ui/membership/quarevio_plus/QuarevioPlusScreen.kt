package com.quarevio.app.ui.membership.quarevio_plus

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
import com.quarevio.app.domain.membership.model.quarevio_plus.ClientMembership
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder

/**
 * Quarevio+ hub: the client's membership (name, price, next charge, visits), with the ways out to
 * suspend or reactivate renewal, the membership address, promotions, a plan change and the benefits.
 */
@Composable
fun QuarevioPlusScreen(
    navController: NavController,
    model: QuarevioPlusViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null)
    val lifecycle = rememberLifecycleEvent()
    val context = LocalContext.current
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    // Reloads on every ON_START, so coming back from cancel or reactivate shows the new state.
    LaunchedEffect(lifecycle) {
        if (lifecycle == Lifecycle.Event.ON_START) model.load()
    }

    LaunchedEffect(navigationEvent) {
        val membership = uiState.clientMembership
        when (navigationEvent) {
            QuarevioPlusViewModel.NavigationEvent.OpenWebView -> {
                val data = NavigationData.OpenWebViewData(membership?.benefitUrl, context.getString(R.string.benefits))
                navController.navigate(
                    AppRoutes.BaseWebViewScreen.passUrl(moshi.adapter(NavigationData.OpenWebViewData::class.java).toJson(data))
                )
            }
            QuarevioPlusViewModel.NavigationEvent.OpenMembershipAddress -> {
                val data = NavigationData.MembershipAddressList(membership?.addresses?.filterNotNull())
                navController.navigate(
                    AppRoutes.MembershipDataScreen.passMembershipAddressData(
                        moshi.adapter(NavigationData.MembershipAddressList::class.java).toJson(data)
                    )
                )
            }
            QuarevioPlusViewModel.NavigationEvent.OpenPromotionsScreen ->
                navController.navigate(AppRoutes.PromotionsScreen.route)
            QuarevioPlusViewModel.NavigationEvent.OpenPlanTypeScreen ->
                navController.navigate(AppRoutes.SelectMembershipPlanScreen.passPlanData(AppRoutes.QuarevioPlusScreen.route))
            QuarevioPlusViewModel.NavigationEvent.OpenQuarevioPlusResponseScreen -> {
                val data = NavigationData.PlanRenewalMembershipData(
                    suspendRenovation = membership?.isScheduledNextPayment ?: true,
                    dateRenovation = membership?.dateNextChargeLongFormat ?: "",
                    membershipId = membership?.membershipId ?: 0,
                    membershipTypeId = membership?.membershipIdType ?: 0
                )
                // URL-encoded as MyCardsScreen does: the date's '/' would split the route.
                val json = moshi.adapter(NavigationData.PlanRenewalMembershipData::class.java).toJson(data)
                navController.navigate(
                    AppRoutes.QuarevioPlusResponseScreen.passRenewMembershipData(URLEncoder.encode(json, "UTF-8").replace("+", " "))
                )
            }
            QuarevioPlusViewModel.NavigationEvent.Exit -> navController.popBackStack()
            null -> {}
        }
    }

    Box(Modifier.fillMaxSize()) {
        uiState.clientMembership?.let { membership ->
            QuarevioPlusContent(membership) { model.onEvent(it) }
        }
        if (fetchState is BaseStateViewModel.FetchState.Loading) LoadingComp()
    }
}

@Composable
fun QuarevioPlusContent(
    membership: ClientMembership,
    onEvent: (QuarevioPlusViewModel.QuarevioPlusEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(membership.titleMember ?: membership.membershipName ?: "", style = MaterialTheme.typography.headlineSmall)
        Text(listOfNotNull(membership.name, membership.lastName).joinToString(" "))
        membership.textPrice?.let { Text(it) }
        membership.nextChargeMessage?.let { Text(it) }
        membership.membershipData?.visitsText?.let { Text(it) }
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(QuarevioPlusViewModel.QuarevioPlusEvent.OnPlanRenewPressed) }
        ) {
            Text(
                stringResource(
                    if (membership.isScheduledNextPayment) R.string.memplus_suspend_btn else R.string.memplus_activate_btn
                )
            )
        }
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(QuarevioPlusViewModel.QuarevioPlusEvent.OnOpenMembershipAddressClick) }
        ) { Text(stringResource(R.string.memaddress_detail_top_bar_title)) }
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(QuarevioPlusViewModel.QuarevioPlusEvent.OnOpenPromotionClick) }
        ) { Text(stringResource(R.string.promotions_title)) }
        if (membership.showUpgradeMembership == true) {
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onEvent(QuarevioPlusViewModel.QuarevioPlusEvent.OnChangePlanTypeClick) }
            ) { Text(stringResource(R.string.membership_update)) }
        }
        OutlinedButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(QuarevioPlusViewModel.QuarevioPlusEvent.OnOpenWebViewClick) }
        ) { Text(stringResource(R.string.benefits)) }
    }
}
