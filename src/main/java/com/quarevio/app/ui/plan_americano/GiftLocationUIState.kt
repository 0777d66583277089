/*
 * Holds, as one immutable value with defaults for a first render, what a gift delivery-location
 * screen shows: search text, loading and error flags, the chosen city and location, two location
 * lists and which dialogs are open.
 */
package com.quarevio.app.ui.plan_americano

import com.quarevio.app.domain.plan_americano.model.CreateOrderGift
import com.quarevio.app.domain.plan_americano.model.DeliveryLocation
import com.quarevio.app.domain.plan_americano.model.GiftLocations

/**
 * Every field has a default, so GiftLocationUIState() gives a non-loading state with nothing
 * selected.
 */
data class GiftLocationUIState(
    val searchText: String = "",
    val anyError: String? = null,
    val isLoading: Boolean = false,
    val isIconographicInfoShowed: Boolean = false,
    val planClienteId: Int = 0,
    val requestError: String = "",
    val giftLocation: GiftLocations? = null,
    val citySelected: String = "",
    val createOrderGift: CreateOrderGift? = null,
    val deliveryLocationSelected: DeliveryLocation? = null,
    val deliveryLocationsFull: List<DeliveryLocation> = emptyList(),
    val deliveryLocationsByCity: List<DeliveryLocation> = emptyList(),
    val showLocationSelectedDialog: Boolean = false,
    val showCitiesSelectedDialog: Boolean = false,
    val showCancelDeliveryLocation: Boolean = false,
    val showConfirmDeliveryLocation: Boolean = false,
    val textSize: Float = 0f
)
