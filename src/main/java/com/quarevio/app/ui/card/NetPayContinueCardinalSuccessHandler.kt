/*
 * Once the Cardinal step succeeds, confirms the recharge with the repository and records the
 * outcome in the UI state and the fetch state. Every branch clears the fetch state and opens the
 * payment result screen. The branches differ only in the failure dialog flag and the message.
 */
package com.quarevio.app.ui.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.domain.card.model.NetPayRequest
import com.quarevio.app.ui.base.BaseStateViewModel

internal suspend fun AddNewPaymentCardViewModel.handleNetPayContinueCardinalSuccess(
    request: NetPayRequest
) {
    // The recharge id, transaction token and transaction id must all be set, because a null one
    // throws before the confirm call is made.
    when (val resultConfirm = rechargeRepository.netPayConfirm(
        NetPayConfirm(
            idRecharge = request.idRecharge!!,
            transactionToken = request.transactionToken!!,
            processorTransactionId = request.transactionId!!
        )
    )) {
        is DataResult.Success -> {
            // A Success result that carries null data throws here.
            val data = resultConfirm.data!!
            // A confirmed payment clears any earlier failure flag and message, so no stale error
            // stays in the UI state.
            if (data.success) {
                setUiState {
                    copy(
                        showDialogPaymentFail = false,
                        paymentErrorMessage = null
                    )
                }
                setFetchState(BaseStateViewModel.FetchState.None())
                pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
            } else {
                setFetchState(BaseStateViewModel.FetchState.None())
                setUiState {
                    copy(
                        showDialogPaymentFail = true,
                        paymentErrorMessage = resultConfirm.data.message
                    )
                }
                pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
            }
        }

        is DataResult.Error -> {
            // A failed call is shown like a declined confirmation, but it uses the exception's
            // message, which may be null.
            setFetchState(BaseStateViewModel.FetchState.None())
            setUiState {
                copy(
                    showDialogPaymentFail = true,
                    paymentErrorMessage = resultConfirm.exception.message
                )
            }
            pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
        }
    }
}
