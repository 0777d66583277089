/*
 * Serves profile reads and updates from the remote API and wipes local user state at logout. Each
 * public method calls one QuarevioApi endpoint, converts the reply to a domain model with toModel,
 * and passes it to ResponseHandler.handleSuccess. Any exception from the call or the conversion
 * goes to handleException, so callers get a DataResult instead of a throw. logOut is the only
 * method with effects beyond the network: after a 200 reply it empties every injected DAO, then
 * resets preferences and the session cache, in that order.
 */
package com.quarevio.app.data.profile

import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.local.dao.CardDao
import com.quarevio.app.data.local.dao.ClassificationDao
import com.quarevio.app.data.local.dao.MenuDriveDao
import com.quarevio.app.data.local.dao.PriceListDriveDao
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.local.dao.ShoppingCartDao
import com.quarevio.app.data.local.dao.ShoppingCartItemDao
import com.quarevio.app.data.local.dao.ToppingPriceDriveDao
import com.quarevio.app.data.local.dao.UserDao
import com.quarevio.app.data.local.dao.VenueDao
import com.quarevio.app.data.local.dao.VersionAppDao
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.profile.modal.UpdateCarColorRequest
import com.quarevio.app.data.profile.modal.UpdateCarTypeRequest
import com.quarevio.app.data.profile.modal.UpdateDOBRequest
import com.quarevio.app.domain.profile.ProfileRepository
import com.quarevio.app.domain.profile.model.CarColor
import com.quarevio.app.domain.profile.model.CarType
import com.quarevio.app.domain.profile.model.ProfileData
import com.quarevio.app.domain.profile.model.ProfileImageResponse
import com.quarevio.app.domain.profile.model.UpdateCar
import com.quarevio.app.domain.profile.model.UpdateDOB

import javax.inject.Inject

/**
 * The DAOs, preferences and session cache are used only by the logout cleanup; the profile methods
 * need only the API and the response handler.
 */
class ProfileRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val quarevioPreferences: QuarevioPreferences,
    private val cardDao: CardDao,
    private val classificationDao: ClassificationDao,
    private val menuDriveDao: MenuDriveDao,
    private val priceListDriveDao: PriceListDriveDao,
    private val recipeDao: RecipeDao,
    private val toppingPriceDriveDao: ToppingPriceDriveDao,
    private val userDao: UserDao,
    private val venueDao: VenueDao,
    private val versionAppDao: VersionAppDao,
    private val shoppingCartDao: ShoppingCartDao,
    private val responseHandler: ResponseHandler,
    private val quarevioSessionCache: QuarevioSessionCache,
    private val shoppingCartItemDao: ShoppingCartItemDao
) : ProfileRepository {
    override suspend fun getProfile(): DataResult<ProfileData> {
        return try {
            // toModel runs inside the try, so a mapping failure is reported through
            // handleException just like a network error.
            val result = quarevioApi.getProfile().toModel()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            // Catching Exception covers both transport failures and conversion errors, so no
            // profile method lets an exception escape to the caller.
            responseHandler.handleException(e)
        }
    }

    override suspend fun updateDOB(dob: UpdateDOBRequest): DataResult<UpdateDOB> {
        return try {
            val result = quarevioApi.updateDOB(dob).toModel()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun fetchCarColors(): DataResult<List<CarColor>> {
        return try {
            // Each element is converted on its own; an empty reply gives an empty list passed to
            // handleSuccess, not an error.
            val result = quarevioApi.getCarColors().map { it.toModel() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun updateCarColor(updateCarColorRequest: UpdateCarColorRequest): DataResult<UpdateCar> {
        return try {
            val result = quarevioApi.updateCarColor(updateCarColorRequest).toModel()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun fetchCarTypes(): DataResult<List<CarType>> {
        return try {
            // Same per-element mapping as fetchCarColors; one element that fails to convert turns
            // the whole call into the handleException result.
            val result = quarevioApi.getCarTypes().map { it.toModel() }
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun updateCarType(updateCarTypeRequest: UpdateCarTypeRequest): DataResult<UpdateCar> {
        return try {
            val result = quarevioApi.updateCarType(updateCarTypeRequest).toModel()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun fetchProfileImages(): DataResult<ProfileImageResponse> {
        return try {
            val result = quarevioApi.getProfileImages().toModel()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * The id is forwarded unchanged to the endpoint, and the reply maps to the same UpdateCar
     * model as the car color and type updates.
     */
    override suspend fun updateProfileImage(imageId: Int): DataResult<UpdateCar> {
        return try {
            val result = quarevioApi.updateProfileImage(imageId).toModel()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun logOut(): DataResult<Any?> {
        return try {
            val response = quarevioApi.logOut()
            // Only status 200 triggers cleanup; with any other code, including other 2xx codes,
            // the database and preferences keep their contents.
            if (response.code() == 200) {
                // The database is cleared before preferences. If a deleteAll throws,
                // clearPreference never runs, headerAuthToken stays set, and the exception is
                // returned through handleException.
                clearDataBase()
                clearPreference()
                responseHandler.handleSuccess("OK")
            } else {
                responseHandler.handleSuccess("Error")
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Tables are emptied one by one in this sequence. A failure part way through leaves the later
     * tables, such as both shopping cart tables, with their rows.
     */
    private suspend fun clearDataBase() {
        userDao.deleteAll()
        cardDao.deleteAll()
        recipeDao.deleteAll()
        menuDriveDao.deleteAll()
        priceListDriveDao.deleteAll()
        toppingPriceDriveDao.deleteAll()
        classificationDao.deleteAll()
        venueDao.deleteAll()
        versionAppDao.deleteAll()
        versionAppDao.deleteAllV2()
        shoppingCartDao.deleteAll()
        shoppingCartItemDao.deleteAll()
    }

    /**
     * Writes each field synchronously. Flags mostly go to false, but onboarding and shortcutsOrder
     * go back to true; driveId and the rate-app counters go to -1 while buzzerPressedTimes goes to
     * 0; strings and tokens go to null.
     */
    private fun clearPreference() {
        quarevioPreferences.headerAuthToken = null
        quarevioPreferences.messageGeolocation = false
        quarevioPreferences.headerRechargeToken = null
        quarevioPreferences.appVersion = null
        quarevioPreferences.darkMode = false
        quarevioPreferences.answerRateAppDays = -1
        quarevioPreferences.dateUploadImageIni = null
        quarevioPreferences.dateUploadImageSplash = null
        quarevioPreferences.dismissRateAppDays = -1
        quarevioPreferences.dontAskAgainGps = false
        quarevioPreferences.driveId = -1
        quarevioPreferences.locationGuid = null
        quarevioPreferences.notificationToken = null
        quarevioPreferences.onboarding = true
        quarevioPreferences.ordersBeforeRate = -1
        quarevioPreferences.pushNotification = false
        quarevioPreferences.recommendDrives = false
        quarevioPreferences.shortcutsOrder = true
        quarevioPreferences.urlImageIni = null
        quarevioPreferences.urlImageSplash = null
        quarevioPreferences.urlVoiceBot = null
        // The session cache removals sit between preference writes, so an exception from any of
        // them skips resetting buzzerData and buzzerPressedTimes.
        quarevioSessionCache.removeAddress()
        quarevioSessionCache.removeKeyStore()
        quarevioSessionCache.removeSelectedDOB()
        quarevioPreferences.buzzerData = null
        quarevioPreferences.buzzerPressedTimes = 0
    }
}
