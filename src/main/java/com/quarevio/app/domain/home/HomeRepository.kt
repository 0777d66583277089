/*
 * Declares the home feature's data operations without implementing them. Continuous reads return a
 * Flow of Resource that callers collect. One-shot calls, including every save, update and
 * notification call, are suspend functions returning DataResult and must run inside a coroutine.
 * The order-automatically preference is read and written synchronously. Request DTOs from the data
 * layer go in and domain models come out, and the interface imposes no call order.
 */
package com.quarevio.app.domain.home

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.home.model.PushTokenRequestDTO
import com.quarevio.app.data.home.model.RateAppRequestDTO
import com.quarevio.app.data.home.model.ShorcutsOrderRequestDTO
import com.quarevio.app.data.home.model.SurveyRequestDTO
import com.quarevio.app.data.network.model.GeneralResponse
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
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    /**
     * Both a getter and a setter, so every implementation reads and stores this preference.
     */
    fun getOrderAutomaticallyPref(): Boolean
    fun setOrderAutomaticallyPref(orderAutomatically: Boolean)

    fun getShortcuts(): Flow<Resource<List<Shortcuts>>>
    /**
     * Unlike getShortcuts, this is a single suspend call, and it takes the custom order as one
     * String.
     */
    suspend fun getShortcutsEdit(customOrder: String): DataResult<List<Shortcuts>>
    fun getSuscription(): Flow<Resource<SuscriptionList>>
    fun getMembership(): Flow<Resource<Membership>>
    /**
     * The VenueDrive inside the result is nullable, so callers must handle both a failed result
     * and a successful one carrying null.
     */
    suspend fun getDrive(): DataResult<VenueDrive?>
    /**
     * The only Flow-returning read that takes a parameter.
     */
    fun getDeliveryType(driveId: Int): Flow<Resource<List<DeliveryType>>>
    fun getPopular(): Flow<Resource<List<Popular>>>
    fun getPromotions(): Flow<Resource<List<Promotion>>>
    fun getFrequents(): Flow<Resource<List<Frequent>>>
    /**
     * Offset defaults to 0 but is nullable, so an explicit null also compiles.
     */
    suspend fun getNotifications(offset:Int? = 0): DataResult<NotificationList>
    suspend fun notificationCounter(): DataResult<NotificationCounter>
    suspend fun getCustomer(guidLocation: String): DataResult<Customer>
    suspend fun updateShortcutsOrder(orderRequestDTO: ShorcutsOrderRequestDTO): DataResult<GeneralResponse>
    suspend fun saveSurveyApp(rateAppRequestDTO: RateAppRequestDTO): DataResult<GeneralResponse>
    /**
     * The rateApp String is passed straight through, and this signature does not restrict its
     * values.
     */
    suspend fun getSurveyPending(rateApp: String): DataResult<Survey>
    suspend fun saveSurvayOrder(surveyRequestDTO: SurveyRequestDTO): DataResult<GeneralResponse>
    /**
     * Returns a DataResult of any type, so callers get no typed body from these token and
     * notification calls.
     */
    suspend fun saveNotificationToken(pushTokenRequestDTO: PushTokenRequestDTO): DataResult<*>
    suspend fun notificationHide(notificationId: Int): DataResult<*>
    /**
     * Batch form of notificationHide, taking a list of ids instead of a single one.
     */
    suspend fun hideNotificationMultiple(notificationClientId: List<Int>): DataResult<*>
    suspend fun notificationRead(notificationId: Int): DataResult<*>
    suspend fun notificationReceived(notificationId: Int): DataResult<*>
}
