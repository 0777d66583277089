/*
 * Defines the shopping cart view model, which Hilt creates with a set of use cases, and the
 * immutable UiState snapshot it publishes through BaseStateViewModel. The base class is
 * parameterised with this UiState and a NavigationEvent type, so the screen's state and its
 * navigation signals travel on separate channels. Each use case is stored in a private constructor
 * property, so it is reachable only from inside the view model and lives as long as the view model
 * does.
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
import com.quarevio.app.domain.shopping_cart.model.Topping
import com.quarevio.app.domain.shopping_cart.model.ValidateOrder
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
    private val getShoppingCartProductsUseCase: GetShoppingCartProductsUseCase,
    private val getShoppingCartProductsCombosUseCase: GetShoppingCartProductsCombosUseCase,
    private val getShoppingCartProductsTableUseCase: GetShoppingCartProductsTableUseCase,
    private val getCustomerUseCase: GetCustomerUseCase,
    private val getVenuesDriveUseCase: GetVenuesDriveUseCase,
    private val validateAndSendOrderUseCase: ValidateAndSendOrderUseCase,
    private val getToppingsUseCase: GetToppingsUseCase,
    private val getPriceByDriveUseCase: GetPriceByDriveUseCase,
    private val getSuscriptionsByCustomerUseCase: GetSuscriptionsByCustomerUseCase,
    private val getDriverAvailabilityUseCase: GetDriverAvailabilityUseCase,
    private val deleteShoppingCartProductUseCase: DeleteShoppingCartProductUseCase,
    private val deleteShoppingCartProductCombosUseCase: DeleteShoppingCartProductCombosUseCase,
    private val getFavoriteUseCase: GetFavoriteUseCase,
    private val validateOrderUseCase: ValidateOrderUseCase,
    private val saveShoppingCartFavoriteUseCase: SaveShoppingCartFavoriteUseCase,
) : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    /**
     * None of the UiState fields has a default value, so building the initial state means passing
     * every property explicitly. As a data class, a new state is usually made with copy() and only
     * the changed fields. Equality compares every field, so an emitted state equal to the previous
     * one is indistinguishable from it. Nullable fields can hold no value, while the Boolean,
     * Double and String fields always need a concrete one. The toppings field spells out the
     * menu_nav Topping in full because the imported name Topping already refers to the
     * shopping_cart model. pickedTime is a nullable LocalTime, but orderTime is a Calendar that
     * must always be set.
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
        val timeOnMin: Int?,
    ) : BaseStateViewModel.UiState

}
