package com.quarevio.app.ui.menu_nav

import kotlinx.coroutines.delay

// Switches to the loading state only if the job is still running after 500 ms.
internal suspend fun showLoadingAfterDelay(model: MenuNavViewModel) {
    // Cancelling the job during this wait skips the loading update.
    delay(500)
    model.updateContentState { MenuNavViewModel.UiState.Content.Loading }
}
