package com.quarevio.app.ui.home_nav

/**
 * Reloads drive, answer and customer subscriptions, then clears isLoading
 * and sets isErrorConnection.
 */
internal class GetDataErrorHandler(private val viewModel: HomeViewModel) {

    /**
     * The three reloads run one after another, and the error flag is set only after all of them
     * return.
     */
    suspend fun run() {
        viewModel.getDrive()
        viewModel.getAnswer()
        viewModel.getCustomerSuscriptions()
        viewModel.updateUiState {
            copy(
                isLoading = false,
                isErrorConnection = true
            )
        }
    }
}
