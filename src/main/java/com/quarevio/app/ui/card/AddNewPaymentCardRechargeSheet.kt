/*
 * Renders the card-recharge bottom sheet from view-model state and turns its input events into
 * view-model actions. Each call to invoke, made during composition, builds remembered callbacks
 * that wrap edits to the holder name, email, CVV and phone in the matching recharge Action and
 * send it to the view model. It then passes those callbacks, with the error, detail, currency and
 * amount fields read from the current UiState, to BottomSheetContent. Confirming the payment sends
 * an action that carries the context as an Activity.
 */
package com.quarevio.app.ui.card

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.quarevio.app.ui.components.BottomSheetContent

class AddNewPaymentCardRechargeSheet(
    private val state: State<AddNewPaymentCardViewModel.UiState>,
    private val vm: AddNewPaymentCardViewModel,
    private val context: Context
)
{
    @Composable
    operator fun invoke() {
        val localContext = context
        // Keying remember on vm keeps the same lambda instance across recompositions, so
        // BottomSheetContent does not see new callbacks each time, and a new lambda is built only
        // when the view model changes.
        val onConfirmHolderNameRecharge = remember(vm) {
            { value: String ->
                vm.handleAction(AddNewPaymentCardViewModel.Action.ConfirmHolderNameRecharge(value))
            }
        }
        val onConfirmEmail = remember(vm) {
            { value: String ->
                vm.handleAction(AddNewPaymentCardViewModel.Action.ConfirmEmailRecharge(value))
            }
        }
        val onCVVChangedRecharge = remember(vm) {
            { value: String ->
                vm.handleAction(AddNewPaymentCardViewModel.Action.OnCVVChangedRecharge(value))
            }
        }
        val onCardPhoneNumber = remember(vm) {
            { value: String ->
                vm.handleAction(AddNewPaymentCardViewModel.Action.ConfirmPhoneNumberRecharge(value))
            }
        }
        // Keyed on the context as well as vm, because this lambda captures both.
        val onConfirmPaymentRecharge = remember(vm, localContext) {
            {
                onConfirmPayment(vm, localContext)
            }
        }

        // Reading state.value here makes this composable recompose whenever the view model
        // publishes a new UiState.
        BottomSheetContent(
            onHolderNameChanged = onConfirmHolderNameRecharge,
            onEmailChanged = onConfirmEmail,
            onCVVChanged = onCVVChangedRecharge,
            onPhoneChanged = onCardPhoneNumber,
            onConfirmPaymentPress = onConfirmPaymentRecharge,
            cvvError = state.value.cvvErrorRecharge,
            holderNameError = state.value.nameErrorRecharge,
            emailError = state.value.emailErrorRecharge,
            phoneError = state.value.phoneErrorRecharge,
            recharge = state.value.infoRecharge,
            details = state.value.cardDetailsRecharge,
            currency = state.value.codigoMoneda,
            cvv = state.value.cvvRecharge,
            isEmailValid = state.value.isPaymentEnabledRecharge,
            amount = state.value.rechargeAmount
        )
    }
    // The payment flow needs the hosting Activity
    private fun onConfirmPayment(model: AddNewPaymentCardViewModel, context: Context) {
        // This cast throws ClassCastException when the context is not an Activity, for example an
        // application context.
        val activity = context as Activity
        model.handleAction(AddNewPaymentCardViewModel.Action.OnConfirmPaymentRecharge(activity))
    }
}
