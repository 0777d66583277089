/*
 * Holds the shopping cart screen's state and handles cart actions: quantity changes, notes, saving
 * favorites and validating the order. Most handlers write a new UiState through setUiState with
 * copy, but a few change the passed ShoppingProductsView in place. reCalculateTotal rebuilds the
 * order total from the product list, the promotions of the last validated order and, when home
 * delivery is on, the home service line. Saving a favorite takes two steps: onSaveFavoriteClick
 * checks the cart and raises isSaveFavoriteClick, then onSaveFavoriteConfirmed sends each product
 * to the repository while the fetch state shows loading.
 */
package com.quarevio.app.ui.shopping_cart

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.data.menu_nav.model.FavoriteDTO
import com.quarevio.app.data.menu_nav.model.FavoriteItemDTO
import com.quarevio.app.data.menu_nav.model.FavoriteToppingDTO
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.domain.shopping_cart.model.ValidateOrder
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Injected by Hilt; the application context is used only to show toasts and read their strings.
 */
@HiltViewModel
class ShoppingCartViewModel @Inject constructor(
    val shoppingCartRepository: ShoppingCartRepository,
    val guestRepository: GuestRepository,
    @ApplicationContext val applicationContext: Context,
    private val menuNavRepository:MenuNavRepository
) : BaseStateViewModel<ShoppingCartViewModel.UiState, ShoppingCartViewModel.NavigationEvent>() {

    /**
     * Screen state, replaced through copy in setUiState; orderTotal and subtotal default to 0.00,
     * while most lists and models default to null.
     */
    data class UiState(
        val userName: String? = null,
        val userFavorites: List<FavoriteDTO?>? = null,
        val userHaveOpenOrder: Boolean = false,
        val shoppingCartProducts: List<ShoppingProductsView>? = null,
        val shoppingCartProductHomeService: ShoppingProductsView? = null,
        val validateOrder: ValidateOrder? = null,
        val isHomeDeliveryEnable: Boolean = false,
        val rangeDistanceId: Int = 0,
        val deleteProductId: Long = 0L,
        val favoritesActionType: String = "",
        val newPaymentMethod: String? = null,
        val newAddress: String? = null,
        val newLocal: String? = null,
        val newLocalName: String? = null,
        val currentPurchase: Boolean = false,
        val venuesStatus: VenueStatus? = null,
        val venues:List<Venues>? = null,
        val paymentMethods:List<PaymentMethod>? = null,
        val isFavorite:Boolean? = false,
        val favoriteName: String? = null,
        val orderTotal:Double? = 0.00,
        val subtotal:Double? = 0.00,
        val disableEditing:Boolean? = false,
        val youHaveIn:Boolean? = false,
        val giftCardTotalMap:HashMap<String, Double>?=null,
        val visibleGiftCard:Boolean? = false,
        val allCardsCovered:Boolean = false,
        val isSaveFavoriteClick:Boolean = false,
        val avoidValidateCurrentPurchase:Boolean = false,
        val avoidGetCurrentPurchase:Boolean =false,
        val sgvDetailPrepare: List<SGVDetailDto?>? = null,

        val coverLastActive:Boolean = false,
        val venueStatucActiveOnDelivery: VenueStatus? = null,
        val canShowYouHaveIn: Boolean = false,
        val listCoverLastActive:List<String> = mutableListOf(),
        val venueTaxes: List<VenueTax?>? = null,
        val finish: Boolean = false,
        val notes: String? = null,
        val anyNotesError: Boolean = false,
        val selectedCartProduct: ShoppingProductsView? = null,

        )


    /**
     * Private flow that setInitialState resets; the handlers below read state through uiState and
     * write it with setUiState instead.
     */
    private val _uiState = MutableStateFlow(
        UiState()
    )
    /**
     * Puts back a fresh UiState and then starts loading, so calling it again drops any cart data
     * held in this flow.
     */
    override fun setInitialState() {
        _uiState.value = UiState()
        startLoading()

    }

    /**
     * Runs in viewModelScope; the note update is applied only when isPrecompra is 1, but finish is
     * set to true either way once that call returns.
     */
    fun onAddNotesClick(codeStoreShopping: String?, isPrecompra: Int) {
        viewModelScope.launch {
            if(isPrecompra == 1) preComprasCartRepository.applyUpdateNotePreCompra(codeStoreShopping.toString())
            setUiState { copy(finish = true) }
        }
    }

    /**
     * Needs a quantity above 1, so an item can't drop to zero here; a null recipeQty or
     * productPrice throws. With price 5.0 and quantity 3 the total becomes 10.0, and the quantity
     * falls to 2 only when isPrecompra is 1.
     */
    fun onDecreaseOfferClick(itemPlan: ShoppingProductsView, isPrecompra: Int) {
        if (itemPlan.recipeQty!! > 1) {
            itemPlan.recipeQty?.let {
                itemPlan.totalAmount =
                    itemPlan.productPrice!! * (it.toInt() - 1)
            }
            if(isPrecompra == 1) itemPlan.recipeQty = itemPlan.recipeQty!!.minus(1)
        }
    }

    /**
     * Recomputes totalAmount for one more unit: price 5.0 and quantity 2 give 15.0. The stored
     * quantity rises only when isPrecompra is 1; a null recipeQty skips the total but throws at
     * the increment in that case.
     */
    fun onIncreaseOfferClick(itemPlan: ShoppingProductsView, isPrecompra: Int) {
        itemPlan.recipeQty?.let {
            itemPlan.totalAmount =
                itemPlan.productPrice!! * (it.toInt() + 1)
        }
        if(isPrecompra == 1) itemPlan.recipeQty = itemPlan.recipeQty!!.plus(1)
    }

    /**
     * Only flags the item through isRemoveChange; no list or total changes here.
     */
    fun onRemoveItemOfferClick(itemPlan: ShoppingProductsView,isPrecompra: Int) {
        if(isPrecompra == 1) itemPlan.isRemoveChange = 1
    }

    /**
     * Works on a copy, so the new state holds a different list. The last product with the same
     * randomId is replaced; null input or an unmatched id leaves the state as it is.
     */
    fun updateSelectedShoppingProduct(shoppingProduct: ShoppingProductsView?) {
        if (shoppingProduct != null) {
            val data = (uiState.shoppingCartProducts?:mutableListOf()).toMutableList()
            val index =  data.map { it?.randomId}.lastIndexOf(shoppingProduct.randomId)
            if(index!=-1) {
                data[index] = shoppingProduct
                setUiState {
                    copy(shoppingCartProducts = data)
                }
            }

        }
    }

    /**
     * Writes straight into the selected product with no setUiState call, so no new state is sent
     * out for this change.
     */
    fun onNotesChanged(notes: String) {
        uiState.selectedCartProduct?.notes = notes
    }

    /**
     * Sets the order-level notes and clears the notes error in one state update.
     */
    fun onDirectNotesChanged(notes: String) {
        setUiState { copy( notes = notes, anyNotesError = false) }
    }

    private fun onLocalChanged(local: String) {
        setUiState { copy(newLocal = local) }
    }

    private fun onLocalNameChanged(localName: String) {
        setUiState { copy(newLocalName = localName) }
    }

    /**
     * Sums totalAmount times recipeQty, with a null quantity counted as 1. It then adds each
     * promotion discount as stored and, with home delivery, the home service amount. Example: 10.0
     * x2 plus 5.0 with a null quantity gives 25.0; a discount of -3.0 gives 22.0; a home service
     * of 4.0 gives 26.0.
     */
    private fun reCalculateTotal() {
        // Each product counts once, by its random id
        val products = uiState.shoppingCartProducts?.distinctBy { it.randomId }
        var total = 0.0
        products?.map {
            total += (it.totalAmount ?: 0.0) * (it.recipeQty ?: 1)
        }
        if (uiState.validateOrder?.promotions != null) {
            uiState.validateOrder?.promotions?.forEach {
                total += it.discount ?: 0.0
            }
        }
        if (uiState.isHomeDeliveryEnable) {
            total += uiState.shoppingCartProductHomeService?.totalAmount ?: 0.0
        }
        setUiState { copy(orderTotal = total) }
    }

    /**
     * The loop stops at the first blocked product, so only one of those two toasts shows.
     */
    private fun onSaveFavoriteClick() {
        var canSave = true
        uiState.shoppingCartProducts?.let { products ->
            // Combos (46) and plans (108) can't be saved as favorites
            for (product in products) {
                if (product.clasificacionId == 46L) {
                    Toast.makeText(
                        applicationContext,
                        applicationContext.getString(R.string.shoppingcar_favorite_no_combo),
                        Toast.LENGTH_SHORT
                    ).show()
                    canSave = false
                    break
                } else if (product.clasificacionId == 108L) {
                    Toast.makeText(
                        applicationContext,
                        applicationContext.getString(R.string.shoppingcar_favorite_no_plan),
                        Toast.LENGTH_SHORT
                    ).show()
                    canSave = false
                    break
                }
            }
        }
        // Runs even after a blocked product, so two toasts can appear together; only a cart that
        // passes both checks reaches the flag below.
        if (uiState.isFavorite == true) {
            Toast.makeText(
                applicationContext,
                applicationContext.getString(R.string.fav_already_save_message),
                Toast.LENGTH_SHORT
            ).show()
            canSave = false
        }
        if (canSave) {
            setUiState { copy(isSaveFavoriteClick = true) }
        }
    }

    /**
     * Shows loading, then in viewModelScope sends the products one by one and sets the fetch state
     * back to None after the last call.
     */
    private fun onSaveFavoriteConfirmed() {
        setFetchState(BaseStateViewModel.FetchState.Loading())
        viewModelScope.launch {
            makeFavorites()
            setFetchState(BaseStateViewModel.FetchState.None())
        }
    }

    /**
     * Calls makeFavorite once per product, in list order, with recetaId and randomId as strings; a
     * null list returns before any call.
     */
    private suspend fun makeFavorites() {
        val products = uiState.shoppingCartProducts ?: return
        for (product in products) {
            shoppingCartRepository.makeFavorite(product.recetaId.toString(), product.randomId.toString())
        }
    }

    /**
     * Builds a FavoriteDTO from the cart items, the venue status drive fields and favoriteName;
     * fields this method doesn't know are passed as null.
     */
    private fun shoppingCartToFavorite(): FavoriteDTO {
        val items = mutableListOf<FavoriteItemDTO>()
        uiState.shoppingCartProducts?.forEach { product ->
            val toppings = mutableListOf<FavoriteToppingDTO>()
            // Each topping is a ":"-separated entry; the ids sit at positions 1 and 3
            product.toppingsName?.split(",")?.forEach { topping ->
                val parts = topping.split(":")
                // Throws if an entry has fewer than four parts or a non-numeric value at index 1
                // or 3; a null toppingsName gives an empty topping list.
                toppings.add(FavoriteToppingDTO(null, null, Integer.valueOf(parts[1]), Integer.valueOf(parts[3]), null, null))
            }
            items.add(FavoriteItemDTO(null, null, product.recetaId, null, null, null, product.recipeQty, toppings))
        }
        return FavoriteDTO(
            null,
            null,
            uiState.venuesStatus?.driveId,
            uiState.venuesStatus?.driveName,
            uiState.favoriteName,
            null,
            items
        )
    }

    /**
     * Sets loading and calls the repository on the IO dispatcher. The order is stored before
     * reCalculateTotal so that its promotions count in the new total. The fetch state is not set
     * back here.
     */
    private suspend fun validateOrder() {
        setFetchState(BaseStateViewModel.FetchState.Loading())
        withContext(Dispatchers.IO) {
            val order = shoppingCartRepository.validateOrder()
            setUiState { copy(validateOrder = order) }
            reCalculateTotal()
        }
    }
}
