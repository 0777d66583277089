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
 * Screen state and navigation events for this view model are both typed by the classes nested in
 * it, so state and events for the shopping cart stay defined in one place.
 */
class ShoppingCartViewModel : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    /**
     * Every property has a default, so UiState() is a complete starting state. orderTime is read
     * from Calendar.getInstance() when an instance is built without it, so it holds the time of
     * construction. copy() keeps the existing value, so it is not refreshed on later state
     * changes, and copies share the same mutable Calendar object. Several nullable fields default
     * to a value rather than null (isFavorite, permissionEnable and gpsEnable to false; timeOnMin
     * and minimumPurchaseAmountHomeService to zero), so null only appears when it is set
     * explicitly. isVisible overrides the member required by BaseStateViewModel.UiState.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val isDeliveryOnCar: Boolean = true,
        val isArriveTimeGPS: Boolean = true,
        val tempPosition: Location? = null,
        val arriveTime: String = "",
        val venueDrive: VenueDrive? = null,
        val favorite: Favorite? = null,
        val driverAvailability: DriverAvailability? = null,
        val order: Order? = null,
        val validateOrder: ValidateOrder? = null,
        val deliveryMap: List<DeliveryMap>? = null,
        val deliveryInfo: DeliveryInfo? = null,
        val selectedFloorLevel: String? = null,
        val selectedLocal: String? = null,
        val localName: String? = null,
        val isHomeDeliveryEnable: Boolean = false,
        val isDriveHomeDeliveryEnable: Boolean = false,
        val shoppingCartProductsTable: List<ShoppingCart>? = null,
        val shoppingCartProducts: List<ShoppingProductsView>? = null,
        val shoppingCartProductsCombos: List<ShoppingProductsView>? = null,
        val shoppingCartProductHomeService: ShoppingProductsView? = null,
        val minimumPurchaseAmountHomeService: Double? = 0.0,
        val isShowDeleteProduct: Boolean = false,
        val isShowDeleteProductCombo: Boolean = false,
        val shoppingCartTotal: Double? = null,
        val shoppingCartProductsToDelete: ShoppingProductsView? = null,
        val shoppingCartProductsComboToDelete: ShoppingProductsView? = null,
        val customer: Customer? = null,
        val prepaid: Double = 0.0,
        val note: String = "",
        val wallet: Double = 0.0,
        val insufficientBalance: Boolean = false,
        val venuesStatus: VenueStatus? = null,
        val isEmpleado: Boolean = false,
        val isShowTimePicker: Boolean = false,
        val isTrackingTime: Boolean = false,
        val noExistPlanOrComboOnShoppingCart: Boolean = false,
        val isShowDialogConfirmOrder: Boolean = false,
        val isShowDialogResponseOrder: Boolean = false,
        val isShowChangeDriveAlert: Boolean = false,
        val isFavorite: Boolean? = false,
        val favoriteName: String = "",
        val isShowAddFavoriteConfirmationDialog: Boolean = false,
        val validateOrderRequestDTO: ValidateAndSendOrderRequestDTO? = null,
        val sendOrder: ValidateAndSendOrderRequestDTO? = null,
        val toppings: List<com.quarevio.app.domain.menu_nav.model.Topping>? = null,
        val deliveryTypeObj: List<DeliveryType>? = null,
        val priceByDriveList: List<PriceListDrive>? = null,
        val suscriptionsPlanRecipes: SuscriptionPlanRecipes? = null,
        val suscriptionRedeemAvailableList: List<SuscriptionRedeemAvailable>? = null,
        val ordenError: String? = null,
        val permissionEnable: Boolean? = false,
        val gpsEnable: Boolean? = false,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val pickedTime: LocalTime? = null,
        val orderTime: Calendar = Calendar.getInstance(),
        val timeOnMin: Int? = 0,
    ) : BaseStateViewModel.UiState

}
