/*
 * Builds the card repository from three sources: card rows from CardDao, a key store held in the
 * session cache, and remote calls through the recharge data source and QuarevioApi. Card entities
 * need a key store to become domain models, so getCards uses the cached one or fetches and caches
 * it first, and getKeyStore also refreshes that cache. Remote and mapping failures become
 * DataResult values through ResponseHandler. The local select and delete methods return a Boolean
 * and catch only IOException.
 */
package com.quarevio.app.data.card

import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.card.model.UpdateAmericanoPaymentInfoRequestDTO
import com.quarevio.app.data.card.model.UpdateRechargePaymentInfoRequestDTO
import com.quarevio.app.data.card.model.toDomain
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.local.dao.CardDao
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.source.RechargeRemoteDataSource
import com.quarevio.app.domain.card.MyCardsRepository
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.KeyStore
import com.quarevio.app.domain.card.model.UpdatePaymentInfo
import java.io.IOException
import javax.inject.Inject

class MyCardsRepositoryImpl @Inject constructor(
    private val rechargeRemoteDataSource: RechargeRemoteDataSource,
    private val quarevioSessionCache: QuarevioSessionCache,
    private val responseHandler: ResponseHandler,
    private val cardDao: CardDao,
    private val quarevioApi: QuarevioApi,
) : MyCardsRepository {

    /**
     * Entities are read before the key store is looked up, so a DAO failure reaches
     * handleException without any remote fetch.
     */
    override suspend fun getCards(): DataResult<List<CardDetails>> = try {
        val entities = cardDao.getCards()
        val cachedKeyStore = quarevioSessionCache.getKeyStore()
        if (cachedKeyStore != null) {
            responseHandler.handleSuccess(entities.map { it.toModel(cachedKeyStore) })
        } else {
            // No cached key store: fetch it first and store it in the session cache
            quarevioSessionCache.setKeyStore(rechargeRemoteDataSource.getKeyStore().toModel().keyStore)
            // A failed fetch throws into the catch below. If the fetch returns no key store, the
            // cards are mapped with orEmpty().
            responseHandler.handleSuccess(entities.map { it.toModel(quarevioSessionCache.getKeyStore().orEmpty()) })
        }
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * A null id is passed on as an empty string. The no-argument updateCardSelected call always
     * runs before updateCardSelection. Only IOException yields false; any other exception
     * propagates to the caller.
     */
    override suspend fun selectCard(id: String?): Boolean {
        return try {
            cardDao.updateCardSelected()
            cardDao.updateCardSelection(id.orEmpty())
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * A null id becomes an empty string for deleteById. Only IOException gives false; other
     * exceptions are rethrown.
     */
    override suspend fun deleteCard(id: String?): Boolean {
        return try {
            cardDao.deleteById(id.orEmpty())
            true
        } catch (e: IOException) {
            false
        }
    }

    override suspend fun getKeyStore(): DataResult<KeyStore> = try {
        val keyStoreDTO = rechargeRemoteDataSource.getKeyStore()
        // The cache is written before returning because getCards() reads the key store from the
        // session cache, not from this result. If the remote call throws, the cache keeps its
        // previous value.
        quarevioSessionCache.setKeyStore(keyStoreDTO.toModel().keyStore)
        // The DTO is converted a second time here: the caller gets the whole converted model,
        // while the cache holds only its keyStore field.
        responseHandler.handleSuccess(keyStoreDTO.toModel())
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun updateAmericanoPaymentInfo(
        updateAmericanoPaymentInfoRequestDTO: UpdateAmericanoPaymentInfoRequestDTO
    ): DataResult<UpdatePaymentInfo> = try {
        val result = quarevioApi.updateAmericanoPaymentInfo(updateAmericanoPaymentInfoRequestDTO)
        responseHandler.handleSuccess(result.toDomain())
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Follows the same flow as the Americano update and returns the same UpdatePaymentInfo domain
     * type.
     */
    override suspend fun updateRechargePaymentInfo(
        updateRechargePaymentInfoRequestDTO: UpdateRechargePaymentInfoRequestDTO
    ): DataResult<UpdatePaymentInfo> = try {
        val result = quarevioApi.updateRechargePaymentInfo(updateRechargePaymentInfoRequestDTO)
        responseHandler.handleSuccess(result.toDomain())
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }
}
