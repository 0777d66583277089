/*
 * Defines the cart screen's event and state types as nested types of a view model built on
 * BaseStateViewModel, which is typed by this file's UiState and a NavigationEvent type. The events
 * form a sealed hierarchy in which most cases carry one value, while the send order and recharge
 * actions carry none. The class body declares no other members.
 */
package com.quarevio.app.ui.shopping_cart

import android.location.Location
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.shopping_cart.model.DriverAvailability
import com.quarevio.app.domain.shopping_cart.model.Favorite
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.base.BaseStateViewModel

// Holds the shopping cart event types, each carrying one value from the cart screen,
// and the UI state that the screen renders.
class ShoppingCartV2ViewModel :
        BaseStateViewModel<ShoppingCartV2ViewModel.UiState,
                ShoppingCartV2ViewModel.NavigationEvent>() {

    /**
     * Sealed, so a when over these events can be exhaustive without an else branch.
     */
    sealed class ShoppingCartEvent {
        data class OnLocalChanged(val local: String) : ShoppingCartEvent()
        data class OnLocalNameChanged(val localName: String) : ShoppingCartEvent()
        data class OnFloorLevelChanged(val floorLevel: String) : ShoppingCartEvent()
        data class OnHomeDeliveryChanged(val homeDelivery: Boolean) : ShoppingCartEvent()
        data class OnShareLocationClick(val shareLocation: Boolean) : ShoppingCartEvent()
        data class OnWalletChanged(val wallet: Double) : ShoppingCartEvent()
        data class OnPrepaidChanged(val prepaid: Double) : ShoppingCartEvent()
        data class OnNoteChanged(val note: String) : ShoppingCartEvent()
        data class OnRemoveArticleClick(val article: ShoppingCartItem) : ShoppingCartEvent()
        /**
         * Declared as an object because it carries no data, so a single shared instance serves
         * every send.
         */
        object OnSendOrderClick : ShoppingCartEvent()
        /**
         * The Boolean lets one event type carry either value of its alert's visibility flag.
         */
        data class OnShowTimePickerAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowChangeDriveAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowDeleteArticleAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowResponseOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()
        data class OnShowConfirmOrderAlert(val showAlert: Boolean) : ShoppingCartEvent()
        object OnRechargeClick : ShoppingCartEvent()
    }

    /**
     * An immutable data class, so a change to the state is made by copy, with only tempPosition
     * and driverAvailability allowed to be null.
     */
    data class UiState(
        val isVisible: Boolean,
        val isDeliveryOnCar: Boolean,
        val isArriveTimeGPS: Boolean,
        val tempPosition: Location?,
        val arriveTime: String,
        val venueDrive: VenueDrive,
        val favorite: Favorite,
        val driverAvailability: DriverAvailability?
    ) : BaseStateViewModel.UiState

}
