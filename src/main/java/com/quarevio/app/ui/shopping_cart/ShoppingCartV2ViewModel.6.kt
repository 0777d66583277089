package com.quarevio.app.ui.shopping_cart

import android.location.Location
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import com.quarevio.app.domain.shopping_cart.model.DriverAvailability
import com.quarevio.app.domain.shopping_cart.model.Favorite
import com.quarevio.app.domain.shopping_cart.model.Promotion
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.base.BaseStateViewModel
import java.time.LocalTime
import java.util.Calendar

/**
 * The screen starts from UiState() with its defaults: visible, delivery to the car, arrival time
 * by GPS, and every list and model still null. Default arguments are evaluated when UiState() is
 * built, so orderTime holds the time the view model was created. Calls to copy() keep that same
 * Calendar instance unless a new orderTime is passed in. Some flags, such as isFavorite,
 * permissionEnable and gpsEnable, are nullable but start as false. Code reading them must still
 * handle null, because state updates can set them to null.
 */
class ShoppingCartV2ViewModel : BaseStateViewModel<ShoppingCartV2ViewModel.UiState, ShoppingCartV2ViewModel.NavigationEvent>(ShoppingCartV2ViewModel.UiState()) {

    // State holder for the cart, delivery, order and dialog values of the screen.
    data class UiState(
        override val isVisible: Boolean = true,
        val isDeliveryOnCar: Boolean = true,
        val isArriveTimeGPS: Boolean = true,
        val tempPosition: Location? = null,
        val arriveTime: String = "",
        val venueDrive: VenueDrive? = null,
        val favorite: Favorite? = null,
        val driverAvailability: DriverAvailability? = null,
        val deliveryMap: List<DeliveryMap>? = null,
        val deliveryInfo: DeliveryInfo? = null,
        val selectedFloorLevel: String? = null,
        val selectedLocal: String? = null,
        val localName: String? = null,
        val isHomeDeliveryEnable: Boolean = false,
        val isDriveHomeDeliveryEnable: Boolean = false,

        val shoppingCartArticles: List<ShoppingCartItem>? = null,
        val shoppingCartArticleHomeService: ShoppingCartItem? = null,
        val minimumPurchaseAmountHomeService: Double? = 0.0,
        val isShowDeleteArticle: Boolean = false,
        val shoppingCartTotal: Double? = null,
        val priceWithoutTax: Boolean = false,
        val taxTotal: Double = 0.0,
        val subTotal: Double = 0.0,
        val shoppingCartArticlesToDelete: ShoppingCartItem? = null,
        val customer: Customer? = null,
        val prepaid: Double = 0.0,
        val note: String = "",
        val wallet: Double = 0.0,
        val insufficientBalance: Boolean = false,
        val venuesStatus: VenueStatus? = null,
        val isEmpleado: Boolean = false,
        val isShowTimePicker: Boolean = false,
        val isTrackingTime: Boolean = false,
        val isShowDialogConfirmOrder: Boolean = false,
        val isShowDialogResponseOrder: Boolean = false,
        val isShowChangeDriveAlert: Boolean = false,
        val isFavorite: Boolean? = false,
        val favoriteName: String = "",
        val isShowAddFavoriteConfirmationDialog: Boolean = false,
        val deliveryTypeObj: List<DeliveryType>? = null,
        val ordenError: String? = null,
        val permissionEnable: Boolean? = false,
        val gpsEnable: Boolean? = false,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val pickedTime: LocalTime? = null,
        val orderTime: Calendar = Calendar.getInstance(),
        val timeOnMin: Int? = 0,
        val promotions: List<Promotion>? = null,
        val currencyCodeSucursal: String? = "",
        val mensajeConversion: String? = "",
    ) : BaseStateViewModel.UiState {
    }
}
