package com.quarevio.app.data.kings_of_coffee

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.kings_of_coffee.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPoints
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPointsRequest
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeConfig
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeRedeemData
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWallet
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWalletRequest

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class KingsCoffeeRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler
) : KingsCoffeeRepository {

    /**
     * Each collection runs the request again: it emits Loading first, then one Success or Error.
     * Exceptions other than HttpException and IOException reach the collector.
     */
    override val subscribe: Flow<Resource<KingsCoffeeConfig>>
        get() =
        flow {
            emit(Resource.Loading())
            try {
                val kingsCoffeeResultsResponse = quarevioApi.getSubscribeCoffeeKings()
                kingsCoffeeResultsResponse
                    .onSuccess {
                        emit(Resource.Success(data = it.toDomain()))
                    }
                    .onFailure { throwable ->
                        emit((Resource.Error(throwable.localizedMessage ?: "")))
                    }
            } catch (e: HttpException) {
                emit(Resource.Error("Opps, something went wrong"))
            } catch (e: java.io.IOException) {
                emit(Resource.Error("Could't reach server, check your internet connection"))
            }
        }

    /**
     * The onSuccess and onFailure lambdas hold `return`, which leaves this function with the value
     * built inside the callback.
     */
    override suspend fun subscribe(): Resource<KingsCoffeeGenericResponse> {
        return try {
            quarevioApi.subscribeCoffeeKings()
                .onSuccess {
                    return Resource.Success(it.toDomain())
                }
                .onFailure { throwable ->
                    return Resource.Error(
                        message = "",
                        data = KingsCoffeeGenericResponse(false, 400, "", "", throwable.message),
                    )
                }
            // Runs only when neither callback returned.
            return Resource.Error("Opps, something went wrong")
        } catch (e: HttpException) {
            return Resource.Error("Oops, ocurrio un error")
        } catch (e: java.io.IOException) {
            return Resource.Error("Oops, ocurrio un error")
        }
    }

    /**
     * Only HttpException and IOException are passed to handleException. Any other exception,
     * cancellation included, goes to the caller. The three methods below follow the same pattern.
     */
    override suspend fun getUserInfo(): DataResult<KingsCoffeeUserInfo> {
        return try {
            val response = quarevioApi.getCoffeeKingsUserInfo()
            responseHandler.handleSuccess(data = response.toDomain())
        } catch (e: HttpException) {
            responseHandler.handleException(e)
        } catch (e: java.io.IOException) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getRedeemOptions(): DataResult<KingsCoffeeRedeemData> {
        return try {
            val response = quarevioApi.getRedeemOptions()
            responseHandler.handleSuccess(data = response.toDomain())
        } catch (e: HttpException) {
            responseHandler.handleException(e)
        } catch (e: java.io.IOException) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The request object is passed to the api as it is.
     */
    override suspend fun buyPoints(buyPointsRequest: KingsCoffeeBuyPointsRequest): DataResult<KingsCoffeeBuyPoints> {
        return try {
            val response = quarevioApi.buyPoints(buyPointsRequest)
            responseHandler.handleSuccess(data = response.toDomain())
        } catch (e: HttpException) {
            responseHandler.handleException(e)
        } catch (e: java.io.IOException) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun validateWallet(validateWalletRequest: KingsCoffeeValidateWalletRequest): DataResult<KingsCoffeeValidateWallet> {
        return try {
            val response = quarevioApi.validateWallet(validateWalletRequest)
            responseHandler.handleSuccess(data = response.toDomain())
        } catch (e: HttpException) {
            responseHandler.handleException(e)
        } catch (e: java.io.IOException) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun subscribeRoyalty(): Resource<KingsCoffeeGenericResponse> {
        // Starts as Loading, so Loading is what comes back if neither callback assigns a value.
        var kingsCoffeeResponse: Resource<KingsCoffeeGenericResponse> = Resource.Loading()
        try {
            quarevioApi.subscribeRoyalty()
                .onSuccess {
                    kingsCoffeeResponse = Resource.Success(it.toDomain())
                }
                .onFailure { throwable ->
                    kingsCoffeeResponse = Resource.Error(
                        message = "",
                        data = KingsCoffeeGenericResponse(false, 400, "", "", throwable.message),
                    )
                }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            kingsCoffeeResponse = Resource.Error("Oops, ocurrio un error")
        }
        return kingsCoffeeResponse
    }
}
