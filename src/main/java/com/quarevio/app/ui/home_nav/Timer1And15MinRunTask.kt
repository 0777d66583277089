package com.quarevio.app.ui.home_nav

/**
 * Per-tick task: dismisses the timbre once the order's remaining time drops to -15 or below.
 */
internal class Timer1And15MinRunTask(private val viewModel: HomeViewModel) {

    suspend fun run() {
        // Exactly -15 also dismisses: -14 keeps the timbre, while -15 or -20 dismiss it.
        if (viewModel.getRemainingTime(viewModel._uiState.value.orderData, false).toInt() <=
            "-15".toInt()
        ) {
            viewModel.dismissTimbre()
        }
    }
}
