/*
 * Submits the cart as an order ticket. On success it clears the cart, writes the pickup time and a
 * JSON order summary to preferences, and then navigates based on whether location is shared. On
 * failure it shows a dialog with the error message. Both outcomes reset the fetch state to None,
 * and any other result type changes nothing.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.shopping_cart.model.Order
import com.quarevio.app.ui.base.BaseStateViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Calendar

internal suspend fun ShoppingCartV2ViewModel.sendOrder() {
    // A null cart throws here, before any request is made.
    val articles = uiState.shoppingCartArticles!!
    val shoppingCartOrder = this@sendOrder.generateOrderRequest(shoppingCartArticles = articles)
    val saveTicketResult = shoppingCartRepository.saveTicket(shoppingCartOrder)

    if (saveTicketResult is DataResult.Success) {
        // The order can be null, and the fields built from it then fall back to defaults. In that
        // case Order becomes the string "null".
        val order: Order? = saveTicketResult.data
        shoppingCartRepository.clearShoppingCart()

        // timePickUp is multiplied by 60, as in timeToArriveSec below, so 15 is stored as "900".
        quarevioPreferences.pickupTime = "${shoppingCartOrder.timePickUp * 60}"

        // BuzzerData is serialized with Moshi's reflective Kotlin adapter and stored as a JSON
        // string.
        quarevioPreferences.buzzerData = (
            Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(BuzzerData::class.java)
                .toJson(
                    BuzzerData(
                        LoyaltyAccount = uiState.customer?.idCuentaLealtad ?: 0L,
                        DriveId = "DRIVE" + (uiState.venueDrive?.locationGuid ?: ""),
                        DriveIdLoc = uiState.venueDrive?.driveId ?: 0,
                        Os = "android",
                        ClientName = uiState.customer?.nombre ?: "",
                        Order = order?.orderId.toString(),
                        ClientProfilePicture = "",
                        timeOrder = Calendar.getInstance().timeInMillis,
                        timeToArriveSec = shoppingCartOrder.timePickUp * 60L,
                        billingCode = order?.billingCode ?: "",
                        shareLocation = shoppingCartOrder.shareLocation,
                        balanceGenerated = order?.saldoGenerado ?: 0.0,
                        driverName = uiState.venuesStatus?.driveName ?: "",
                        homeService = uiState.isHomeDeliveryEnable,
                        GuidSucursal = shoppingCartOrder.guidSucursal,
                        currencyLocation = uiState.currencyCodeSucursal,
                        currencyUser = uiState.customer?.codigoMoneda,
                        isRestructure = true,
                    )
                )
        )

        // The share-location choice decides which order screen opens.
        if (shoppingCartOrder.shareLocation) {
            pushNavigationEvent(ShoppingCartV2ViewModel.NavigationEvent.OpenOrderWithGpsScreen)
        } else {
            pushNavigationEvent(ShoppingCartV2ViewModel.NavigationEvent.OpenOrderWithouthGpsScreen)
        }
        setFetchState(BaseStateViewModel.FetchState.None())

    } else if (saveTicketResult is DataResult.Error) {
        // A null exception message becomes an empty dialog text.
        setUiState {
            it.copy(
                isShowDialogResponseOrder = true,
                responseOrderMessage = saveTicketResult.exception.message.orEmpty()
            )
        }
        setFetchState(BaseStateViewModel.FetchState.None())
    }
}
