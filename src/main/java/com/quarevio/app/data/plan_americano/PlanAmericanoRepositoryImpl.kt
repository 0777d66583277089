/*
 * Implements the plan repository by bridging the remote API, a recharge data source, the local
 * card database and an in-memory session cache, and turns each call's outcome into a Resource or a
 * DataResult. Flow-returning methods emit Loading first, then a Success or an Error, while suspend
 * methods return one value. Calls that yield a Kotlin Result branch on isSuccess and surface the
 * failure's message; calls routed through ResponseHandler leave both success wrapping and
 * exception mapping to it. Card reads and writes share the key store held in the session cache,
 * which getKeyStore fills from the remote source when it is absent.
 */
package com.quarevio.app.data.plan_americano

import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.ResponseError
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.converter.toEntity
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.local.dao.CardDao
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.plan_americano.model.CreateOrderGiftRequestDTO
import com.quarevio.app.data.plan_americano.model.CreateSubscriptionPlanRequestDTO
import com.quarevio.app.data.plan_americano.model.SuscriptionPlanRequestDTO
import com.quarevio.app.data.plan_americano.model.UpdatePlanInfoRechargeRequestDTO
import com.quarevio.app.data.plan_americano.model.toDomain
import com.quarevio.app.data.source.RechargeRemoteDataSource
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.KeyStore
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.CreateOrderGift
import com.quarevio.app.domain.plan_americano.model.CustomerInfoPay
import com.quarevio.app.domain.plan_americano.model.GiftLocations
import com.quarevio.app.domain.plan_americano.model.PlanRenewal
import com.quarevio.app.domain.plan_americano.model.RechargeHistoric
import com.quarevio.app.domain.plan_americano.model.RechargeOptions
import com.quarevio.app.domain.plan_americano.model.RechargePlanInfo
import com.quarevio.app.domain.plan_americano.model.SuscriptionInfo
import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

/**
 * Keeps no mutable fields of its own; the only state it touches across calls is the key store in
 * the injected session cache.
 */
class PlanAmericanoRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val rechargeRemoteDataSource: RechargeRemoteDataSource,
    private val quarevioSessionCache: QuarevioSessionCache,
    private val responseHandler: ResponseHandler,
    private val cardDao: CardDao
) : PlanAmericanoRepository {
    /**
     * Loads stored cards and converts each one with the key store, so every card in one emitted
     * list uses the same key. Only HttpException and IOException become Error emissions; any other
     * exception reaches the collector.
     */
    override fun getCards(): Flow<Resource<List<CardDetails>>> = flow {
        emit(Resource.Loading())
        try {
            var cards = listOf<CardDetails>()
            // The DAO list is used only inside the block, and cards is reassigned in both
            // branches, so an empty DAO result emits an empty Success.
            cardDao.getCards().also { data ->
                val keyStore = quarevioSessionCache.getKeyStore()
                if (keyStore == null) {
                    // The key is fetched and put into the session cache, which is why the cache is
                    // read again on the next line. A failed fetch throws into the catches below.
                    quarevioSessionCache.setKeyStore(rechargeRemoteDataSource.getKeyStore().toModel().keyStore)
                    // If the cache still returns null after the set, the empty-string fallback is
                    // what each toModel call receives.
                    cards = data.map { it.toModel(quarevioSessionCache.getKeyStore() ?: "") }
                } else {
                    cards = data.map { it.toModel(keyStore) }
                }
            }
            emit(Resource.Success(cards))
        } catch (e: HttpException) {
            emit(Resource.Error(message = "Opps, something went wrong"))
        } catch (e: IOException) {
            emit(Resource.Error(message = "Could't reach server, check your internet connection"))
        }
    }

    /**
     * Stores the fetched key in the session cache before returning it, so later getCards and
     * insertCard calls find it cached. Every exception, not only network ones, becomes a generic
     * Error, and a failure before setKeyStore leaves the cache as it was.
     */
    override suspend fun getKeyStore(): Resource<KeyStore> {
        return try {
            val keyStoreDTO = rechargeRemoteDataSource.getKeyStore()
            val keyStore = keyStoreDTO.toModel()
            quarevioSessionCache.setKeyStore(keyStore.keyStore)
            Resource.Success(data = keyStoreDTO.toModel())
        } catch (e: Exception) {
            Resource.Error(message = "Opps, something went wrong")
        }
    }

    /**
     * Returns the new row id as a string, or null when no key can be obtained or an IOException
     * occurs. When nothing is cached it calls getKeyStore, which swallows its own errors, so a
     * failed fetch shows up as a second null read and the method returns null without inserting.
     */
    override suspend fun insertCard(cardDetails: CardDetails): String? {
        return try {
            val keyStore = quarevioSessionCache.getKeyStore() ?: run {
                this@PlanAmericanoRepositoryImpl.getKeyStore()
                quarevioSessionCache.getKeyStore()
            } ?: return null
            // The DAO's inserted id is passed as text to updateCardSelection after
            // updateCardSelected runs, and the same id is the returned string. Exceptions other
            // than IOException propagate to the caller.
            cardDao.insertCard(cardDetails.toEntity(keyStore)).also {
                cardDao.updateCardSelected()
                cardDao.updateCardSelection(it.toString())
            }.toString()
        } catch (e: IOException) {
            null
        }
    }

    override fun getCustomerInfoPay(): Flow<Resource<CustomerInfoPay>> = flow {
        emit(Resource.Loading())
        try {
            quarevioApi.getCustomerInfoPay().also {
                if (it.isSuccess) {
                    emit(Resource.Success(data = it.getOrThrow().toDomain()))
                } else {
                    it.exceptionOrNull()?.let { throwable ->
                        emit(
                            Resource.Error(
                                message = throwable.message.orEmpty()
                            )
                        )
                    }
                }
            }
        } catch (e: HttpException) {
            emit(Resource.Error(message = "Opps, something went wrong"))
        } catch (e: IOException) {
            emit(Resource.Error(message = "Could't reach server, check your internet connection"))
        }
    }

    /**
     * Each outcome returns early from inside the also and let blocks. The generic Error after them
     * is reached only when a failed Result has no exception, which a Kotlin Result does not
     * produce.
     */
    override suspend fun createSuscriptionPlan(suscriptionPlanRequestDTO: SuscriptionPlanRequestDTO): Resource<SuscriptionPlan> {
        return try {
            quarevioApi.createSuscriptionPlan(suscriptionPlanRequestDTO).also {
                if (it.isSuccess) {
                    return Resource.Success(data = it.getOrThrow().toDomain())
                } else {
                    it.exceptionOrNull()?.let { throwable ->
                        with(throwable.cause as ResponseError) {
                            if (this.imageUrl == null) {
                                return Resource.Error(
                                    message = throwable.message.orEmpty()
                                )
                            } else {
                                return Resource.Error(
                                    message = "",
                                    data = SuscriptionPlan(
                                        400,
                                        0.0,
                                        false,
                                        imageUrl.orEmpty(),
                                        message.orEmpty(),
                                        false,
                                        title.orEmpty(),
                                        0.0,
                                        0
                                    )
                                )
                            }
                        }
                    }
                }
            }
            return Resource.Error(message = "Opps, something went wrong")
        } catch (e: HttpException) {
            return Resource.Error(message = "Opps, something went wrong")
        } catch (e: IOException) {
            return Resource.Error(message = "Could't reach server, check your internet connection")
        }
    }

    /**
     * Follows the same Result pattern as createSuscriptionPlan but has no ResponseError branch, so
     * every failure is reported through the throwable message alone.
     */
    override suspend fun getRechargePlanInfo(idPlan: Int): Resource<RechargePlanInfo> {
        return try {
            quarevioApi.rechargePlanInfo(idPlan).also {
                if (it.isSuccess) {
                    return Resource.Success(data = it.getOrThrow().toDomain())
                } else {
                    it.exceptionOrNull()?.let { throwable ->
                        return Resource.Error(
                            message = throwable.message.orEmpty()
                        )
                    }
                }
            }
            Resource.Error(message = "Opps, something went wrong")
        } catch (e: HttpException) {
            Resource.Error(message = "Opps, something went wrong")
        } catch (e: IOException) {
            Resource.Error(message = "Could't reach server, check your internet connection")
        }
    }

    /**
     * Conversion with toModel happens inside the try, so a mapping failure goes to handleException
     * just like a network error; handleSuccess wraps the converted value.
     */
    override suspend fun activateRechargePlanRenewal(idPlan: Int): DataResult<PlanRenewal> = try {
        val response = quarevioApi.activateRechargePlanRenewal(idPlan).toModel()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Same ResponseHandler pattern as activateRechargePlanRenewal, applied to the
     * removeRechargePlan endpoint.
     */
    override suspend fun removeRechargePlan(idPlan: Int): DataResult<PlanRenewal> = try {
        val response = quarevioApi.removeRechargePlan(idPlan).toModel()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Emits Loading, then a Success with the mapped locations or an Error with the failure's
     * message; only HttpException and IOException are turned into generic Error emissions.
     */
    override fun getDeliveryLocations(): Flow<Resource<GiftLocations>> = flow {
        emit(Resource.Loading())
        try {
            quarevioApi.getDeliveryLocations().also {
                if (it.isSuccess) {
                    emit(Resource.Success(data = it.getOrThrow().toDomain()))
                } else {
                    it.exceptionOrNull()?.let { throwable ->
                        emit(
                            Resource.Error(
                                message = throwable.message.orEmpty()
                            )
                        )
                    }
                }
            }
        } catch (e: HttpException) {
            emit(Resource.Error(message = "Opps, something went wrong"))
        } catch (e: IOException) {
            emit(Resource.Error(message = "Could't reach server, check your internet connection"))
        }
    }

    /**
     * Flow form of the createSuscriptionPlan handling: a ResponseError cause with an imageUrl
     * yields an Error whose data is a CreateOrderGift built from the cause's image, message and
     * title, plus 400 and false.
     */
    override fun createOrderGift(createOrderGiftRequestDTO: CreateOrderGiftRequestDTO): Flow<Resource<CreateOrderGift>> =
        flow {
            emit(Resource.Loading())
            try {
                quarevioApi.createOrderGift(createOrderGiftRequestDTO).also {
                    if (it.isSuccess) {
                        emit(Resource.Success(data = it.getOrThrow().toDomain()))
                    } else {
                        // The cast of the failure's cause to ResponseError runs before the
                        // imageUrl check, so both emitted Error shapes depend on that cause.
                        it.exceptionOrNull()?.let { throwable ->
                            with(throwable.cause as ResponseError) {
                                if (this.imageUrl == null) {
                                    emit(
                                        Resource.Error(
                                            message = throwable.message.orEmpty()
                                        )
                                    )
                                } else {
                                    emit(
                                        Resource.Error(
                                            message = "",
                                            data = CreateOrderGift(
                                                400,
                                                imageUrl.orEmpty(),
                                                message.orEmpty(),
                                                false,
                                                title.orEmpty()
                                            )
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: HttpException) {
                emit(Resource.Error(message = "Opps, something went wrong"))
            } catch (e: IOException) {
                emit(Resource.Error(message = "Could't reach server, check your internet connection"))
            }
        }

    /**
     * Uses the same ResponseHandler wrapping as the recharge renewal methods, but calls the
     * activatePlanRenewal endpoint.
     */
    override suspend fun activatePlan(idPlan: Int): DataResult<PlanRenewal> = try {
        val response = quarevioApi.activatePlanRenewal(idPlan).toModel()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Same wrapping as activatePlan, for the removePlan endpoint.
     */
    override suspend fun removePlan(idPlan: Int): DataResult<PlanRenewal> = try {
        val response = quarevioApi.removePlan(idPlan).toModel()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * The options are converted with toModel inside the try, so a conversion failure is handed to
     * handleException.
     */
    override suspend fun getRechargeOptions(): DataResult<RechargeOptions> = try {
        val response = quarevioApi.getRechargeOptions().toModel()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun getRechargeHistory(planRechargeClientId: Int): Resource<List<RechargeHistoric>> {
        return try {
            quarevioApi.getRechargeHistory(planRechargeClientId = planRechargeClientId).also {
                if (it.isSuccess) {
                    return Resource.Success(data = it.getOrThrow().map { historic ->
                        historic.toDomain()
                    })
                } else {
                    it.exceptionOrNull()?.let { throwable ->
                        return Resource.Error(
                            message = throwable.message.orEmpty(),
                            data = null
                        )
                    }
                }
            }
            // Reached only when a failed Result carries no exception, mirroring the fallback in
            // createSuscriptionPlan.
            return Resource.Error(message = "Opps, something went wrong")
        } catch (e: Exception) {
            Resource.Error(message = "Opps, something went wrong")
        }
    }

    override suspend fun createRefillSubscriptionPlan(
        createSubscriptionPlanRequestDTO: CreateSubscriptionPlanRequestDTO
    ): DataResult<SuscriptionPlan> = try {
        val response = quarevioApi.createSuscriptionPlan(
            createSubscriptionPlanRequestDTO
        ).toDomain()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    override suspend fun updatePlanRecharge(
        updatePlanInfoRechargeRequestDTO: UpdatePlanInfoRechargeRequestDTO
    ): DataResult<SuscriptionPlan> = try {
        val response = quarevioApi.updatePlanInfoRecharge(
            updatePlanInfoRechargeRequestDTO = updatePlanInfoRechargeRequestDTO
        ).toDomain()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /**
     * Same ResponseHandler wrapping as the other DataResult methods; toModel runs inside the try
     * for the requested plan id.
     */
    override suspend fun getSuscriptionInfo(idPlan: Int): DataResult<SuscriptionInfo> = try {
        val response = quarevioApi.getSuscriptionInfo(idPlan).toModel()
        responseHandler.handleSuccess(data = response)
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }
}
