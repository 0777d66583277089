/*
 * Implements the recharge repository by calling the remote data source, converting most responses
 * into domain models, and wrapping each outcome with the response handler. Any exception thrown
 * along the way goes to handleException instead of propagating. Card listing combines cards stored
 * in the local database with a key store held in the session cache. When that cache is empty, the
 * key store is fetched and cached, and getKeyStore also refreshes the cache. A key store cached by
 * an earlier getKeyStore call lets getCards skip the network fetch.
 */
package com.quarevio.app.data.card

import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.card.model.NetPayConfirm
import com.quarevio.app.data.card.model.RechargeRequest
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.home.model.toDomain
import com.quarevio.app.data.local.dao.CardDao
import com.quarevio.app.data.source.RechargeRemoteDataSource
import com.quarevio.app.domain.card.RechargeRepository
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.CustomerInfo
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.domain.card.model.KeyStore
import com.quarevio.app.domain.card.model.RechargeResponse
import com.quarevio.app.domain.home.model.Customer
import javax.inject.Inject

/**
 * Data layer: Repository Implementation
 * Uses ResponseHandler for consistent error handling
 */
class RechargeRepositoryImpl @Inject constructor(
    private val rechargeRemoteDataSource: RechargeRemoteDataSource,
    private val quarevioSessionCache: QuarevioSessionCache,
    private val responseHandler: ResponseHandler,
    private val cardDao: CardDao
) : RechargeRepository {

    override suspend fun getCustomerInfo(): DataResult<CustomerInfo> {
        return try {
            val response = rechargeRemoteDataSource.getCustomerInfo()
            responseHandler.handleSuccess(response.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getCustomer(guidLocation: String): DataResult<Customer> {
        return try {
            val response = rechargeRemoteDataSource.getCustomer(guidLocation)
            responseHandler.handleSuccess(response.toDomain())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * typeRecharge is forwarded unchanged, and this method does not check its range.
     */
    override suspend fun configCardRecharge(typeRecharge: Int): DataResult<CardRecharge> {
        return try {
            val response = rechargeRemoteDataSource.getConfigCardRecharge(typeRecharge)
            responseHandler.handleSuccess(response.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getInfoRecharge(): DataResult<InfoRecharge> {
        return try {
            val response = rechargeRemoteDataSource.getInfoRecharge()
            responseHandler.handleSuccess(response.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getCards(): DataResult<List<CardDetails>> {
        return try {
            // Cards are read before the key store is resolved, so a database failure reaches
            // handleException without any network call.
            val cards = cardDao.getCards()
            // A cached key store avoids a network round trip, and each card entity is converted
            // with it.
            val cachedKeyStore = quarevioSessionCache.getKeyStore()
            if (cachedKeyStore != null) {
                return responseHandler.handleSuccess(cards.map { it.toModel(cachedKeyStore) })
            }
            // No cached key store: fetch it and store it in the session cache. A failed fetch
            // throws into the catch below.
            quarevioSessionCache.setKeyStore(rechargeRemoteDataSource.getKeyStore().toModel().keyStore)
            // Reads the value back from the cache instead of using the fetched one, and orEmpty
            // gives toModel a non-null argument if the cache still returns null.
            responseHandler.handleSuccess(cards.map { it.toModel(quarevioSessionCache.getKeyStore().orEmpty()) })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getKeyStore(): DataResult<KeyStore> {
        return try {
            val response = rechargeRemoteDataSource.getKeyStore()
            val keyStore = response.toModel()
            // Caching here means later getCards calls convert cards without fetching the key store
            // again.
            quarevioSessionCache.setKeyStore(keyStore.keyStore)
            // Converts the response a second time for the returned value, separate from the copy
            // whose field was cached.
            responseHandler.handleSuccess(response.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun recharge(rechargeRequest: RechargeRequest): DataResult<RechargeResponse> {
        return try {
            val response = rechargeRemoteDataSource.recharge(rechargeRequest)
            responseHandler.handleSuccess(response.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun netPayConfirm(confirm: NetPayConfirm): DataResult<NetPayConfirm> {
        return try {
            // Unlike the other calls, the response is returned without conversion, so the result
            // has the same type as the request.
            val response = rechargeRemoteDataSource.netPayConfirm(confirm)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
