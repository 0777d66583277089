/*
 * Confirms a NetPay payment through the view model's recharge repository, using IDs carried by the
 * request, and maps the outcome onto the shared RechargeCreditViewModel. Construction only stores
 * both objects, and execute does all the work. Because the repository call suspends, execute must
 * be called from a coroutine.
 */
package com.quarevio.app.ui.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.domain.card.model.NetPayRequest
import com.quarevio.app.ui.base.BaseStateViewModel

internal class NetPayContinueCardinalSuccessCoroutine(
    private val viewModel: RechargeCreditViewModel,
    private val request: NetPayRequest,
) {
    suspend fun execute() {
        // The three request IDs are force-unwrapped, so if any is null a NullPointerException is
        // thrown before the repository is called and no state changes. A result that is neither
        // Success nor Error falls to the empty else branch, so nothing is updated and there is no
        // navigation.
        when (val result: DataResult<NetPayConfirm?> = viewModel.rechargeRepository.netPayConfirm(
            NetPayConfirm(
                idRecharge = request.idRecharge!!,
                transactionToken = request.transactionToken!!,
                processorTransactionId = request.transactionId!!,
            )
        )) {
            is DataResult.Success -> {
                // A Success carrying null data also throws here, leaving the UI and fetch state as
                // they were.
                val rechargeData: NetPayConfirm = result.data!!
                // Every handled outcome opens the result screen and resets fetch state; only the
                // fail flag and the message differ.
                if (rechargeData.success) {
                    // Clears the fail flag and any message left over from an earlier attempt.
                    viewModel.setUiState { state: RechargeCreditViewModel.UiState ->
                        state.copy(
                            showDialogPaymentFail = false,
                            paymentErrorMessage = null
                        )
                    }
                    viewModel.pushNavigationEvent(RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen)
                    viewModel.setFetchState(BaseStateViewModel.FetchState.None())
                } else {
                    // A confirmation that reports success as false shows the fail dialog with the
                    // message from the response.
                    viewModel.setUiState { state: RechargeCreditViewModel.UiState ->
                        state.copy(
                            showDialogPaymentFail = true,
                            paymentErrorMessage = rechargeData.message
                        )
                    }
                    viewModel.pushNavigationEvent(RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen)
                    viewModel.setFetchState(BaseStateViewModel.FetchState.None())
                }
            }

            is DataResult.Error -> {
                // A failed call uses the exception's own message, which may be null, so the fail
                // flag can be set with no text.
                viewModel.setUiState { state: RechargeCreditViewModel.UiState ->
                    state.copy(
                        showDialogPaymentFail = true,
                        paymentErrorMessage = result.exception.message
                    )
                }
                viewModel.pushNavigationEvent(RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen)
                viewModel.setFetchState(BaseStateViewModel.FetchState.None())
            }

            else -> {}
        }
    }
}
