package com.quarevio.app.ui.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.Customer

/**
 * Loads the current customer.
 */
internal suspend fun RechargeCreditViewModel.fetchCustomer(): DataResult<Customer> = rechargeRepository.getCustomer("")
