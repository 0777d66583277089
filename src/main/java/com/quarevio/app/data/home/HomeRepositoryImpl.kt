/*
 * Supplies the home screen's data: customer info, promotions, membership, subscriptions,
 * shortcuts, frequent and popular items, notifications and surveys, mostly through QuarevioApi,
 * plus one stored venue drive from VenueDriveDao. Suspend methods return a DataResult that
 * ResponseHandler builds, either from the mapped response or from the caught exception. Flow
 * methods are cold: each collection emits Resource.Loading, runs one request, then emits one
 * Success or Error. QuarevioPreferences is the shared state, giving the current drive id to
 * getFrequents, getPopular and getDrive and holding the automatic shortcuts-order flag.
 */
package com.quarevio.app.data.home

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.home.model.PushTokenRequestDTO
import com.quarevio.app.data.home.model.RateAppRequestDTO
import com.quarevio.app.data.home.model.ShorcutsOrderRequestDTO
import com.quarevio.app.data.home.model.SurveyRequestDTO
import com.quarevio.app.data.home.model.toDomain
import com.quarevio.app.data.local.dao.VenueDriveDao
import com.quarevio.app.data.menu_nav.entity.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.data.network.model.toDomain
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.home.model.Frequent
import com.quarevio.app.domain.home.model.Membership
import com.quarevio.app.domain.home.model.NotificationCounter
import com.quarevio.app.domain.home.model.NotificationList
import com.quarevio.app.domain.home.model.Popular
import com.quarevio.app.domain.home.model.Promotion
import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.domain.home.model.Survey
import com.quarevio.app.domain.home.model.SuscriptionList
import com.quarevio.app.domain.menu_nav.model.VenueDrive

import java.io.EOFException
import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

/**
 * The four dependencies arrive through javax.inject constructor injection, and the class keeps no
 * mutable fields of its own, so every result depends only on these collaborators.
 */
class HomeRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val quarevioPreferences: QuarevioPreferences,
    private val venueDriveDao: VenueDriveDao,
    private val responseHandler: ResponseHandler
) : HomeRepository {

    override suspend fun getCustomer(guidLocation: String): DataResult<Customer> {
        return try {
            val response = quarevioApi.getCustomerInfo(guidLocation)
            responseHandler.handleSuccess(response.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    /**
     * The driveId comes from the caller here, unlike getFrequents and getPopular, which read it
     * from preferences.
     */
    override fun getDeliveryType(driveId: Int): Flow<Resource<List<DeliveryType>>> = flow {
        emit(Resource.Loading())
        try {
            // The API result is a Result-style value whose onSuccess and onFailure blocks are
            // inline, which is why the suspending emit can run inside them. Only one of the two
            // blocks fires, so exactly one value follows Loading. Only HttpException and
            // IOException are turned into Error by the catches below.
            quarevioApi.getDeliveryTypes(driveId)
                .onSuccess { deliveryType ->
                    emit(Resource.Success(deliveryType.map { it.toDomain() }))
                }
                .onFailure { error ->
                    emit(Resource.Error(error.localizedMessage ?: ""))
                }
        } catch (e: HttpException) {
            emit(Resource.Error("Opps, something went wrong"))
        } catch (e: IOException) {
            emit(Resource.Error("Could't reach server, check your internet connection"))

        }
    }

    override fun getPromotions(): Flow<Resource<List<Promotion>>> = flow {
        emit(Resource.Loading())
        // The try only computes a value and emit runs after it. An exception thrown by the
        // collector while handling the emitted value therefore is not caught here and turned into
        // a second Error.
        val result: Resource<List<Promotion>> = try {
            val response = quarevioApi.getSliderPromotions()
            Resource.Success(response.map { it.toDomain() })
        } catch (e: HttpException) {
            Resource.Error("Opps, something went wrong")
        } catch (e: IOException) {
            Resource.Error("Could't reach server, check your internet connection")
        } catch (e: Exception) {
            // HttpException and IOException get fixed messages above. Any other exception falls
            // through to here and uses its own localized message, or an empty string when that is
            // null.
            Resource.Error(e.localizedMessage ?: "")
        }
        emit(result)
    }

    override fun getMembership(): Flow<Resource<Membership>> = flow {
        emit(Resource.Loading())
        val result: Resource<Membership> = try {
            val response = quarevioApi.getMembershipSection()
            // Membership is a single object rather than a list, so the response is mapped directly
            // without map.
            Resource.Success(response.toDomain())
        } catch (e: HttpException) {
            Resource.Error("Opps, something went wrong")
        } catch (e: IOException) {
            Resource.Error("Could't reach server, check your internet connection")
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "")
        }
        emit(result)
    }

    override fun getSuscription(): Flow<Resource<SuscriptionList>> = flow {
        emit(Resource.Loading())
        val result: Resource<SuscriptionList> = try {
            val response = quarevioApi.getSuscriptionsSection()
            Resource.Success(response.toDomain())
        } catch (e: HttpException) {
            Resource.Error("Opps, something went wrong")
        } catch (e: IOException) {
            Resource.Error("Could't reach server, check your internet connection")
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "")
        }
        emit(result)
    }

    override fun getShortcuts(): Flow<Resource<List<Shortcuts>>> = flow {
        emit(Resource.Loading())
        val result: Resource<List<Shortcuts>> = try {
            val response = quarevioApi.getShorcuts()
            Resource.Success(response.map { it.toDomain() })
        } catch (e: HttpException) {
            Resource.Error("Opps, something went wrong")
        } catch (e: IOException) {
            Resource.Error("Could't reach server, check your internet connection")
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "")
        }
        emit(result)
    }

    override fun getFrequents(): Flow<Resource<List<Frequent>>> = flow {
        emit(Resource.Loading())
        // The drive id is read on each collection, not when the Flow is created. A drive change
        // between creating and collecting the Flow is therefore picked up.
        val driveId = quarevioPreferences.driveId
        val result: Resource<List<Frequent>> = try {
            val response = quarevioApi.getFrequents(driveId)
            Resource.Success(response.map { it.toDomain() })
        } catch (e: HttpException) {
            Resource.Error("Opps, something went wrong")
        } catch (e: IOException) {
            Resource.Error("Could't reach server, check your internet connection")
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "")
        }
        emit(result)
    }

    override fun getPopular(): Flow<Resource<List<Popular>>> = flow {
        emit(Resource.Loading())
        val driveId = quarevioPreferences.driveId
        val result: Resource<List<Popular>> = try {
            // This method follows the same steps as getFrequents but calls getPopular, so both
            // lists are scoped to the same stored drive id.
            val response = quarevioApi.getPopular(driveId)
            Resource.Success(response.map { it.toDomain() })
        } catch (e: HttpException) {
            Resource.Error("Opps, something went wrong")
        } catch (e: IOException) {
            Resource.Error("Could't reach server, check your internet connection")
        } catch (e: Exception) {
            Resource.Error(e.localizedMessage ?: "")
        }
        emit(result)
    }

    /**
     * The caller supplies the request DTO already built, and this method only forwards it and maps
     * the GeneralResponse.
     */
    override suspend fun updateShortcutsOrder(orderRequestDTO: ShorcutsOrderRequestDTO): DataResult<GeneralResponse> {
        return try {
            val response = quarevioApi.updateOrderShorcuts(orderRequestDTO)
            responseHandler.handleSuccess(response.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    /**
     * This reads the stored flag for automatic shortcut ordering. It makes no network call.
     */
    override fun getOrderAutomaticallyPref(): Boolean {
        return    quarevioPreferences.getShortcutsOrder()
    }

    /**
     * This writes the flag through the preferences setter, so the next getOrderAutomaticallyPref
     * reads the new value.
     */
    override fun setOrderAutomaticallyPref(orderAutomatically: Boolean) {
        quarevioPreferences.setShortcutsOrder(orderAutomatically)
    }

    /**
     * The customOrder string goes to the API as given. The API returns a Result-style value, so
     * the method branches on isSuccess instead of relying only on the catch.
     */
    override suspend fun getShortcutsEdit(customOrder: String): DataResult<List<Shortcuts>> {
        return try {
            val response = quarevioApi.getShorcutsEdit(customOrder)
            if (response.isSuccess) {
                responseHandler.handleSuccess(response.getOrThrow().map { it.toDomain() })
            } else {
                response.exceptionOrNull()?.let {
                    // The failure's message is copied into a new plain Exception, so
                    // handleException sees only the message and not the original exception type. A
                    // null message becomes an empty string.
                    responseHandler.handleException(Exception(it.message ?: ""))
                } ?: responseHandler.handleException(Exception("Could't reach server, check your internet connection"))

            }
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }



    }

    /**
     * The raw response is passed to handleSuccess without domain mapping, which is why the return
     * type is a star-projected DataResult.
     */
    override suspend fun saveNotificationToken(pushTokenRequestDTO: PushTokenRequestDTO): DataResult<*> {
        return try {
            val response = quarevioApi.saveNotificationToken(pushTokenRequestDTO)
            responseHandler.handleSuccess(response)
        } catch (exception: EOFException) {
            // An empty or truncated response body surfaces as EOFException
            val emptyResponse = EOFException("La respuesta del servidor estaba vac\u00eda o incompleta")
            // This catch must stay ahead of the general Exception catch, because EOFException is a
            // subtype of Exception and would otherwise be handled there. The replacement exception
            // is built without a cause, so initCause succeeds and the original EOFException stays
            // reachable through getCause.
            emptyResponse.initCause(exception)
            // Because the declared return type is DataResult<*>, there is no type to infer, so the
            // type argument Any? is given explicitly.
            responseHandler.handleException<Any?>(emptyResponse)
        } catch (exception: Exception) {
            responseHandler.handleException<Any?>(exception)
        }
    }

    /**
     * A null offset is passed to the API as is.
     */
    override suspend fun getNotifications(offset: Int?): DataResult<NotificationList> {
        try {
            val response = quarevioApi.getNotifications(offset)
            return responseHandler.handleSuccess(response.toDomain())
        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }

    override suspend fun notificationReceived(notificationId: Int): DataResult<*> {
        try {
            quarevioApi.notificationReceived(notificationId)
            // The API response is discarded. Success carries only an empty string, so callers can
            // check only whether the call succeeded.
            return responseHandler.handleSuccess("")
        } catch (exception: Exception) {
            return responseHandler.handleException<Any?>(exception)
        }
    }

    override suspend fun notificationRead(notificationId: Int): DataResult<*> {
        try {
            quarevioApi.notificationRead(notificationId)
            return responseHandler.handleSuccess("")
        } catch (exception: Exception) {
            return responseHandler.handleException<Any?>(exception)
        }
    }

    override suspend fun notificationHide(notificationId: Int): DataResult<*> {
        return try {
            quarevioApi.notificationHide(notificationId)
            // Success carries the literal string "Good" rather than any server data.
            responseHandler.handleSuccess("Good")
        } catch (exception: Exception) {
            responseHandler.handleException<Any?>(exception)
        }
    }

    override suspend fun hideNotificationMultiple(notificationClientId: List<Int>): DataResult<*> {

        return try {
            // The whole id list goes out in one request, so every id shares one success or one
            // failure.
            quarevioApi.hideNotificationMultiple(notificationClientId)
            responseHandler.handleSuccess("Good")
        } catch (exception: Exception) {
            responseHandler.handleException<Any?>(exception)

        }
    }

    override suspend fun notificationCounter(): DataResult<NotificationCounter> {
        try {
            val response = quarevioApi.notificationCounter()
            return responseHandler.handleSuccess(response.toDomain())
        } catch (exception: Exception) {
            return responseHandler.handleException(exception)
        }
    }

    override suspend fun getDrive(): DataResult<VenueDrive?> {
        // The drive id is read before the try, so only the DAO lookup and its mapping fall under
        // the catch.
        val driveId = quarevioPreferences.driveId
        return try {
            // If no row matches the drive id, the safe call gives null and the success result
            // holds null rather than failing.
            val response = venueDriveDao.getVenueDriveById(driveId)?.toDomain()
            responseHandler.handleSuccess(response)
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun getSurveyPending(rateApp: String): DataResult<Survey> {
        return try {
            // The rateApp string is forwarded unchanged, and the returned survey is mapped to the
            // domain Survey.
            val response =  quarevioApi.getSurveyPending(rateApp)
            responseHandler.handleSuccess(response.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun saveSurvayOrder(surveyRequestDTO: SurveyRequestDTO): DataResult<GeneralResponse> {
        return try {
            // This method and saveSurveyApp differ only in the request DTO and the endpoint. Both
            // map the reply to the same GeneralResponse domain type.
            val response = quarevioApi.saveSurvayOrder(surveyRequestDTO)
            responseHandler.handleSuccess(response.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }

    override suspend fun saveSurveyApp(rateAppRequestDTO: RateAppRequestDTO): DataResult<GeneralResponse> {
        return try {
            val response = quarevioApi.saveSurveyApp(rateAppRequestDTO)
            responseHandler.handleSuccess(response.toDomain())
        } catch (exception: Exception) {
            responseHandler.handleException(exception)
        }
    }
}
