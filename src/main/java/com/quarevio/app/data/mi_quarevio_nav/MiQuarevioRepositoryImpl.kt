/*
 * Loads the account-area data (subscriptions, account info, movements, profile and referral
 * program) from the remote API, maps each response to a domain model and wraps it in a DataResult.
 * All five methods follow the same shape: the suspend API call and its mapping run inside try,
 * success goes through responseHandler.handleSuccess, and any Exception goes to handleException.
 * Callers therefore receive a DataResult instead of a thrown error.
 */
package com.quarevio.app.data.mi_quarevio_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.mi_quarevio_nav.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.mi_quarevio_nav.model.AccountInfo
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions
import com.quarevio.app.domain.mi_quarevio_nav.model.Movement
import com.quarevio.app.domain.mi_quarevio_nav.model.Recommended
import com.quarevio.app.domain.profile.model.ProfileData
import javax.inject.Inject

class MiQuarevioRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler
) : MiQuarevioRepository {

    override suspend fun getCustomerSuscriptions(): DataResult<CustomerSuscriptions> = try {
        val result = quarevioApi.getCustomerSuscription().toDomain()
        responseHandler.handleSuccess(result)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun getAccountInfo(): DataResult<AccountInfo> = try {
        quarevioApi.getAccountInfo().toDomain().let {
            responseHandler.handleSuccess(it)
        }
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun getMovements(): DataResult<List<Movement>> = try {
        // Each movement is converted separately, and an empty response becomes an empty list
        // passed to handleSuccess.
        quarevioApi.getMovements().map {
            it.toModel()
        }.let {
            responseHandler.handleSuccess(it)
        }
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun getProfile(): DataResult<ProfileData> = try {
        quarevioApi.getProfile().toModel().let {
            responseHandler.handleSuccess(it)
        }
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun fetchReferral(): DataResult<Recommended> = try {
        quarevioApi.getReferralProgram().toModel().let {
            responseHandler.handleSuccess(it)
        }
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

}
