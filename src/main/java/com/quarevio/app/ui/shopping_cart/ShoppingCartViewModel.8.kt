package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.base.BaseStateViewModel
import java.time.LocalTime

class ShoppingCartViewModel : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    /**
     * Sealed, so an exhaustive when over these stops compiling until a newly added case is
     * handled. Every case is a singleton with no data.
     */
    sealed class NavigationEvent {

        object Exit : NavigationEvent()

        object ExitShoppingCartEmpty : NavigationEvent()

        object OpenChangeLocationScreen : NavigationEvent()

        object OpenMenuScreen : NavigationEvent()

        object OpenOrderWithouthGpsScreen : NavigationEvent()

        object OpenGpsDisabledGeneralScreen : NavigationEvent()

        object OpenOrderWithGpsScreen : NavigationEvent()

        object OpenRecharge : NavigationEvent()

        object OpenPermissions : NavigationEvent()

    }

    /**
     * Sealed for the same reason: every exhaustive when must cover each action. Cases with a
     * payload compare by value, so two events with equal fields are equal.
     */
    sealed class ShoppingCartEvent {

        object OnAddMoreClick : ShoppingCartEvent()

        data class OnAddProductClick(val product: ShoppingProductsView) : ShoppingCartEvent()

        object OnDeleteProductShoppingCartClick : ShoppingCartEvent()

        object OnDeleteProductComboShoppingCartClick : ShoppingCartEvent()

        object OnDeliveryTypeChange : ShoppingCartEvent()

        object OnArriveTimeSwitchChange : ShoppingCartEvent()

        data class OnArriveTimeChange(val arriveTime: String) : ShoppingCartEvent()

        data class OnChangeArriveTimeChange(val time: LocalTime) : ShoppingCartEvent()

        data class OnNoteChanged(val note: String) : ShoppingCartEvent()

        data class OnFloorLevelChanged(val floorLevel: String) : ShoppingCartEvent()

        object OnRechargeClick : ShoppingCartEvent()

        data class OnPrepaidChanged(val prepaid: Double) : ShoppingCartEvent()

        data class OnHomeDeliveryChanged(val homeDelivery: Boolean) : ShoppingCartEvent()

        data class OnLocalChanged(val local: String) : ShoppingCartEvent()

        data class OnLocalNameChanged(val localName: String) : ShoppingCartEvent()

        data class OnFavoriteNameChanged(val favoriteName: String) : ShoppingCartEvent()

        /**
         * As a data object, its toString prints just the name, while the plain objects above print
         * the class name with a hash code.
         */
        data object OnChangeDriveConfirm : ShoppingCartEvent()

    }
}
