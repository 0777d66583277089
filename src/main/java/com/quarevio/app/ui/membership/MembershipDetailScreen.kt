package com.quarevio.app.ui.membership

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes

@Composable
fun MembershipDetailScreen(
    navController: NavController,
    model: MembershipDetailViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val lifecycle = rememberLifecycleEvent()

    LaunchedEffect(lifecycle) {
        if (lifecycle == Lifecycle.Event.ON_START) model.load()
    }
    LaunchedEffect(model.navigationEventFlow) {
        model.navigationEventFlow.collect { event ->
            when (event) {
                MembershipDetailViewModel.NavigationEvent.OpenAddressForm ->
                    navController.navigate(AppRoutes.MembershipInfoScreen.route)
                is MembershipDetailViewModel.NavigationEvent.OpenReceipt ->
                    navController.navigate(AppRoutes.ReceiptAmericanoPlanScreen.passReceiptData(event.receiptData))
                MembershipDetailViewModel.NavigationEvent.Exit -> navController.popBackStack()
            }
        }
    }

    val detail = uiState.membershipDetail
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(detail?.type ?: "", style = MaterialTheme.typography.headlineSmall)
        Text(listOfNotNull(detail?.price, detail?.textPeriod).joinToString(" "))
        detail?.benefitsList?.forEach { benefit -> benefit.description?.let { Text("• $it") } }
        if (detail?.neededAddress == true) {
            detail.formAddressMessage?.let { Text(it) }
            val address = uiState.address
            Text(
                if (address == null) stringResource(R.string.memaddress_no_address)
                else listOfNotNull(address.street, address.number, address.suburb, address.zipCode, address.city, address.state).joinToString(", ")
            )
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { model.onEvent(MembershipDetailViewModel.MembershipDetailEvent.OnAddressClick) }
            ) { Text(stringResource(R.string.membership_info_title)) }
        }
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = uiState.isContinueEnabled,
            onClick = { model.onEvent(MembershipDetailViewModel.MembershipDetailEvent.OnContinueClick) }
        ) { Text(stringResource(R.string.continue_general)) }
    }
}
