/*
 * Passes the customer subscriptions request straight to the repository, whose success value may be
 * null.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions

internal suspend fun HomeViewModel.customerSuscriptionCall(): DataResult<CustomerSuscriptions?> {
    return miQuarevioRepository.getCustomerSuscriptions()
}
