/*
 * Turns the cart held in UI state into order line items and a default order request, and keeps
 * arrival time, location permission and GPS status in that state. createListItems walks the cart
 * products in order and prices each from the drive price list. Products that share a combo id are
 * grouped under one combo header item. Topping strings are parsed by createListTopping, and every
 * item starts from the blank template in initItemDto. The time and device checks each write their
 * result back through setUiState, so later reads of uiState see the updated values.
 */
package com.quarevio.app.ui.shopping_cart

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import com.quarevio.app.R
import com.quarevio.app.core.utils.UtilsApp
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.shopping_cart.model.ItemDTO
import com.quarevio.app.data.shopping_cart.model.MessageDTO
import com.quarevio.app.data.shopping_cart.model.ToppingDTO
import com.quarevio.app.data.shopping_cart.model.ValidateAndSendOrderRequestDTO
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDateTime
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Hilt view model whose state lives in BaseStateViewModel; preferences supply the auth and
 * notification tokens for requests, and the application context supplies error strings.
 */
@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    /**
     * Combo header items built by createListItems, appended once for each new combo id met during
     * a call; createListItems itself never removes entries, so a second call appends the headers
     * again.
     */
    private var comboProductItems: MutableList<ItemDTO> = mutableListOf()

    /**
     * Returns items in cart order, with the home delivery item first when enabled. A combo header
     * moves to the end each time another member of its combo is seen: products P1, C1(A), P2,
     * C2(A) give P1, P2, then header A with children C1 and C2.
     */
    private fun createListItems(): List<ItemDTO> {
        val listItems: MutableList<ItemDTO> = mutableListOf()
        val itemsList: MutableList<ItemDTO> = mutableListOf()

        runBlocking {
            createListItemsLambda()
        }

        // Holds the price of the last combo recipe found among the products
        var productComboPriceSafe = 0.0

        // The delivery charge becomes a quantity-one item priced at the service's total amount;
        // null service fields pass through as null.
        if (uiState.isHomeDeliveryEnable) {
            listItems.add(
                initItemDto().copy(
                    amount = uiState.shoppingCartProductHomeService?.totalAmount,
                    recipeQuantity = 1,
                    recipeId = uiState.shoppingCartProductHomeService?.recetaId
                )
            )
        }

        if (!uiState.shoppingCartProducts.isNullOrEmpty()) {
            uiState.shoppingCartProducts?.forEach { product ->
                val productRecipePrice =
                    uiState.priceByDriveList?.firstOrNull { it.recipeId == product.recetaId }?.price

                // A recipe missing from the drive price list is priced at zero rather than
                // failing.
                var productRecipePriceSafe = productRecipePrice ?: 0.0

                // productComboPriceSafe is updated only when a product names a combo recipe, so
                // its value carries over to the products that follow.
                if (product.idRecipeCombo != null) {
                    val productComboPrice =
                        uiState.priceByDriveList?.firstOrNull { it.recipeId == product.idRecipeCombo }?.price

                    productComboPriceSafe = productComboPrice ?: 0.0
                }

                if (product.randomIdCombo != null) {
                    // The literal placeholder id marks a subscription redemption: entries with
                    // planId 4 supply the plan client id (zero when absent) and the plan product
                    // id, and the item is otherwise priced like a plain product.
                    if (product.randomIdCombo == "{random_id}") {
                        val item = initItemDto().copy(
                            planIdSuscription = uiState.suscriptionRedeemAvailableList?.firstOrNull { it.planId == 4 }?.planClientId
                                ?: 0,
                            idSuscription = uiState.suscriptionsPlanRecipes?.takeIf { it.planId == 4 }?.recipes?.firstOrNull()?.planProductId,
                            amount = productRecipePriceSafe,
                            recipeQuantity = product.recipeQty,
                            recipeId = product.recetaId,
                            lstToppings = createListTopping(product.toppingsName)
                        )
                        listItems.add(item)
                        // displayToppings is set on the same instance already added to listItems,
                        // so the raw topping text travels with the returned item.
                        item.displayToppings = product.toppingsName
                        itemsList.add(item)
                    } else {
                        // A header for this combo id already exists from an earlier member. It is
                        // replaced by a copy whose children are rebuilt from every cart product
                        // with that id, so the children stay complete whichever member is reached
                        // last.
                        if (listItems.any { it.randomIdCombo == product.randomIdCombo }) {
                            // Ya existe
                            var item = listItems.first { it.randomIdCombo == product.randomIdCombo }

                            listItems.removeAll { it.randomIdCombo == product.randomIdCombo }
                            val lstItemCombo: MutableList<ItemDTO> = mutableListOf()
                            uiState.shoppingCartProducts?.forEach {
                                if (it.randomIdCombo == item.randomIdCombo) {
                                    // Children carry no price of their own (amount 0, quantity 1);
                                    // the combo's price sits only on the header.
                                    lstItemCombo.add(
                                        initItemDto().copy(
                                            idRelComboReceta = it.idrelComboReceta,
                                            recipeId = it.recetaId,
                                            lstToppings = createListTopping(it.toppingsName),
                                            amount = 0.0,
                                            recipeQuantity = 1
                                        )
                                    )
                                }
                            }
                            item = item.copy(lstCombo = lstItemCombo)
                            listItems.add(item)
                            item.displayToppings = product.toppingsName
                            itemsList.add(item)
                        } else {

                            // First member seen for this combo id: the header is priced with the
                            // combo recipe price and holds this product as its only child until
                            // later members rebuild it.
                            val firstItem = initItemDto().copy(
                                amount = 0.0,
                                recipeQuantity = 1,
                                recipeId = product.recetaId,
                                idRelComboReceta = product.idrelComboReceta,
                                lstToppings = createListTopping(product.toppingsName),
                            )

                            val lstItemCombo = listOf(firstItem)

                            val itemDTO = initItemDto().copy(
                                lstCombo = lstItemCombo,
                                isCombo = true,
                                recipeQuantity = 1,
                                amount = productComboPriceSafe,
                                recipeId = product.idRecipeCombo,
                                randomIdCombo = product.randomIdCombo,
                                comboId = product.comboId
                            )
                            listItems.add(itemDTO)
                            itemDTO.displayToppings = product.toppingsName
                            itemsList.add(itemDTO)

                            comboProductItems.add(itemDTO)
                        }
                    }
                } else {
                    // A product outside any combo is priced from the drive list and keeps its own
                    // cart quantity.
                    val item = initItemDto().copy(
                        amount = productRecipePriceSafe,
                        recipeQuantity = product.recipeQty,
                        recipeId = product.recetaId,
                        lstToppings = createListTopping(product.toppingsName)
                    )
                    listItems.add(item)
                    item.displayToppings = product.toppingsName
                    itemsList.add(item)
                }
            }
        }

        return listItems
    }

    // Toppings arrive as comma-separated entries of colon-separated fields
    private fun createListTopping(
        toppingsList: String?
    ): List<ToppingDTO> {
        // Each entry needs at least four colon fields: index 1 is the quantity, 2 the price and 3
        // the topping id, while index 0 is not read. For example, "x:2:15.5:7" yields quantity 2,
        // price 15.5 and id 7, and an entry whose id is 0 is skipped. A short or non-numeric entry
        // makes the indexing or number parsing throw. Null input gives an empty list.
        val lstTopping = mutableListOf<ToppingDTO>()
        if (toppingsList != null) {
            val lstTop = toppingsList.split(",")
            lstTop.forEach { top ->
                val topping = initTopping()
                if (top.split(":")[3].toInt() != 0) {
                    lstTopping.add(
                        topping.copy(
                            quantity = top.split(":")[1].toInt(),
                            price = top.split(":")[2].toDouble(),
                            toppingId = top.split(":")[3].toInt()
                        )
                    )
                }
            }
        }
        return lstTopping
    }

    /**
     * Topping template with null leading fields and zero numbers; createListTopping sets quantity,
     * price and toppingId through copy.
     */
    private fun initTopping(): ToppingDTO {
        return ToppingDTO(
            null,
            null,
            null,
            null,
            null,
            0.0,
            0,
            0
        )
    }

    /**
     * Base order request: the total, drive, prepaid flag and wallet come from UI state and the
     * tokens from preferences, while the item and promotion lists start empty. customerId becomes
     * the text "null" when no customer is set, because Kotlin's toString on a null reference
     * returns that. lastOrderFecha is local time in ISO-8601 form.
     */
    private fun initOrderRequest(): ValidateAndSendOrderRequestDTO {
        return ValidateAndSendOrderRequestDTO(
            total = uiState.shoppingCartTotal,
            marcaId = "",
            ventaId = "0",
            driveId = uiState.venuesStatus?.driveId,
            token = quarevioPreferences.headerAuthToken,
            tipoPago = 0,
            customerId = uiState.customer?.idCuentaLealtad.toString(),
            itemsList = emptyList(),
            message = MessageDTO(
                hasMessage = false,
                message = null,
                image = null,
                height = null,
                width = null
            ),
            lastOrderFecha = LocalDateTime.now().toString(),
            prepago = uiState.prepaid,
            puntos = 0.0,
            promotionsList = emptyList(),
            tokenFirebase = quarevioPreferences.notificationToken,
            sendPush = false,
            promotionsListUsed = emptyList(),
            createdBy = 5,
            isShoppingCart = true,
            wallet = uiState.wallet
        )
    }

    /**
     * Blank item template that every item in createListItems is copied from, so any field not set
     * in a copy keeps these defaults.
     */
    private fun initItemDto(): ItemDTO {
        return ItemDTO(
            emptyList(),
            "",
            "",
            0,
            0,
            "",
            null,
            "",
            "",
            "",
            false,
            0,
            0,
            0,
            0.0,
            0,
            0,
            emptyList(),
            0,
            null,
            null,
        )
    }

    /**
     * Formats a 24-hour "H:mm" time as 12-hour text with an A. M. or P. M. suffix. If
     * UtilsApp.getDiffTime reports less than 5 between now and the requested time, the current
     * time from formatTimehmm is used instead and an error state is raised. Formatting still runs
     * after the error.
     */
    private fun onArriveTimeChange(arriveTime: String) {
        var arriveTimeTemp = arriveTime.split(":")
        val currentTime = Calendar.getInstance()
        val currentHour = UtilsApp.convertTimeToCalendar(arriveTime)
        if (UtilsApp.getDiffTime(currentTime, currentHour).toInt() < 5) {
            arriveTimeTemp = UtilsApp.formatTimehmm().split(":")
            setFetchState(
                BaseStateViewModel.FetchState.Error(
                    applicationContext.getString(R.string.shoppingcar_error_delivery_time)
                )
            )
        }
        // Hours above 12 are shifted down and 12 is kept as it is: "15:40" gives "3:40 P. M." and
        // "12:05" gives "12:05 P. M.".
        if (arriveTimeTemp[0].trim().toInt() >= 12) {
            setUiState {

                it.copy(
                    arriveTime =
                    if (arriveTimeTemp[0].trim().toInt() == 12) {
                        "${arriveTimeTemp[0].trim().toInt()}:${arriveTimeTemp[1]} P. M."
                    } else {
                        "${arriveTimeTemp[0].trim().toInt() - 12}:${arriveTimeTemp[1]} P. M."
                    }
                )
            }
        } else {
            // Morning times keep the input text unchanged, so "09:05" gives "09:05 A. M." and
            // "00:15" gives "00:15 A. M.".
            setUiState { it.copy(arriveTime = "${arriveTimeTemp.joinToString(":")} A. M.") }
        }
    }

    /**
     * Checks only fine location and mirrors the answer into isLocationPermissionExist before
     * returning it.
     */
    private fun validatePermission(
        context: Context
    ): Boolean {
        val fineLocationGranted = context.checkSelfPermission(
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        setUiState { it.copy(isLocationPermissionExist = fineLocationGranted) }

        return fineLocationGranted
    }

    /**
     * Checks the GPS provider alone, not network location, and mirrors the result into
     * isGPSActive.
     */
    private fun validateGPS(
        context: Context
    ): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

        setUiState { it.copy(isGPSActive = statusGPS) }

        return statusGPS
    }
}
