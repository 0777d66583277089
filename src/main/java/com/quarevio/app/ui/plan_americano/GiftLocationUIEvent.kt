/*
 * Defines the closed set of events a gift delivery location screen can emit, each either a
 * payload-free singleton or a data class carrying the value to act on. Because the class is
 * sealed, a when over an event can cover every case without an else branch.
 */
package com.quarevio.app.ui.plan_americano

import com.quarevio.app.domain.plan_americano.model.DeliveryLocation

sealed class GiftLocationUIEvent {
    /**
     * These objects carry no state, so one shared instance serves every dispatch.
     */
    object ClearError: GiftLocationUIEvent()
    object OnConfirmDeliveryLocation: GiftLocationUIEvent()

    data class UpdateDeliveryLocationByCity(val deliveryLocationsByCity: List<DeliveryLocation>): GiftLocationUIEvent()
    data class OnCitiesSelectedDialogClick(val show: Boolean): GiftLocationUIEvent()
    data class OnSearchTextChange(val searchText: String): GiftLocationUIEvent()
    data class OnCitieSelected(val citySelected: String): GiftLocationUIEvent()
    /**
     * deliveryLocationId is nullable, so this event can be sent without any location id.
     */
    data class OnLocationSelectedDialogClick(val show: Boolean, val deliveryLocationId: Int?): GiftLocationUIEvent()
    data class OnGetTextSize(val textSize: Float): GiftLocationUIEvent()
    data class OnShowCancelDeliveryLocationDialog(val cancelDeliveryLocDialog: Boolean): GiftLocationUIEvent()
    data class OnShowConfirmDeliveryLocationDialog(val confirmDeliveryLocDialog: Boolean): GiftLocationUIEvent()
    data class OnUpdateDeliverySelected(val deliveryLocationSelected: DeliveryLocation): GiftLocationUIEvent()
    data class OnSaveArgsData(val args: Int): GiftLocationUIEvent()
}
