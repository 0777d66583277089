/*
 * Renders the plan receipt screen from a ReceiptAmericanoPlanUIState that the caller supplies,
 * together with two visibility flags the caller also owns as MutableState. The ticket is shown
 * only while isTicketVisible is true. The button sends OnCustomerInfo to the view model and flips
 * isVisibleBottomSheet, so the caller's bottom sheet opens or closes on each tap. Any missing
 * state fields are replaced with fallbacks before they reach ReceiptPlan.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.ReceiptPlan
import com.quarevio.app.ui.components.provider.CurrencyFormatter
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.BackgroundConfirmPay
import com.quarevio.app.ui.theme.ButtonRed

// Receipt body: animated ticket, bottom button that opens customer info, and loading overlay.
internal class ReceiptAmericanoPlanContent(
    private val currencyFormatter: CurrencyFormatter,
    private val state: ReceiptAmericanoPlanUIState,
    private val isTicketVisible: MutableState<Boolean>,
    private val controller: NavController,
    private val model: ReceiptAmericanoPlanViewModel,
    private val isVisibleBottomSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // With no selected plan the cost formats from 0.0. The result is used only when
        // state.price is null: for example, price null and cost 150.0 gives "$ " followed by the
        // formatted 150.0.
        val cost = currencyFormatter.formatDecimal(state.planTypeSelected?.cost ?: 0.0)
        Box(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.BackgroundConfirmPay),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = isTicketVisible.value,
                enter = slideInVertically() + fadeIn()
            ) {
                // The period falls back from planPeriod to the selected plan's name, then to an
                // empty string. The recharge fields default to empty strings and the plan type
                // defaults to AMERICANO.
                ReceiptPlan(
                    navController = controller,
                    titlePlan = state.planName,
                    periodPlan = state.planPeriod ?: state.planTypeSelected?.name ?: "",
                    price = state.price ?: "$ $cost",
                    planTypeEnum = state.planType ?: PlanTypeEnum.AMERICANO,
                    benefits = state.planBenefitsResume,
                    frequency = state.rechargeFrequencySelected ?: "",
                    amount = state.rechargeAmountSelected ?: "",
                    extraInfo = state.rechargeDescription ?: ""
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(20.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Keying remember on model keeps the same lambda across recompositions until the
                // view model instance changes. The lambda reads isVisibleBottomSheet.value at
                // click time, so a remembered lambda never works from a stale flag.
                val eventHandler = remember(model) {
                    {
                        model.onEvent(ReceiptAmericanoPlanUIEvent.OnCustomerInfo)
                        // This toggles rather than sets, so a second tap closes the sheet if it is
                        // still open.
                        isVisibleBottomSheet.value = !isVisibleBottomSheet.value
                    }
                }
                Button(
                    onClick = eventHandler,
                    modifier = Modifier
                            .height(40.dp)
                            .padding(
                                start = 8.dp,
                                end = 8.dp
                            ).buttonLogin(),
                    colors = ButtonDefaults.buttonColors(ButtonRed),
                    content = { Text(text = "Continuar") },
                )
            }
        }
        // Drawn after the outer Box, so the loading overlay sits on top of the ticket and the
        // button.
        if (state.isLoading) {
            LoadingComp()
        }

    }
}
