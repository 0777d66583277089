/*
 * Loads the customer by the UI state's venue location GUID, passing an empty GUID when venueDrive
 * is null.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.Customer

internal suspend fun HomeViewModel.customerRespCustomer(): DataResult<Customer> {
    return homeRepository.getCustomer(
        _uiState.value.venueDrive?.locationGuid ?: ""
    )
}
