package com.quarevio.app.ui.home_nav

import androidx.lifecycle.ViewModel
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.home.model.Frequent
import com.quarevio.app.domain.home.model.Membership
import com.quarevio.app.domain.home.model.Popular
import com.quarevio.app.domain.home.model.Promotion
import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.domain.home.model.Survey
import com.quarevio.app.domain.home.model.SuscriptionList
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.mi_quarevio_nav.model.AvailablePlan
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions
import com.quarevio.app.domain.shopping_cart.model.OrderStatus

/**
 * Extends the AndroidX ViewModel, so an instance outlives configuration changes such as rotation
 * and is cleared only when its owner is finished for good.
 */
class HomeViewModel : ViewModel() {

    /**
     * Snapshot of the whole home screen. No parameter has a default, so every construction must
     * pass all values; later states are usually made with copy(). notificationProcessed is the
     * only var: setting it changes equals and hashCode of that same instance without making a new
     * one. goToChooseVenue is a nullable Boolean, so it has three states.
     */
    data class UiState(
        val isCheckedDriverType: Boolean,
        val customer: Customer?,
        val suscriptionList: SuscriptionList?,
        val availablePlanAgua: AvailablePlan?,
        val availablePlanRecargas: AvailablePlan?,
        val availablePlanAmercano: AvailablePlan?,
        val membership: Membership?,
        val deliveryType: DeliveryType?,
        val shortcuts: List<Shortcuts>?,
        val promotions: List<Promotion>?,
        val frequents: List<Frequent>?,
        val popular: List<Popular>?,
        val isLoading: Boolean,
        val navigateToTopUp: Boolean,
        val isFullLoading: Boolean,
        var notificationProcessed: Boolean,
        val venueDrive: VenueDrive?,
        val survey: Survey?,
        val isShowSurveyAlert: Boolean,
        val isShowSurveyAppAlert: Boolean,
        val isShowRecommendVenueAlert: Boolean,
        val isShowChangeDriveAlert: Boolean,
        val isShowRingMyArrivalAlert: Boolean,
        val anyError: String?,
        val goToChooseVenue: Boolean?,
        val isRecommendNearestDriveEnable: Boolean,
        val openApp: Boolean,
        val isDontAskAgain: Boolean,
        val shouldDisplayCurrentOrder: Boolean,
        val isShowRatingAlert: Boolean,
        val timerText: String?,
        val timeLeft: Long?,
        val arriveTime: String?,
        val isPlaying: Boolean?,
        val orderData: BuzzerData?,
        val orderStatus: OrderStatus?,
        val isShowDialogOrderCanceled: Boolean,
        val shoppingCartProductsCount: Int,
        val permissionEnable: Boolean,
        val gpsEnable: Boolean,
        val customerSuscriptions: CustomerSuscriptions?,
        val planClienteId: Int?,
        val showKingsCoffee: Boolean,
        val showRoyalty: Boolean,
        val notificationCount: Int,
        val isKingsCoffeeSubscribed: Boolean,
        val showMemberships: Boolean,
        val showSubscriptions: Boolean,
        val showNotifyArrival: Boolean,
        val urlBasesKingsCoffeeUSA: String
    )

}
