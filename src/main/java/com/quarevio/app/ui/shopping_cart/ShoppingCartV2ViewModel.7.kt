/*
 * Holds the shopping cart screen's view model and the single immutable state object it exposes.
 * UiState gathers everything the screen shows: cart items and totals, delivery mode and location,
 * customer balance, dialog flags, chosen times and promotions. The class ties BaseStateViewModel
 * to this screen's own state and navigation types.
 */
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
 * Passing UiState and NavigationEvent as type arguments makes the state and events handled through
 * BaseStateViewModel specific to this cart screen.
 */
class ShoppingCartV2ViewModel(
) : BaseStateViewModel<ShoppingCartV2ViewModel.UiState, ShoppingCartV2ViewModel.NavigationEvent>() {
    /**
     * Every property is a val, so a state change means building a new instance, typically with
     * copy(), and data class equality compares all fields. Non-null fields such as arriveTime,
     * note, favoriteName and orderTime must be given whenever a state is built. orderTime is a
     * mutable Calendar, so changing it in place alters the current state without producing a new
     * instance. The class implements BaseStateViewModel.UiState so it can serve as the base
     * class's state type.
     */
    data class UiState(
        val isVisible: Boolean,
        val isDeliveryOnCar: Boolean,
        val isArriveTimeGPS: Boolean,
        val tempPosition: Location?,
        val arriveTime: String,
        val venueDrive: VenueDrive?,
        val favorite: Favorite?,
        val driverAvailability: DriverAvailability?,
        val deliveryMap: List<DeliveryMap>?,
        val deliveryInfo: DeliveryInfo?,
        val selectedFloorLevel: String?,
        val selectedLocal: String?,
        val localName: String?,
        val isHomeDeliveryEnable: Boolean,
        val isDriveHomeDeliveryEnable: Boolean,
        val shoppingCartArticles: List<ShoppingCartItem>?,
        val shoppingCartArticleHomeService: ShoppingCartItem?,
        val minimumPurchaseAmountHomeService: Double?,
        val isShowDeleteArticle: Boolean,
        val shoppingCartTotal: Double?,
        val priceWithoutTax: Boolean,
        val taxTotal: Double,
        val subTotal: Double,
        val shoppingCartArticlesToDelete: ShoppingCartItem?,
        val customer: Customer?,
        val prepaid: Double,
        val note: String,
        val wallet: Double,
        val insufficientBalance: Boolean,
        val venuesStatus: VenueStatus?,
        val isEmpleado: Boolean,
        val isShowTimePicker: Boolean,
        val isTrackingTime: Boolean,
        val isShowDialogConfirmOrder: Boolean,
        val isShowDialogResponseOrder: Boolean,
        val isShowChangeDriveAlert: Boolean,
        val isFavorite: Boolean?,
        val favoriteName: String,
        val isShowAddFavoriteConfirmationDialog: Boolean,
        val deliveryTypeObj: List<DeliveryType>?,
        val ordenError:String?,
        val permissionEnable:Boolean?,
        val gpsEnable:Boolean?,
        val latitude:Double?,
        val longitude:Double?,
        val pickedTime: LocalTime?,
        val orderTime: Calendar,
        val timeOnMin:Int?,
        val promotions: List<Promotion>?,
        val currencyCodeSucursal:String?,
        val mensajeConversion:String?,
    ) : BaseStateViewModel.UiState
}
