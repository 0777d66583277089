package com.quarevio.app.ui.card

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import com.quarevio.app.ui.components.BottomSheetContent

/**
 * Body of the recharge confirmation sheet: the payer fields and CVV of the selected card, each
 * edit sent to the view model, and the payment confirmed with the screen's activity.
 */
@Composable
fun RechargeConfirmationContent(
    uiState: RechargeCreditViewModel.UiState,
    model: RechargeCreditViewModel,
    context: Context
) {
    BottomSheetContent(
        onHolderNameChanged = { model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.ConfirmHolderName(it)) },
        onEmailChanged = { model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.ConfirmEmail(it)) },
        onCVVChanged = { model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.OnCVVChanged(it)) },
        onPhoneChanged = { model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.ConfirmPhoneNumber(it)) },
        onConfirmPaymentPress = {
            model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.OnConfirmPayment(context as? Activity))
        },
        cvvError = uiState.cvvError,
        holderNameError = uiState.nameError,
        emailError = uiState.emailError,
        phoneError = uiState.phoneError,
        recharge = uiState.infoRecharge,
        details = uiState.cardDetails,
        currency = uiState.customer?.codigoMoneda,
        cvv = uiState.cvv,
        isEmailValid = uiState.isPaymentEnabled,
        isChangingPayment = false,
        amount = uiState.rechargeAmount?.toDouble()
    )
}

/** Body of the direct-recharge confirmation sheet of the add-card screen, built by [AddNewPaymentCardRechargeSheet]. */
@Composable
fun RechargeConfirmationContent(
    state: androidx.compose.runtime.State<AddNewPaymentCardViewModel.UiState>,
    vm: AddNewPaymentCardViewModel,
    context: Context
) = AddNewPaymentCardRechargeSheet(state, vm, context)()
