/*
 * Holds the shopping cart screen's view model, which Hilt builds with a SavedStateHandle and six
 * injected use cases. At construction it decodes its navigation route and reads the stored
 * customer once. The view model's state is one immutable UiState, and the screen reports user
 * actions as ShoppingCartEvent values. The starting state comes from UiState's companion getter,
 * and the only navigation target is BackToShoppingCart. No handler for the events appears here, so
 * none of the event subtypes is tied to any state change within this file.
 */
package com.quarevio.app.ui.shopping_cart

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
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
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalTime
import java.util.Calendar
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument, SavedStateHandle included, so this class has to be
 * obtained through Hilt's view model factory rather than built directly.
 */
@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	private val getCustomerBalanceUseCase: GetCustomerBalanceUseCase,
	private val getFreeEmployeeDriveUseCase: GetAvailableDriverUseCase,
	private val getTableShoppingCartUseCase: GetTableShoppingCartUseCase,
	private val getShoppingCartUseCase: GetShoppingCartUseCase,
	private val saveFavoritesUseCase: SaveFavoritesUseCase,
	private val validateAndSendOrderUseCase: ValidateAndSendOrderUseCase
) : BaseStateViewModel<UiState, NavigationEvent>() {

	/**
	 * toRoute decodes the navigation arguments held in SavedStateHandle into a
	 * SAGRoute.ShoppingCart value, and it does so once, when the view model is created.
	 */
	val event = savedStateHandle.toRoute<SAGRoute.ShoppingCart>()

	/**
	 * Being a val set at construction, this holds whatever AppPrefs.getCustomer() returned at that
	 * moment; a customer stored later is not seen unless it is read again.
	 */
	val customer = AppPrefs.getCustomer()
	/**
	 * UiState.UiState is the companion getter, not the class, and it builds a new default instance
	 * on every access.
	 */
	override val defaultState = UiState.UiState

	/**
	 * The Show events carry the wanted visibility as a Boolean, so one subtype covers both opening
	 * and closing its dialog. The parameterless actions are singleton objects.
	 */
	sealed class ShoppingCartEvent {

		/**
		 * The carried amount is a Double, the same type as UiState.wallet.
		 */
		data class OnWalletChanged(val wallet: Double) : ShoppingCartEvent()

		data class OnShowDeleteProductAlert(val showAlert: Boolean) : ShoppingCartEvent()

		data class OnShowDeleteProductComboAlert(val showAlert: Boolean) :
			ShoppingCartEvent()

		/**
		 * The removal events carry the whole ShoppingProductsView, matching the type of the
		 * product and combo to-delete fields in UiState.
		 */
		data class OnRemoveProductComboClick(val product: ShoppingProductsView) :
			ShoppingCartEvent()

		data class OnRemoveProductClick(val product: ShoppingProductsView) : ShoppingCartEvent()

		data class OnShowTimePickerAlert(val showAlert: Boolean) : ShoppingCartEvent()

		data class OnShowConfirmOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()

		data class OnShowResponseOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()

		data class OnShowChangeDriveAlert(val showAlert: Boolean) : ShoppingCartEvent()

		/**
		 * Saving a favorite has two events: OnSaveFavoriteClick for the first press and
		 * OnSaveFavoriteConfirmationPress for the confirmation. This one only carries the
		 * confirmation dialog's visibility.
		 */
		data class OnShowAddFavoriteConfirmationDialog(val showDialog: Boolean) : ShoppingCartEvent()

		object OnSaveFavoriteClick : ShoppingCartEvent()

		data class OnShareLocationClick(val shareLocation: Boolean) : ShoppingCartEvent()

		object OnSaveFavoriteConfirmationPress : ShoppingCartEvent()

		object OnSendOrderClick : ShoppingCartEvent()
	}

	/**
	 * Every field is a val, so any change means building a new instance, typically with copy. The
	 * products, combos and the single home-service product are kept in separate fields, and the
	 * table cart is a separate list of ShoppingCart values.
	 */
	data class UiState(
		val isVisible: Boolean,
		val isDeliveryOnCar: Boolean,
		val isArriveTimeGPS: Boolean,
		val tempPosition: Location?,
		val arriveTime: String?,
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
		val note: String?,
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
		val favoriteName: String?,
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
		val orderTime: Calendar?,
		val timeOnMin: Int?
	) : BaseStateViewModel.UiState {

		// Because the property has a get() and no backing field, callers never share one default
		// object. Non-null Booleans start false and prepaid and wallet start at 0.0. isFavorite is
		// nullable but starts as false, not null. Every other nullable field starts as null.
		companion object {
			// Initial state of the shopping cart screen
			val UiState get() = UiState(
				isVisible = false,
				isDeliveryOnCar = false,
				isArriveTimeGPS = false,
				tempPosition = null,
				arriveTime = null,
				venueDrive = null,
				favorite = null,
				driverAvailability = null,
				order = null,
				validateOrder = null,
				deliveryMap = null,
				deliveryInfo = null,
				selectedFloorLevel = null,
				selectedLocal = null,
				localName = null,
				isHomeDeliveryEnable = false,
				isDriveHomeDeliveryEnable = false,
				shoppingCartProductsTable = null,
				shoppingCartProducts = null,
				shoppingCartProductHomeService = null,
				shoppingCartProductsCombos = null,
				minimumPurchaseAmountHomeService = null,
				isShowDeleteProduct = false,
				isShowDeleteProductCombo = false,
				shoppingCartTotal = null,
				shoppingCartProductsToDelete = null,
				shoppingCartProductsComboToDelete = null,
				customer = null,
				prepaid = 0.0,
				note = null,
				wallet = 0.0,
				insufficientBalance = false,
				venuesStatus = null,
				isEmpleado = false,
				isShowTimePicker = false,
				isTrackingTime = false,
				noExistPlanOrComboOnShoppingCart = false,
				isShowDialogConfirmOrder = false,
				isShowDialogResponseOrder = false,
				isShowChangeDriveAlert = false,
				isFavorite = false,
				favoriteName = null,
				isShowAddFavoriteConfirmationDialog = false,
				validateOrderRequestDTO = null,
				sendOrder = null,
				toppings = null,
				deliveryTypeObj = null,
				priceByDriveList = null,
				suscriptionsPlanRecipes = null,
				suscriptionRedeemAvailableList = null,
				ordenError = null,
				permissionEnable = null,
				gpsEnable = null,
				latitude = null,
				longitude = null,
				pickedTime = null,
				orderTime = null,
				timeOnMin = null
			)
		}
	}

	/**
	 * BackToShoppingCart is the only subtype. As a data object it gets a readable toString and
	 * equality based on its type.
	 */
	sealed class NavigationEvent : BaseStateViewModel.NavigationEvent {

		data object BackToShoppingCart : NavigationEvent()
	}
}
