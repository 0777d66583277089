/*
 * Declares the cart and order contract: reading cart contents and counts, editing items, combos,
 * toppings and totals, validating and sending orders, and tracking them. Thirty-three of its
 * thirty-four methods suspend, and all but one of those return a DataResult, so callers run them
 * from a coroutine and branch on the result. Request arguments are data-layer DTOs, while results
 * are domain models.
 */
package com.quarevio.app.domain.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.FavoriteDTO
import com.quarevio.app.data.shopping_cart.model.ClientTrackingRequestDTO
import com.quarevio.app.data.shopping_cart.model.OrderTrackingRequestDTO
import com.quarevio.app.data.shopping_cart.model.ShoppingCartDTO
import com.quarevio.app.data.shopping_cart.model.ValidateAndSendOrderRequestDTO
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.shopping_cart.model.ClientTracking
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import com.quarevio.app.domain.shopping_cart.model.DriverAvailability
import com.quarevio.app.domain.shopping_cart.model.Favorite
import com.quarevio.app.domain.shopping_cart.model.Order
import com.quarevio.app.domain.shopping_cart.model.OrderStatus
import com.quarevio.app.domain.shopping_cart.model.OrderTracking
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.domain.shopping_cart.model.ValidateOrder
import kotlinx.coroutines.flow.Flow

interface ShoppingCartRepository {

    suspend fun checkDriveAvailability(): DataResult<DriverAvailability>

    suspend fun getProductShoppingCart(): DataResult<List<ShoppingCart>>

    suspend fun getProductShoppingCartView() : DataResult<List<ShoppingProductsView>>

    /**
     * Unlike getProductShoppingCartView, this is not a suspend function and returns a Flow, so
     * collectors can receive repeated DataResult values instead of a single one.
     */
    fun getProductShoppingCartViewFlow() : Flow<DataResult<List<ShoppingProductsView>>>

    suspend fun getArticlesShoppingCart(): DataResult<List<ShoppingCartItem>>

    suspend fun deliveryMap(): DataResult<List<DeliveryMap>>

    suspend fun deliveryInfo(): DataResult<DeliveryInfo>

    suspend fun getDeliveryTypes(): DataResult<List<DeliveryType>>

    suspend fun getCustomer(guidLocation: String): DataResult<Customer>

    suspend fun saveTicket(saveTicketRequest: ShoppingCartDTO): DataResult<Order>

    /**
     * Fully qualified because the imported ShoppingCart is the menu_nav model; this returns the
     * shopping_cart model that has the same simple name.
     */
    suspend fun validateTicket(validateTicketRequest: ShoppingCartDTO): DataResult<com.quarevio.app.domain.shopping_cart.model.ShoppingCart>

    suspend fun sendOrder(orderRequestDTO: ValidateAndSendOrderRequestDTO): DataResult<Order>

    suspend fun orderStatus(orderId: Int): DataResult<OrderStatus>

    suspend fun validateOrder(id: String, idPromoQr: String, validateOrderRequestDTO: ValidateAndSendOrderRequestDTO): DataResult<ValidateOrder>

    suspend fun saveFavorites(favoriteDTO: FavoriteDTO): DataResult<Favorite>

    suspend fun orderTracking(orderTrackingDTO: OrderTrackingRequestDTO): DataResult<OrderTracking>

    suspend fun clientTracking(clientTrackingRequestDTO: ClientTrackingRequestDTO): DataResult<ClientTracking>

    /**
     * The add, remove and delete methods return DataResult<Any>, which gives callers no typed
     * payload beyond whatever the result type itself conveys.
     */
    suspend fun addProductShoppingCart(recetaId: String, productId: String): DataResult<Any>

    suspend fun removeProductShoppingCart(recetaId: String, productId: String): DataResult<Any>

    suspend fun deleteProductShoppingCart(recetaId: String, productId: String): DataResult<Any>

    suspend fun deleteProductComboShoppingCart(randomIdCombo: String): DataResult<Any>

    /**
     * Only suspend method that returns a bare Boolean rather than a DataResult, so failure details
     * are not part of its contract.
     */
    suspend fun deleteProductsComboByRandomIdCombo(comboRandomId: String): Boolean

    suspend fun deleteProductComboByRandomIdComboAndIdRecipeComboAndidRelComboReceta(randomIdCombo: String, idRecipeCombo: Int, idRelComboReceta: Int): DataResult<Any>

    suspend fun deleteShoppingCart(): DataResult<Any>

    suspend fun deleteCombosIncomplete(): DataResult<Any>

    suspend fun clearShoppingCart(): DataResult<Any>

    /**
     * recetaId is an Int here and in updateTopping, but a String in the add, remove, delete and
     * makeFavorite methods; randomIdCombo is nullable only in this method.
     */
    suspend fun updateTotal(totalAmount: Double, recetaId: Int, productId: String, randomIdCombo: String?): DataResult<Any>

    suspend fun makeFavorite(recetaId: String, productId: String): DataResult<Any>

    suspend fun updateItemsShoppingCart(itemsShoppingCart: List<ShoppingCartItem>): DataResult<Any>

    /**
     * Returns cart lines as a list, whereas comboIsComplete below yields an untyped
     * DataResult<Any>.
     */
    suspend fun checkIfComboIsComplete(randomIdCombo: String): DataResult<List<ShoppingCart>>

    suspend fun comboIsComplete(randomIdCombo: String): DataResult<Any>

    /**
     * The two count methods share the same signature, so callers choose between them by name only.
     */
    suspend fun getShoppingCartCount(): DataResult<Int>

    suspend fun getShoppingCartCountV2(): DataResult<Int>

    suspend fun updateTopping(toppingQty: Int, toppingId: Int, recetaId: Int, productId: String): DataResult<Any>
}
