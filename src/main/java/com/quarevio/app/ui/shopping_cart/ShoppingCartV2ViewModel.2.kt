/*
 * Loads everything the shopping cart screen needs and publishes it as one UI state. The method
 * starts eleven use-case requests, waits for their results, and then loads the customer for the
 * selected drive. Only a successful customer result leads to a state update. Fetch state moves
 * from Loading to None on the error paths and on the success path. State updates and screen events
 * go through the BaseStateViewModel helpers `setFetchState` and `setUiState`.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Hilt builds this view model with constructor injection, and `loadData` uses only some of the
 * injected use cases. The state type is `UiState` and the event type is `NavigationEvent`.
 */
@HiltViewModel
class ShoppingCartV2ViewModel @Inject constructor(
    private val reminderScheduler: ReminderScheduler,
    private val getDriveUseCase: GetDriveUseCase,
    private val getShoppingCartUseCase: GetShoppingCartUseCase,
    private val getPriceByDriverUseCase: GetPriceByDriveUseCase,
    private val getToppingsUseCase: GetToppingsUseCase,
    private val getDeliveryMapUseCase: GetDeliveryMapUseCase,
    private val getDeliveryTypeObjUseCase: GetDeliveryTypeObjUseCase,
    private val getDeliveryInfoUseCase: GetDeliveryInfoUseCase,
    private val postShoppingCartUseCase: PostShoppingCartUseCase,
    private val postShoppingCartWithPaymentUseCase: PostShoppingCartWithPaymentUseCase,
    private val postShoppingCartWithoutPaymentUseCase: PostShoppingCartWithoutPaymentUseCase,
    private val postApplePayUseCase: PostApplePayUseCase,
    private val getCustomerDataQuarevioUseCase: GetCustomerDataQuarevioUseCase,
    private val getLoyaltyDataQuarevioUseCase: GetLoyaltyDataQuarevioUseCase,
    private val getDriverAvailabilityUseCase: GetDriverAvailabilityUseCase,
    private val updateCustomerAdressQuarevioUseCase: UpdateCustomerAdressQuarevioUseCase,
    private val getSuscriptionsPlanRecipesUseCase: GetSuscriptionsPlanRecipesUseCase,
    private val deleteShoppingCartRowByIdUseCase: DeleteShoppingCartRowByIdUseCase,
    private val getSuscriptionsRedeemAvailableUseCase: GetSuscriptionsRedeemAvailableUseCase,
    private val postSuscriptionsRedeemAvailableUseCase: PostSuscriptionsRedeemAvailableUseCase,
    private val getVenueStatusUseCase: GetVenueStatusUseCase,
    private val getCustomerPointsUseCase: GetCustomerPointsUseCase,
    private val sendResultDeliveryUseCase: SendResultDeliveryUseCase,
    private val setLastPagerTypeUseCase: SetLastPagerTypeUseCase,
    private val preferencesDataSource: PreferencesDataSource,
    private val brazePush: BrazePush,
    private val clearShoppingCartUseCase: ClearShoppingCartUseCase,
) : BaseStateViewModel<ShoppingCartV2ViewModel.UiState, ShoppingCartV2ViewModel.NavigationEvent>() {

    // Starts all cart-related requests, awaits their results, then loads the customer
    // for the selected drive and publishes the combined UI state.
    suspend fun loadData() {
        // Loading is set before any request starts. The later paths set it back to None, but one
        // early-return case below can leave it at Loading.
        setFetchState(FetchState.Loading())
        // The redeem-availability request always sends an empty list in its body.
        val suscriptionsRedeemAvailable =
            SuscriptionRedeemAvailableRequestDTO(emptyList())
         // `withContext` returns only after every coroutine started inside it has finished. So
         // this `async`, like each of the ones below, has completed by the time its Deferred is
         // assigned. The requests therefore run one after another on the IO dispatcher, not at the
         // same time.
         val getSuscriptionsRedeemAvailableDeferred =
             withContext(Dispatchers.IO) {
            async {
                getSuscriptionsRedeemAvailableUseCase.deferredExecute(
                    body = suscriptionsRedeemAvailable,
                )
            }

        }
        val getSuscriptionsPlanRecipesDeferred =
            withContext(Dispatchers.IO) {
                async {
                    getSuscriptionsPlanRecipesUseCase.deferredExecute()
                }
            }
        val getShoppingCartDeferred = withContext(Dispatchers.IO) {
            async {
                getShoppingCartUseCase.deferredExecute()
            }
        }
        val driveDef = withContext(Dispatchers.IO){
            async {
                getDriveUseCase.deferredExecute()
            }
        }
        val getToppingsDeferred = withContext(Dispatchers.IO){
            async { getToppingsUseCase.deferredExecute() }
        }
        val getDeliveryTypeObjDeferred = withContext(Dispatchers.IO){
            async { getDeliveryTypeObjUseCase.deferredExecute() }
        }
        val getPriceByDriveListDeferred = withContext(Dispatchers.IO){
            async { getPriceByDriverUseCase.deferredExecute() }
        }

        val getVenueStatusDeferred = withContext(Dispatchers.IO){
            async { getVenueStatusUseCase.deferredExecute() }
        }

        val deliveryMapDeferred = withContext(Dispatchers.IO){
            async { getDeliveryMapUseCase.deferredExecute() }
        }

        val deliveryInfoDeferred = withContext(Dispatchers.IO){
            async { getDeliveryInfoUseCase.deferredExecute() }
        }
        val checkDriveAvailabilityDeferred = withContext(Dispatchers.IO){
            async { getDriverAvailabilityUseCase.deferredExecute() }
        }
        // Each Deferred has already completed, so these awaits return at once. Their order does
        // not change the results.
        val getDriveDeferredResult = driveDef.await()
        val getShoppingCartDeferredResult = getShoppingCartDeferred.await()
        val getToppingsDeferredResult = getToppingsDeferred.await()
        val getDeliveryTypeObjDeferredResult = getDeliveryTypeObjDeferred.await()
        val getPriceByDriveListDeferredResult = getPriceByDriveListDeferred.await()
        val deferredDeliveryMapResult = deliveryMapDeferred.await()
        val deferredDeliveryInfoResult = deliveryInfoDeferred.await()
        val deferredCheckDriveAvailabilityResult = checkDriveAvailabilityDeferred.await()
        val getVenueStatusDeferredResult = getVenueStatusDeferred.await()
        val getSuscriptionPlanRecipeDeferredResult = getSuscriptionsPlanRecipesDeferred.await()
        val getSuscriptionsRedeemAvailableResult = getSuscriptionsRedeemAvailableDeferred.await()
        // All eleven conditions are joined with `&&`, so this branch runs only when none of the
        // results is a Success. One success is enough to continue. For example, if only venue
        // status succeeds, the method goes on to the customer request.
        if (deferredDeliveryMapResult !is DataResult.Success
            && deferredDeliveryInfoResult !is DataResult.Success
            && deferredCheckDriveAvailabilityResult !is DataResult.Success
            && getShoppingCartDeferredResult !is DataResult.Success
            && getVenueStatusDeferredResult !is DataResult.Success
            && getToppingsDeferredResult !is DataResult.Success
            && getDeliveryTypeObjDeferredResult !is DataResult.Success
            && getPriceByDriveListDeferredResult !is DataResult.Success
            && getSuscriptionPlanRecipeDeferredResult !is DataResult.Success
            && getSuscriptionsRedeemAvailableResult !is DataResult.Success
            && getDriveDeferredResult !is DataResult.Success) {
            // Only eight results are checked here; toppings, delivery type and price-by-drive
            // results are not. Each Error sets the same None state, so repeated calls have the
            // same effect as one. If none of the eight is an Error, the method returns with
            // Loading still set.
            if(deferredDeliveryMapResult is DataResult.Error) setFetchState(FetchState.None())
            if(deferredDeliveryInfoResult is DataResult.Error) setFetchState(FetchState.None())
            if(deferredCheckDriveAvailabilityResult is DataResult.Error) setFetchState(FetchState.None())
            if(getShoppingCartDeferredResult is DataResult.Error) setFetchState(FetchState.None())
            if(getVenueStatusDeferredResult is DataResult.Error) setFetchState(FetchState.None())
            if(getDriveDeferredResult is DataResult.Error) setFetchState(FetchState.None())
            if(getSuscriptionPlanRecipeDeferredResult is DataResult.Error) setFetchState(FetchState.None())
            if(getSuscriptionsRedeemAvailableResult is DataResult.Error) setFetchState(FetchState.None())
            return
        }
        // The customer request depends on the drive result, so it can start only after the drive
        // request has finished.
        val getCustomerDeferred = withContext(Dispatchers.IO){
            async {
                when (getDriveDeferredResult) {
                    is DataResult.Success -> {
                        // A drive counts only if its id is non-empty. The shop id sent is
                        // `defaultZero` followed by that id. The customer data is requested with
                        // the cache-first strategy.
                        getDriveDeferredResult.data()?.takeIf { it.id.orEmpty().isNotEmpty() }?.let { drive ->
                            getCustomerDataQuarevioUseCase.deferredExecute(
                                cacheStrategy = DATA_FROM_CACHE_FIRST,
                                params = GetCustomerDataQuarevioUseCase.GetCustomerDataParams(
                                    shopId = defaultZero + drive.id.orEmpty()
                                )
                            )
                        } ?: run {
                            // When the drive is missing or has an empty id, None is set and null
                            // is returned. The null then falls to the `else` branch below, which
                            // sets None again.
                            setFetchState(FetchState.None())
                            null
                        }
                    }
                    else -> null
                }
            }
        }
        // This result is null when the drive request did not succeed or the drive had no usable
        // id.
        val getCustomerDataQuarevioDeferredResult = getCustomerDeferred.await()
        // The UI state is updated only when the customer request succeeds. Any other result,
        // including null, just clears the fetch state.
        when (getCustomerDataQuarevioDeferredResult) {
            is DataResult.Success -> {
                // The fetch state is cleared before the new data is published, so the loading
                // indicator ends just as the cart contents arrive.
                setFetchState(FetchState.None())
                // Every field is filled from the result of a single request. A failed request can
                // still leave its field here, because the guard above lets the method continue
                // when any one request succeeds. `paymentDefaultItem` is built from the delivery
                // info recipe, with quantity 1 and price 0.0. Its `drink` is the recipe id as a
                // Long, or 0 when the info or recipe is absent. The minimum purchase amount is
                // also taken from the delivery info.
                setUiState {
                    it.copy(
                        driverStatus = deferredCheckDriveAvailabilityResult.data(),
                        drive = getDriveDeferredResult.data(),
                        deliveryMap = deferredDeliveryMapResult.data(),
                        deliveryInfo = deferredDeliveryInfoResult.data(),
                        shoppingCartItems = getShoppingCartDeferredResult.data(),
                        paymentDefaultItem = ShoppingCartItem(
                            drink = deferredDeliveryInfoResult.data()?.recipe?.recipeId?.toLong() ?: 0,
                            drinkName = deferredDeliveryInfoResult.data()?.recipe?.description,
                            quantity = 1,
                            price = 0.0,
                        ),
                        minimumPurchaseAmount = deferredDeliveryInfoResult.data()?.miminumPurchaseAmount,
                        customer = getCustomerDataQuarevioDeferredResult.data(),
                        venueStatus = getVenueStatusDeferredResult.data(),
                        deliveryTypeObj = getDeliveryTypeObjDeferredResult.data(),
                    )
                }
            }
            else -> setFetchState(FetchState.None())
        }
    }

}
