/*
 * Builds the contract form from ContractAmericanoPlanViewModel's uiState, collected only while the
 * screen is at least started. The plan arguments are read once from the previous entry's
 * savedStateHandle, and the card is requested again on each ON_START. Privacy and terms links come
 * back from the model as navigation events and become web view routes. Continue is enabled only
 * when the terms are accepted, a card is present and either a recharge amount and frequency or a
 * plan option is chosen. On Continue the choices are written under string keys before navigating.
 * Three dialogs are shown or hidden by flags in the state.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsResume
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanType
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AVAILABLE_PLAN_SUSCRIPTION_KEY
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Contract of a plan chosen in the onboarding: the plan option (or, for Recargas, the amount and
 * frequency), the card to charge, automatic renewal and the terms. Continue hands the choice to the
 * receipt screen through this entry's savedStateHandle, where ReceiptAmericanoPlanScreen reads it.
 */
@Composable
fun ContractAmericanoPlanScreen(
    navController: NavController,
    model: ContractAmericanoPlanViewModel = hiltViewModel()
) {
    val state by model.uiState.collectAsStateWithLifecycle()
    val lifecycle = rememberLifecycleEvent()
    val context = LocalContext.current
    val formatter = LocalCurrencyFormatter.current
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    // The onboarding put the plan JSON in its own entry before navigating here.
    LaunchedEffect(true) {
        // Keyed on a constant, this effect runs once while the screen stays composed. If the key
        // is absent, no action is sent and the plan arguments stay unset.
        navController.previousBackStackEntry?.savedStateHandle?.get<String>(AVAILABLE_PLAN_SUSCRIPTION_KEY)?.let {
            model.onEvent(ContractAmericanoPlanViewModel.Action.OnSaveArgsData(it))
        }
    }
    // The selected card is re-read each time the screen comes back from the cards screen.
    LaunchedEffect(lifecycle) {
        if (lifecycle == Lifecycle.Event.ON_START) model.onEvent(ContractAmericanoPlanViewModel.Action.GetCard)
    }
    // collect handles every emission, including the same event sent twice. Because the when is
    // used as a value, it must cover every NavigationEvent, and a new event type needs a branch
    // here.
    LaunchedEffect(model.navigationEventFlow) {
        model.navigationEventFlow.collect { event ->
            val data = when (event) {
                ContractAmericanoPlanViewModel.NavigationEvent.OpenWebViewPrivacyNotice ->
                    NavigationData.OpenWebViewData("https://portal.example/PrivacyNotice?origin=app", context.getString(R.string.privacy_advise))
                ContractAmericanoPlanViewModel.NavigationEvent.OpenWebViewTerms ->
                    NavigationData.OpenWebViewData("https://portal.example/TermsAndConditions?origin=app", context.getString(R.string.title_web_view_terms))
            }
            navController.navigate(
                AppRoutes.BaseWebViewScreen.passUrl(moshi.adapter(NavigationData.OpenWebViewData::class.java).toJson(data))
            )
        }
    }

    val isRecharge = state.planType == PlanTypeEnum.RECARGA
    // The ids are compared as strings because the state keeps the selection as a String:
    // amountRechargeId 12 matches "12". A null or unmatched id leaves amount null.
    val amount = state.rechargeOptions?.rechargeAmounts?.find { it.amountRechargeId.toString() == state.rechargeId }
    val frequency = state.rechargeOptions?.rechargeFrequencies?.find { it.frequencyRechargeId.toString() == state.frequencyId }
    // For example, an Americano plan with accepted terms, a card and a chosen option can continue.
    // A RECARGA needs both amount and frequency to resolve, and its planSelected is ignored.
    val canContinue = state.terms && state.cardDetail != null &&
        (if (isRecharge) amount != null && frequency != null else state.planSelected != null)

    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The name and description stay empty until the plan arguments have been loaded.
            Text(state.args?.name ?: "", style = MaterialTheme.typography.headlineSmall)
            state.args?.description?.let { Text(it) }
            if (isRecharge) {
                // The button shows the chosen amount's name, or the placeholder while nothing
                // matches.
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { model.onEvent(ContractAmericanoPlanViewModel.Action.ShowModalRecharge(true)) }
                ) { Text(amount?.name ?: stringResource(R.string.qty_recharge)) }
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { model.onEvent(ContractAmericanoPlanViewModel.Action.ShowModalFrequency(true)) }
                ) { Text(frequency?.name ?: stringResource(R.string.frecuency_recharge)) }
            } else {
                // Tapping the row and tapping the radio send the same action. The radio is
                // selected when the option equals planSelected.
                state.args?.planTypes?.forEach { planType ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { model.onEvent(ContractAmericanoPlanViewModel.Action.OnSelectedPlanChange(planType)) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(
                            selected = state.planSelected == planType,
                            onClick = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnSelectedPlanChange(planType)) }
                        )
                        Text("${planType.name ?: ""} ${planType.priceText ?: ""}")
                    }
                }
            }
            Text(stringResource(R.string.payment_method))
            // The cards route gets the literal "false" here, not a JSON ChangeMethodData.
            OutlinedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { navController.navigate(AppRoutes.MyCardsScreen.passIsChangeMethod("false")) }
            ) {
                // The card is masked to its last four digits: "4111111111111234" shows as "****
                // 1234".
                Text(state.cardDetail?.cardNumber?.let { "**** " + it.takeLast(4) } ?: stringResource(R.string.select_payment_method))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The action carries no value, so the model decides the new switch state.
                Switch(
                    checked = state.automaticRenovation,
                    onCheckedChange = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnAutomaticRenovationChange) }
                )
                // Tapping the label opens the renewal explanation instead of toggling the switch.
                Text(
                    stringResource(R.string.activate_renewal),
                    modifier = Modifier.clickable {
                        model.onEvent(ContractAmericanoPlanViewModel.Action.OnShowDialogAutomaticRenovationClick(true))
                    }
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // As with the switch, the new checked value is not passed; the model flips it.
                Checkbox(
                    checked = state.terms,
                    onCheckedChange = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnTermsChange) }
                )
                // Tapping the text sends OnTermsPressed, which is separate from ticking the box.
                Text(
                    stringResource(R.string.accept_terms_condition_1),
                    modifier = Modifier.clickable { model.onEvent(ContractAmericanoPlanViewModel.Action.OnTermsPressed) }
                )
            }
            TextButton(onClick = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnPrivacyPressed) }) {
                Text(stringResource(R.string.privacy_advise))
            }
            // The benefits are serialized through a parameterized List type, because a raw List
            // class would lose the element type; missing arguments give an empty list. Every value
            // is set on the current entry before navigate, so it becomes the previous entry of the
            // receipt screen. A missing planType is stored as AMERICANO.
            Button(
                modifier = Modifier.fillMaxWidth(),
                enabled = canContinue,
                onClick = {
                    val args = state.args
                    val benefits = moshi.adapter<List<PlanBenefitsResume>>(
                        Types.newParameterizedType(List::class.java, PlanBenefitsResume::class.java)
                    ).toJson(args?.planBenefitsResume ?: emptyList())
                    navController.currentBackStackEntry?.savedStateHandle?.apply {
                        set("PlanBenefitsResume", benefits)
                        set("PlanSelected", moshi.adapter(PlanType::class.java).toJson(state.planSelected))
                        set("PlanName", args?.name ?: "")
                        set("AutomaticRenovation", state.automaticRenovation)
                        set("frequencyId", state.frequencyId)
                        set("amountRechargeId", state.rechargeId)
                        set("planType", state.planType ?: PlanTypeEnum.AMERICANO)
                        // The receipt shows the amount as given: "500" for 500.0, cents only when there are any.
                        set("rechargeAmountSelected", amount?.cost?.let { if (it % 1 == 0.0) formatter.formatInteger(it.toInt()) else formatter.formatDecimal(it) })
                        set("rechargeFrequencySelected", frequency?.name)
                        set("rechargeDescription", amount?.description)
                    }
                    // No membership detail travels with a plan: the receipt reads "null" as none.
                    navController.navigate(AppRoutes.ReceiptAmericanoPlanScreen.passReceiptData("null"))
                }
            ) { Text(stringResource(R.string.continue_general)) }
        }
        // The spinner is centered over the form inside the Box while the state is loading.
        if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }

    // Each amount becomes an (id as string, name) pair; missing options give an empty dialog.
    if (state.showModelRecharge) {
        OptionsDialog(
            title = stringResource(R.string.qty_recharge),
            options = state.rechargeOptions?.rechargeAmounts?.map { it.amountRechargeId.toString() to it.name } ?: emptyList(),
            selected = state.rechargeId,
            onSelect = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnRechargeIdSelected(it)) },
            onDismiss = { model.onEvent(ContractAmericanoPlanViewModel.Action.ShowModalRecharge(false)) }
        )
    }
    if (state.showModelFrequency) {
        OptionsDialog(
            title = stringResource(R.string.frecuency_recharge),
            options = state.rechargeOptions?.rechargeFrequencies?.map { it.frequencyRechargeId.toString() to it.name } ?: emptyList(),
            selected = state.frequencyId,
            onSelect = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnFrequencyIdSelected(it)) },
            onDismiss = { model.onEvent(ContractAmericanoPlanViewModel.Action.ShowModalFrequency(false)) }
        )
    }
    // Both dismissing and confirming only close the explanation; neither changes the renewal
    // switch.
    if (state.isAutomaticRenovationShowed) {
        AlertDialog(
            onDismissRequest = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnShowDialogAutomaticRenovationClick(false)) },
            confirmButton = {
                TextButton(onClick = { model.onEvent(ContractAmericanoPlanViewModel.Action.OnShowDialogAutomaticRenovationClick(false)) }) {
                    Text(stringResource(R.string.continue_general))
                }
            },
            text = { Text(stringResource(R.string.reneal_desc)) }
        )
    }
}

/** One choice among (id, label) options; picking one closes the dialog. */
@Composable
private fun OptionsDialog(
    title: String,
    options: List<Pair<String, String>>,
    selected: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // There is no confirm action: a choice is made by tapping a row, which sends onSelect first
    // and then onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {},
        title = { Text(title) },
        text = {
            Column {
                options.forEach { (id, label) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(id); onDismiss() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null selected matches no id, so no radio is marked until something is
                        // chosen.
                        RadioButton(selected = id == selected, onClick = { onSelect(id); onDismiss() })
                        Text(label)
                    }
                }
            }
        }
    )
}
