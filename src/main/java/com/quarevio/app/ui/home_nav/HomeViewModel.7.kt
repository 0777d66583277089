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
 * Only the UiState type is declared here. As a ViewModel, an instance survives configuration
 * changes and lives until its owner's scope is cleared.
 */
class HomeViewModel : ViewModel() {

    /**
     * The defaults form the first screen state: isLoading and openApp start true, every alert flag
     * starts false, and model fields stay null until set. Because this is a data class, all fields
     * take part in equals and copy(). notificationProcessed is the only var, so it can change on
     * an existing instance without a copy(). goToChooseVenue, timerText, timeLeft, arriveTime and
     * isPlaying are nullable but default to non-null values, so a null there is a separate value
     * from the default.
     */
    data class UiState(val isCheckedDriverType: Boolean = true,
        val customer: Customer? = null,
        val suscriptionList: SuscriptionList? = null,
        val availablePlanAgua: AvailablePlan? = null,
        val availablePlanRecargas: AvailablePlan? = null,
        val availablePlanAmercano: AvailablePlan? = null,
        val membership: Membership? = null,
        val deliveryType: DeliveryType? = null,
        val shortcuts: List<Shortcuts>? = null,
        val promotions: List<Promotion>? = null,
        val frequents: List<Frequent>? = null,
        val popular: List<Popular>? = null,
        val isLoading: Boolean = true,
        val navigateToTopUp: Boolean = false,
        val isFullLoading: Boolean = false,
        var notificationProcessed: Boolean = false,
        val venueDrive: VenueDrive? = null,
        val survey: Survey? = null,
        val isShowSurveyAlert: Boolean = false,
        val isShowSurveyAppAlert: Boolean = false,
        val isShowRecommendVenueAlert: Boolean = false,
        val isShowChangeDriveAlert: Boolean = false,
        val isShowRingMyArrivalAlert: Boolean = false,
        val anyError: String? = null,
        val goToChooseVenue: Boolean? = false,
        val isRecommendNearestDriveEnable: Boolean = false,
        val openApp: Boolean = true,
        val isDontAskAgain: Boolean = false,
        val shouldDisplayCurrentOrder: Boolean = false,
                val isShowRatingAlert : Boolean = false,
                val timerText: String? = "",
                val timeLeft: Long? = 0,
                val arriveTime: String? = "",
                val isPlaying: Boolean? = false,
                val orderData: BuzzerData? = null,
                val orderStatus: OrderStatus? = null,
                val isShowDialogOrderCanceled: Boolean = false,
                val shoppingCartProductsCount : Int = 0,
        val permissionEnable : Boolean = false,
        val gpsEnable : Boolean = false,
        val customerSuscriptions: CustomerSuscriptions? = null,
        val planClienteId: Int? = null,
        val showKingsCoffee: Boolean = false,
        val showRoyalty: Boolean = false,
        val notificationCount: Int = 0,
        val isKingsCoffeeSubscribed: Boolean = false,
        val showMemberships: Boolean = false,
        val showSubscriptions: Boolean = false,
        val showNotifyArrival: Boolean = false,
        val urlBasesKingsCoffeeUSA: String = ""
    )
}
