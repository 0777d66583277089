/*
 * Declares the shopping cart screen's view model together with the immutable state it publishes.
 * ShoppingCartViewModel passes its own nested UiState and NavigationEvent types to
 * BaseStateViewModel as type arguments. UiState implements BaseStateViewModel.UiState so the base
 * class accepts it as a state type. One data class gathers the screen's whole state: delivery and
 * location values, venue and driver data, cart product lists and totals, customer balances, dialog
 * flags and the chosen order time.
 */
package com.quarevio.app.ui.shopping_cart

import android.location.Location
import com.quarevio.app.data.shopping_cart.model.ValidateAndSendOrderRequestDTO
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.menu_nav.model.PriceListDrive
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import com.quarevio.app.domain.shopping_cart.model.DriverAvailability
import com.quarevio.app.domain.shopping_cart.model.Favorite
import com.quarevio.app.domain.shopping_cart.model.Order
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.domain.shopping_cart.model.ValidateOrder
import com.quarevio.app.ui.base.BaseStateViewModel
import java.time.LocalTime
import java.util.Calendar

/**
 * The nested UiState is a data class, so its equals, hashCode and copy cover every constructor
 * property. A new state is therefore built by copy with only the changed fields, and two states
 * are equal only when every field is equal. None of the properties has a default value, so each
 * one must be supplied when a state is first constructed. List fields such as shoppingCartProducts
 * compare element by element through List.equals. orderTime is a mutable java.util.Calendar: if it
 * is changed in place, the old and new states share one instance, so a new time needs its own
 * Calendar passed through copy.
 */
class ShoppingCartViewModel : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    // State of the shopping cart screen: flags, selected items, order data and displayed values.
    data class UiState(
        val isVisible: Boolean,
        val isDeliveryOnCar: Boolean,
        val isArriveTimeGPS: Boolean,
        val tempPosition: Location?,
        val arriveTime: String,
        val venueDrive: VenueDrive?,
        val favorite: Favorite?,
        val driverAvailability: DriverAvailability?,
        val order: Order?,
        val validateOrder: ValidateOrder?,
        val deliveryMap: List<DeliveryMap>?,
        val deliveryInfo: DeliveryInfo?,
        val selectedFloorLevel: String?,
        val selectedLocal: String?,
        val localName: String?,
        val isHomeDeliveryEnable: Boolean,
        val isDriveHomeDeliveryEnable: Boolean,
        val shoppingCartProductsTable: List<ShoppingCart>?,
        val shoppingCartProducts: List<ShoppingProductsView>?,
        val shoppingCartProductsCombos: List<ShoppingProductsView>?,
        val shoppingCartProductHomeService: ShoppingProductsView?,
        val minimumPurchaseAmountHomeService: Double?,
        val isShowDeleteProduct: Boolean,
        val isShowDeleteProductCombo: Boolean,
        val shoppingCartTotal: Double?,
        val shoppingCartProductsToDelete: ShoppingProductsView?,
        val shoppingCartProductsComboToDelete: ShoppingProductsView?,
        val customer: Customer?,
        val prepaid: Double,
        val note: String,
        val wallet: Double,
        val insufficientBalance: Boolean,
        val venuesStatus: VenueStatus?,
        val isEmpleado: Boolean,
        val isShowTimePicker: Boolean,
        val isTrackingTime: Boolean,
        val noExistPlanOrComboOnShoppingCart: Boolean,
        val isShowDialogConfirmOrder: Boolean,
        val isShowDialogResponseOrder: Boolean,
        val isShowChangeDriveAlert: Boolean,
        val isFavorite: Boolean?,
        val favoriteName: String,
        val isShowAddFavoriteConfirmationDialog: Boolean,
        val validateOrderRequestDTO: ValidateAndSendOrderRequestDTO?,
        val sendOrder: ValidateAndSendOrderRequestDTO?,
        val toppings: List<com.quarevio.app.domain.menu_nav.model.Topping>?,
        val deliveryTypeObj: List<DeliveryType>?,
        val priceByDriveList: List<PriceListDrive>?,
        val suscriptionsPlanRecipes: SuscriptionPlanRecipes?,
        val suscriptionRedeemAvailableList: List<SuscriptionRedeemAvailable>?,
        val ordenError: String?,
        val permissionEnable: Boolean?,
        val gpsEnable: Boolean?,
        val latitude: Double?,
        val longitude: Double?,
        val pickedTime: LocalTime?,
        val orderTime: Calendar,
        val timeOnMin: Int?
    ) : BaseStateViewModel.UiState
}
