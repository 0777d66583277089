/*
 * Loads the data the shopping cart screen needs in one pass and folds the results into a single UI
 * state. loadData marks the fetch as loading and launches twelve calls, each through its own
 * withContext(Dispatchers.IO) block. It then awaits all twelve Deferred values. If any result is a
 * DataResult.Success, the fetch state is cleared, the UI state is copied with each result's data,
 * and reCalculateTotal runs. Otherwise the fetch state is reset for each checked error.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * BaseStateViewModel is typed with the cart's UiState and NavigationEvent types. loadData is a
 * suspend function, so callers must invoke it from a coroutine.
 */
class ShoppingCartViewModel : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    /**
     * Every Deferred is awaited before any branch is chosen, so the UI state is written at most
     * once, after all twelve calls have finished.
     */
    suspend fun loadData() {
        // Only the branches at the end move the fetch state from Loading to None. An exception
        // thrown by a call or an await therefore leaves the state at Loading.
        setFetchState(FetchState.Loading())

        // The redeem-availability request is built once, with an empty list, before any call
        // starts.
        val redeemRequest = SuscriptionRedeemAvailableRequestDTO(emptyList())

        // Start each request as a Deferred on the IO dispatcher
        val getSuscriptionsRedeemAvailableDeferred = withContext(Dispatchers.IO) {
            // Calls start in the order written, beginning with the redeem check. Each withContext
            // returns the Deferred created by its async.
            async { getSuscriptionsRedeemAvailable(redeemRequest) }
        }
        val getSuscriptionsPlanRecipesDeferred = withContext(Dispatchers.IO) {
            async { getSuscriptionsPlanRecipes() }
        }
        val driveDef = withContext(Dispatchers.IO) {
            async { getDrive() }
        }
        val getToppingsDeferred = withContext(Dispatchers.IO) {
            async { getToppings() }
        }
        val getDeliveryTypeObjDeferred = withContext(Dispatchers.IO) {
            async { getDeliveryTypeObj() }
        }
        val getPriceByDriveListDeferred = withContext(Dispatchers.IO) {
            async { getPriceByDriveList() }
        }
        val getCustomerDeferred = withContext(Dispatchers.IO) {
            async { getCustomer() }
        }
        val getVenueStatusDeferred = withContext(Dispatchers.IO) {
            async { getVenueStatus() }
        }
        val getProductsDeferred = withContext(Dispatchers.IO) {
            async { getProducts() }
        }
        val deliveryMapDeferred = withContext(Dispatchers.IO) {
            async { getDeliveryMap() }
        }
        val deliveryInfoDeferred = withContext(Dispatchers.IO) {
            async { getDeliveryInfo() }
        }
        val checkDriveAvailabilityDeferred = withContext(Dispatchers.IO) {
            async { checkDriveAvailability() }
        }

        // Await the results one after another
        val venueDriveResult = driveDef.await()
        val shoppingCartToppingsResult = getToppingsDeferred.await()
        val shoppingDeliveryTypesPriceViewResult = getDeliveryTypeObjDeferred.await()
        val shoppingDeliveriesPriceByDriveViewResult = getPriceByDriveListDeferred.await()
        val shoppingCartProductsResult = getProductsDeferred.await()
        val deliveryMapResult = deliveryMapDeferred.await()
        val deliveryInfoResult = deliveryInfoDeferred.await()
        val driverAvailabilityResult = checkDriveAvailabilityDeferred.await()
        val customerResult = getCustomerDeferred.await()
        val venueStatusResult = getVenueStatusDeferred.await()
        val recipesSuscriptionResult = getSuscriptionsPlanRecipesDeferred.await()
        val masterRecipesRedeemableResult = getSuscriptionsRedeemAvailableDeferred.await()

        // Update the UI if any request succeeded; otherwise reset the fetch state for the failed ones.
        if (deliveryMapResult is DataResult.Success ||
            deliveryInfoResult is DataResult.Success ||
            driverAvailabilityResult is DataResult.Success ||
            shoppingCartProductsResult is DataResult.Success ||
            customerResult is DataResult.Success ||
            venueStatusResult is DataResult.Success ||
            shoppingCartToppingsResult is DataResult.Success ||
            shoppingDeliveryTypesPriceViewResult is DataResult.Success ||
            shoppingDeliveriesPriceByDriveViewResult is DataResult.Success ||
            recipesSuscriptionResult is DataResult.Success ||
            masterRecipesRedeemableResult is DataResult.Success ||
            venueDriveResult is DataResult.Success
        ) {
            // One success is enough to take this branch. For example, if only customerResult
            // succeeds, the copy below still assigns data() from the other eleven results.
            setFetchState(FetchState.None()) // Success, reset state

            // productsCombo keeps only products with a non-null randomIdCombo, so three products
            // with one combo give a one-item list. selectedProduct is a ShoppingProductsView that
            // takes the recipe id, description and price from deliveryInfo's recipe; every other
            // argument is null, an empty string or false.
            setUiState { uiState ->
                uiState.copy(
                    venueDrive = venueDriveResult.data(),
                    driverAvailability = driverAvailabilityResult.data(),
                    deliveryMap = deliveryMapResult.data(),
                    deliveryInfo = deliveryInfoResult.data(),
                    products = shoppingCartProductsResult.data(),
                    productsCombo = shoppingCartProductsResult.data()?.filter { it.randomIdCombo != null },
                    selectedProduct = ShoppingProductsView(
                        null, deliveryInfoResult.data()?.recipe?.recipeId, null, null, null, null, null, null, null, null,
                        "", "", deliveryInfoResult.data()?.recipe?.description, "", "", "", "", "", "", "",
                        null, deliveryInfoResult.data()?.recipe?.price, null, null, null, null, null, null, false, null
                    ),
                    minimumPurchaseAmount = deliveryInfoResult.data()?.miminumPurchaseAmount,
                    customer = customerResult.data(),
                    venueStatus = venueStatusResult.data(),
                    hasFavorites = checkFavorites(shoppingCartProductsResult.data()),
                    shoppingCartToppings = shoppingCartToppingsResult.data(),
                    shoppingDeliveryTypesPrice = shoppingDeliveryTypesPriceViewResult.data(),
                    shoppingDeliveriesPriceByDrive = shoppingDeliveriesPriceByDriveViewResult.data(),
                    recipesSuscription = recipesSuscriptionResult.data(),
                    masterRecipesRedeemable = masterRecipesRedeemableResult.data()
                )
            }
            // This call runs only on this branch, after setUiState, so it is skipped whenever no
            // result is a Success.
            reCalculateTotal() // Κλήση της reCalculateTotal
        } else {
            // Handle errors
            if (deliveryMapResult is DataResult.Error) {
                // Handle deliveryMap error
                setFetchState(FetchState.None())
            }
            // This branch is reached only when no result is a Success. Each of the nine checked
            // errors repeats the same reset to None. Toppings, delivery-type price and
            // price-by-drive results are not checked. If none of the nine is a DataResult.Error,
            // the Loading state stays set.
            if (deliveryInfoResult is DataResult.Error) {
                // Handle deliveryInfo error
                setFetchState(FetchState.None())
            }
            if (driverAvailabilityResult is DataResult.Error) {
                // Handle driverAvailability error
                setFetchState(FetchState.None())
            }
            if (shoppingCartProductsResult is DataResult.Error) {
                // Handle products error
                setFetchState(FetchState.None())
            }
            if (customerResult is DataResult.Error) {
                // Handle customer error
                setFetchState(FetchState.None())
            }
            if (venueStatusResult is DataResult.Error) {
                // Handle venueStatus error
                setFetchState(FetchState.None())
            }
            if (venueDriveResult is DataResult.Error) {
                // Handle venueDrive error
                setFetchState(FetchState.None())
            }
            if (recipesSuscriptionResult is DataResult.Error) {
                // Handle recipesSuscription error
                setFetchState(FetchState.None())
            }
            if (masterRecipesRedeemableResult is DataResult.Error) {
                // Handle masterRecipesRedeemable error
                setFetchState(FetchState.None())
            }
        }
    }
}
