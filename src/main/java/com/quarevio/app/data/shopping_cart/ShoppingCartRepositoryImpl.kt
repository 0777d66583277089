package com.quarevio.app.data.shopping_cart

import android.util.Log

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.home.model.toDomain
import com.quarevio.app.data.local.dao.RecipeDao
import com.quarevio.app.data.menu_nav.entity.toModel
import com.quarevio.app.data.shopping_cart.entity.toModel
import com.quarevio.app.data.shopping_cart.model.ClientTrackingRequestDTO
import com.quarevio.app.data.shopping_cart.model.OrderTrackingRequestDTO
import com.quarevio.app.data.shopping_cart.model.ShoppingCartDTO
import com.quarevio.app.data.shopping_cart.model.ValidateAndSendOrderRequestDTO
import com.quarevio.app.data.shopping_cart.model.toDomain
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.DeliveryType
import com.quarevio.app.domain.menu_nav.model.toShoppingCartFormat
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import com.quarevio.app.domain.shopping_cart.model.DriverAvailability
import com.quarevio.app.domain.shopping_cart.model.Favorite
import com.quarevio.app.domain.shopping_cart.model.ModifierDetailShoppingCart
import com.quarevio.app.domain.shopping_cart.model.Order
import com.quarevio.app.domain.shopping_cart.model.OrderStatus
import com.quarevio.app.domain.shopping_cart.model.OrderTracking
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart
import com.quarevio.app.domain.shopping_cart.model.ValidateOrder
import com.quarevio.app.domain.shopping_cart.model.toEntity
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The class keeps no state of its own beyond its injected collaborators, so each call reads fresh
 * data from preferences, the API or the DAOs.
 */
class ShoppingCartRepositoryImpl @Inject constructor(
    private val quarevioApi: com.quarevio.app.data.network.QuarevioApi,
    private val responseHandler: com.quarevio.app.core.network.api.ResponseHandler,
    private val quarevioPreferences: com.quarevio.app.core.utils.preferences.QuarevioPreferences,
    private val recipeDao: RecipeDao,
    private val shoppingCartDao: com.quarevio.app.data.local.dao.ShoppingCartDao,
    private val shoppingCartItemDao: com.quarevio.app.data.local.dao.ShoppingCartItemDao,
    private val modifierDetailDao: com.quarevio.app.data.local.dao.ModifierDetailDao,
    private val toppingDetailDao: com.quarevio.app.data.local.dao.ToppingDetailDao,
) : ShoppingCartRepository {
    override suspend fun checkDriveAvailability(): DataResult<DriverAvailability> {
        // driveId is read before the try block, so an exception thrown while reading preferences
        // reaches the caller instead of becoming a DataResult. It is sent here as its string form,
        // while deliveryInfo, deliveryMap and getDeliveryTypes pass it unchanged.
        val driveId = quarevioPreferences.driveId
        return try {
            val result = quarevioApi.checkDriveAvailability(driveId.toString()).toDomain()
            return responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun saveFavorites(
        favoriteDTO: com.quarevio.app.data.menu_nav.model.FavoriteDTO,
    ): DataResult<Favorite> {
        return try {
            // The DTO is sent as given; only the response is mapped to the Favorite domain model.
            val result = quarevioApi.saveFavorites(favoriteDTO).toDomain()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun clientTracking(clientTrackingRequestDTO: ClientTrackingRequestDTO): DataResult<com.quarevio.app.domain.shopping_cart.model.ClientTracking> {
        return try {
            val result = quarevioApi.clientTracking(clientTrackingRequestDTO).toDomain()
            return responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun validateOrder(
        id: String,
        idPromoQr: String,
        validateOrderRequestDTO: ValidateAndSendOrderRequestDTO,
    ): DataResult<ValidateOrder> {
        return try {
            val result = quarevioApi.validateOrder(
                id = id,
                idPromoQr = idPromoQr,
                validateOrderRequestDTO = validateOrderRequestDTO
            )

            // The request is serialized with a new Gson instance and logged only after
            // validateOrder returns. If the API call throws, control jumps to the catch and
            // nothing is logged.
            Log.e(
                "JSON Validar orden",
                Gson().toJson(
                    validateOrderRequestDTO
                )
            )
            // Mapping to ValidateOrder happens inside the try, so a failure during mapping is also
            // reported through handleException.
            return responseHandler.handleSuccess(result.toDomain())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun sendOrder(orderRequestDTO: ValidateAndSendOrderRequestDTO): DataResult<Order> {
        return try {
            // sendOrder takes the same request type as validateOrder, so a request built for
            // validation can be submitted unchanged.
            val result = quarevioApi.sendOrder(orderRequestDTO).toDomain()

            return responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deliveryInfo(): DataResult<DeliveryInfo> {
        val driveId = quarevioPreferences.driveId
        return try {
            val result = quarevioApi.deliveryInfo(driveId).toDomain()
            return responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deliveryMap(): DataResult<List<DeliveryMap>> {
        val driveId = quarevioPreferences.driveId
        return try {
            // Each DeliveryMap entry is mapped on its own; an empty list from the API yields a
            // successful empty list, not an error.
            val response = quarevioApi.deliveryMap(driveId)
                .map { it.toDomain() }
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getProductShoppingCartView(): DataResult<List<ShoppingProductsView>> {
        return try {
            // Reads from RecipeDao rather than ShoppingCartDao and maps each row with toModel; no
            // API call is involved.
            val response = recipeDao.getProductShoppingCartView().map { it.toModel() }
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getProductShoppingCart(): DataResult<List<ShoppingCart>> {
        return try {
            val response = recipeDao.getProductShoppingCart().map { it.toModel() }
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override fun getProductShoppingCartViewFlow(): Flow<DataResult<List<ShoppingProductsView>>> =
        flow {
            val result: DataResult<List<ShoppingProductsView>> = try {
                val response = recipeDao.getProductShoppingCartView()
                    .map { it.toModel() }
                responseHandler.handleSuccess(response)
            } catch (e: Exception) {
                responseHandler.handleException<List<ShoppingProductsView>>(e)
            }
            emit(result)
        }

    override suspend fun addProductShoppingCart(
        recetaId: String,
        productId: String,
    ): DataResult<Any> {
        return try {
            shoppingCartDao.addProduct(
                recetaId = recetaId,
                productId = productId,
            )
            // The "OK" string is only a success marker for DataResult<Any>; callers cannot tell
            // from it how many rows changed.
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun removeProductShoppingCart(
        recetaId: String,
        productId: String,
    ): DataResult<Any> {
        return try {
            shoppingCartDao.removeProduct(
                recetaId = recetaId,
                productId = productId,
            )
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deleteProductShoppingCart(
        recetaId: String,
        productId: String,
    ): DataResult<Any> {
        return try {
            // The arguments are passed by name, so their order differs from the parameter list
            // without effect.
            shoppingCartDao.deleteProductByRecetaIdAndProductId(
                productId = productId,
                recetaId = recetaId,
            )
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deleteProductComboShoppingCart(randomIdCombo: String): DataResult<Any> {
        return try {
            // Uses the same DAO call as deleteProductsComboByRandomIdCombo below; the two differ
            // only in returning a DataResult rather than a Boolean.
            shoppingCartDao.deleteProductsComboByRandomIdCombo(
                randomIdCombo = randomIdCombo
            )
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getCustomer(guidLocation: String): DataResult<Customer> {
        return try {
            // The response is mapped to the Customer domain model from the home package.
            val response = quarevioApi.getCustomerData(guidLocation).toDomain()

            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    // Carrito
    override suspend fun getShoppingCartCount(): DataResult<Int> {
        return try {
            // A null count from the DAO is treated as an empty cart, so this returns 0 rather than
            // an error.
            val count = shoppingCartDao.getShoppingCartCount() ?: 0
            responseHandler.handleSuccess(count.toInt())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deleteProductsComboByRandomIdCombo(comboRandomId: String): Boolean {
        return try {
            shoppingCartDao.deleteProductsComboByRandomIdCombo(
                randomIdCombo = comboRandomId
            )
            true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun makeFavorite(recetaId: String, productId: String): DataResult<Any> {
        return try {
            shoppingCartDao.makeFavorite(
                productId = productId,
                recetaId = recetaId,
            )

            return responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }


    override suspend fun deleteShoppingCart(): DataResult<Any> {
        return try {
            // Clears only the ShoppingCartDao store; items kept through ShoppingCartItemDao are
            // removed by clearShoppingCart instead.
            shoppingCartDao.deleteAll()
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    }

    override suspend fun getDeliveryTypes(): DataResult<List<DeliveryType>> {
        val driveId = quarevioPreferences.driveId
        return try {
            // getDeliveryTypes returns a Result-style value instead of throwing, so its success
            // and failure are unpacked explicitly here and not left to the catch alone.
            val result = quarevioApi.getDeliveryTypes(driveId)

            // A non-null success value returns early, with each entry mapped to DeliveryType.
            result.getOrNull()?.let {
                return responseHandler.handleSuccess(it.map { m -> m.toDomain() })
            }

            result.exceptionOrNull()?.let {
                // A failure is rewrapped in a plain Exception that carries only the message, with
                // a null message becoming an empty string. The original exception type is
                // therefore not passed to handleException.
                return responseHandler.handleException(Exception(it.message.orEmpty()))
            }

            // Reached only when the result holds neither a non-null value nor an exception, for
            // example a success that holds null.
            responseHandler.handleException(Exception("Could't reach server, check your internet connection"))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deleteProductComboByRandomIdComboAndIdRecipeComboAndidRelComboReceta(
        randomIdCombo: String,
        idRecipeCombo: Int,
        idRelComboReceta: Int,
    ): DataResult<Any> {
        return try {
            // Narrows the deletion by matching randomIdCombo, idRelComboReceta and idRecipeCombo
            // together, unlike deleteProductComboShoppingCart, which passes only randomIdCombo.
            shoppingCartDao
                .deleteProductsComboByRandomIdComboIdRelComboReIdRecipeCombo(
                    randomIdCombo = randomIdCombo,
                    idrelComboReceta = idRelComboReceta,
                    idRecipeCombo = idRecipeCombo,
                )

            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun comboIsComplete(randomIdCombo: String): DataResult<Any> {
        return try {
            // Flags the combo identified by randomIdCombo through setIdComboComplete;
            // checkIfComboIsComplete below reads its rows back.
            shoppingCartDao.setIdComboComplete(
                randomIdCombo = randomIdCombo,
            )
            return responseHandler.handleSuccess("OK")

        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun checkIfComboIsComplete(randomIdCombo: String): DataResult<List<ShoppingCart>> {
        return try {
            // Returns the combo's rows mapped with toModel rather than a Boolean, so the caller
            // judges completeness from the list. An empty list is still a success.
            val productsCombo = shoppingCartDao.checkIfComboISComplete(
                randomIdCombo = randomIdCombo,
            )

            return responseHandler.handleSuccess(productsCombo.map { it.toModel() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun deleteCombosIncomplete(): DataResult<Any> {
        return try {
            // Takes no identifier, so it acts on every combo that the DAO query selects.
            shoppingCartDao.deleteCombosIncomplete()
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun orderStatus(orderId: Int): DataResult<OrderStatus> {
        return try {
            val orderStatus = quarevioApi.orderStatus(
                orderId = orderId
            ).toDomain()
            responseHandler.handleSuccess(orderStatus)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun orderTracking(orderTrackingDTO: OrderTrackingRequestDTO): DataResult<OrderTracking> {
        return try {
            val orderTracking = quarevioApi.orderTracking(
                orderTrackingDTO = orderTrackingDTO
            ).toDomain()
            responseHandler.handleSuccess(orderTracking)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun updateTopping(
        toppingQty: Int,
        toppingId: Int,
        recetaId: Int,
        productId: String,
    ): DataResult<Any> {
        return try {
            // The arguments are positional, so their order must match the DAO signature: quantity,
            // topping id, recipe id, product id.
            shoppingCartDao.updateTopping(
                toppingQty,
                toppingId,
                recetaId,
                productId,
            )

            responseHandler.handleSuccess("OK")

        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun updateTotal(
        totalAmount: Double,
        recetaId: Int,
        productId: String,
        randomIdCombo: String?,
    ): DataResult<Any> {
        return try {
            // randomIdCombo may be null and is passed on unchanged, so how null is matched is left
            // to the DAO query. The positional order must match the DAO: amount, recipe id,
            // product id, combo id.
            shoppingCartDao.updateTotal(
                totalAmount,
                recetaId,
                productId,
                randomIdCombo,
            )
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getArticlesShoppingCart(): DataResult<List<ShoppingCartItem>> {
        return try {
            // Builds display-ready items by enriching each stored article with modifier and
            // topping details from their own DAOs before it is returned.
            val articles = shoppingCartItemDao.getAllArticlesWithName()
            val newArticles = articles.map {
                // A null or empty modifier list skips the DAO. Otherwise all ids are fetched in
                // one getModifierDetailsByIds call and converted with toShoppingCartFormat.
                val modifiersDetails = if (it.modifiersDetails.isNullOrEmpty()) {
                    emptyList<ModifierDetailShoppingCart>()
                } else {
                    modifierDetailDao.getModifierDetailsByIds(it.modifiersDetails.map { detail ->
                        detail.modifierDetailId
                    }).map { entity ->
                        entity.toShoppingCartFormat()
                    }
                }

                val description = modifiersDetails.joinToString(" ") { detail ->
                    detail.operationDescription.orEmpty()
                }
                // The operation descriptions of the modifiers are appended after a space. For
                // example, the name "Large" with the descriptions "No onion" and "Extra cheese"
                // gives "Large No onion Extra cheese". With no modifiers the description is empty,
                // which gives "Large " with a trailing space.
                val presentationName = "${it.presentationName} $description"

                val (toppingsDetails, toppings) = if (it.toppings.isNullOrEmpty()) {
                    emptyList<ToppingShoppingCart>() to emptyList<String>()
                } else {
                    // Unlike modifiers, toppings are looked up one at a time by presentationId, so
                    // an article with n toppings makes n DAO calls.
                    val details = it.toppings.map { toppingShoppingCart ->
                        val toppingDetail = toppingDetailDao.getToppingDetailById(
                            toppingShoppingCart.presentationId
                        )
                        // A missing topping detail leaves toppingName and operationDescription
                        // null rather than failing.
                        toppingShoppingCart.copy(
                            toppingName = toppingDetail?.description,
                            operationDescription = toppingDetail?.operationDescription,
                        )
                    }
                    // Each row string is the quantity followed by the name, so quantity 2 with the
                    // name "Bacon" gives "2 Bacon" and a null name gives "2 ".
                    details to details.map {
                        "${it.quantity} ${it.toppingName.orEmpty()}"
                    }
                }

                // toModel supplies the base fields, then the copy replaces the modifier, name and
                // topping fields with the enriched values computed above.
                it.toModel().copy(
                    modifiersDetails = modifiersDetails,
                    presentationName = presentationName,
                    toppingsOneRowList = toppings,
                    toppings = toppingsDetails
                )
            }
            responseHandler.handleSuccess(newArticles)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun updateItemsShoppingCart(itemsShoppingCart: List<ShoppingCartItem>): DataResult<Any> {
        return try {
            // Deleting before inserting makes this call a full replacement, so items absent from
            // itemsShoppingCart disappear. The two DAO calls are separate here, so if insertAll
            // throws, the delete has already happened and the error is returned.
            shoppingCartItemDao.deleteAll()
            val shoppingCartItems = itemsShoppingCart.map { it.toEntity() }
            shoppingCartItemDao.insertAll(shoppingCartItems)
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun validateTicket(
        validateTicketRequest: ShoppingCartDTO,
    ): DataResult<com.quarevio.app.domain.shopping_cart.model.ShoppingCart> {
        return try {
            // Sends the cart DTO for validation and maps the reply to the domain ShoppingCart
            // model. That type differs from the menu_nav ShoppingCart used by the local queries.
            val response = quarevioApi.validateTicket(validateTicketRequest).toDomain()
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun saveTicket(saveTicketRequest: ShoppingCartDTO): DataResult<Order> {
        return try {
            // Takes the same ShoppingCartDTO as validateTicket, but the reply is mapped to an
            // Order.
            val result = quarevioApi.saveTicket(saveTicketRequest).toDomain()
            responseHandler.handleSuccess(result)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun clearShoppingCart(): DataResult<Any> {
        return try {
            // Empties only the ShoppingCartItemDao store that getArticlesShoppingCart and
            // updateItemsShoppingCart use.
            shoppingCartItemDao.deleteAll()
            responseHandler.handleSuccess("OK")
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun getShoppingCartCountV2(): DataResult<Int> {
        return try {
            // Counts rows in the ShoppingCartItemDao store; unlike getShoppingCartCount, there is
            // no null fallback to 0 here.
            val count = shoppingCartItemDao.getShoppingCartCount()
            responseHandler.handleSuccess(count.toInt())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
