/*
 * Suspending contract for loading account-area data; every call must run in a coroutine and
 * returns its result wrapped in DataResult.
 */
package com.quarevio.app.domain.mi_quarevio_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.mi_quarevio_nav.model.AccountInfo
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions
import com.quarevio.app.domain.mi_quarevio_nav.model.Movement
import com.quarevio.app.domain.mi_quarevio_nav.model.Recommended
import com.quarevio.app.domain.profile.model.ProfileData

interface MiQuarevioRepository {
    suspend fun getProfile(): DataResult<ProfileData>
    suspend fun getAccountInfo(): DataResult<AccountInfo>
    suspend fun getMovements(): DataResult<List<Movement>>
    /**
     * Subscriptions and referral may carry a null payload inside DataResult, unlike the other
     * three calls.
     */
    suspend fun getCustomerSuscriptions(): DataResult<CustomerSuscriptions?>
    suspend fun fetchReferral(): DataResult<Recommended?>
}
