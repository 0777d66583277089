/*
 * Backs a favorites screen: it loads saved favorites, deletes one after a confirmation dialog, and
 * copies a chosen favorite's items into the shopping cart. The UI sends FavoriteViewModelEvent
 * values to onEvent, which updates UiState through setUiState and starts repository work in
 * viewModelScope coroutines, with loading and error status reported through setFetchState. The
 * event order matters: OnFavDeleted must store deleteFavId before OnModalDeleteFavoritePress can
 * use it. OnAddFavoriteSelected stores selectedFavorite, and saveInShoppingCart reads it later,
 * either directly or after the cart has been cleared.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Favorite
import com.quarevio.app.domain.menu_nav.model.FavoriteItem
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    private val menuNavRepository: MenuNavRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<FavoriteViewModel.UiState, FavoriteViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {

    /**
     * Screen state; favorites stays null until the first successful fetch returns data, and the
     * two dialog flags are set and cleared only through onEvent.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val favorites: List<Favorite>? = null,
        val enableSave: Boolean = false,
        val deleteFavId: Int? = null,
        val showDeleteFavoriteDialog: Boolean = false,
        val showDeleteShoppingCartDialog: Boolean = false,
        val selectedFavorite: Favorite? = null
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
        object OpenMenuScreen : NavigationEvent()
    }

    /**
     * Actions sent from the UI; some only toggle dialog flags, while others start repository work.
     */
    sealed class FavoriteViewModelEvent {
        data class OnFavDeleted(val favoriteId: String?) : FavoriteViewModelEvent()
        data class OnShowDeleteFavoriteConfirmation(val show: Boolean) : FavoriteViewModelEvent()
        data class OnAddFavoriteSelected(val favorite: Favorite?) : FavoriteViewModelEvent()
        object OnModalDeleteShoppingCartPress: FavoriteViewModelEvent()
        data class OnShowDeleteShoppingCartConfirmation(val show: Boolean) : FavoriteViewModelEvent()
        object OnAddFavoritePress: FavoriteViewModelEvent()
        object OnModalDeleteFavoritePress: FavoriteViewModelEvent()
    }

    override fun load() {
        // Loading is cleared by fetchFavorites on both success and error.
        setFetchState(FetchState.Loading())
        fetchFavorites()
    }

    fun onEvent(event: FavoriteViewModelEvent) {
        when (event) {
            is FavoriteViewModelEvent.OnFavDeleted -> {
                // The id arrives as a String and must be numeric, since toInt throws on any other
                // text.
                if(event.favoriteId != null) {
                    setUiState {
                        it.copy(deleteFavId = event.favoriteId.toInt())
                    }
                }
            }
            is FavoriteViewModelEvent.OnShowDeleteFavoriteConfirmation ->{
                setUiState {
                    it.copy(showDeleteFavoriteDialog = event.show)
                }
            }
            is FavoriteViewModelEvent.OnAddFavoriteSelected -> {
                setUiState {
                    it.copy(selectedFavorite = event.favorite)
                }
                // Runs after the state update so that the save path sees the newly chosen
                // favorite.
                addFavoriteToShoppingCart()
            }
            FavoriteViewModelEvent.OnModalDeleteShoppingCartPress -> {
                deleteShoppingCart()
                // The dialog closes right away while clearing and re-saving continue in the
                // background.
                setUiState { it.copy(showDeleteShoppingCartDialog = false) }
            }
            is FavoriteViewModelEvent.OnShowDeleteShoppingCartConfirmation ->{
                setUiState {
                    it.copy(showDeleteShoppingCartDialog = event.show)
                }
            }
            FavoriteViewModelEvent.OnAddFavoritePress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenMenuScreen)
                }
            }
            FavoriteViewModelEvent.OnModalDeleteFavoritePress -> {
                // If no id was stored beforehand, the press does nothing and the dialog stays
                // open.
                uiState.deleteFavId?.let {
                    deleteFavorite(it)
                    setUiState {
                        it.copy(showDeleteFavoriteDialog = false)
                    }
                }
            }
        }
    }

    private fun addFavoriteToShoppingCart(){
        viewModelScope.launch {
            // Add directly only when the cart is empty; otherwise ask to clear it first
            if(shoppingCartRepository.getShoppingCartCount().data().toString() == "0"){
                saveInShoppingCart()
            }else {
                setUiState { it.copy(showDeleteShoppingCartDialog = true) }
            }
        }
    }

    /**
     * Stores the favorite's drive id in preferences; this call runs right away, before the
     * launched lookup finishes.
     */
    private fun onSaveDrive(driveFromFavorite: Int) {
        viewModelScope.launch {
            when(menuNavRepository.getCatalogClassificationsByDrive()){
                else -> {}
            }
        }
        quarevioPreferences.setDriveId(driveFromFavorite)
    }

    /**
     * Returns null when the item has no recipe; otherwise the recipe price plus the sum of topping
     * prices, e.g. recipe 50.0 with toppings 5.0 and 7.5 gives 62.5.
     */
    private suspend fun getFavoriteTotalPrice(favoriteItem: FavoriteItem): Double?{

        return favoriteItem.recipeId?.let{

            // A missing recipe price counts as 0.0, and missing topping prices add 0.0.
            val recipePrice = menuNavRepository.getRecipePrice(it).data() ?: 0.0

            // Null toppings, or toppings without ids, leave a shorter or empty id list for the
            // price lookup.
            val toppingsPrices = favoriteItem.toppings?.mapNotNull{
                it.toppingId
            } ?: emptyList()

            val toppingPrices: List<Double>? = menuNavRepository.getToppingPrices(toppingsPrices).data()

            // This return leaves getFavoriteTotalPrice itself, returning out of the inline let.
            return recipePrice + (toppingPrices?.sum() ?: 0.0)
        }
    }

    private fun saveInShoppingCart(){
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            // query becomes false on any failed insert, and errorMessage keeps the message from
            // the last failure.
            var query = true
            var errorMessage = ""
            val favoriteSelected = uiState.selectedFavorite

            val currentStoredDriveId = quarevioPreferences.getDriveId()
            // A missing favorite or drive id becomes -1, which is stored whenever it differs from
            // the current drive id.
            val selectedFavoriteDriveId = favoriteSelected?.driveId ?: -1
            if(currentStoredDriveId != selectedFavoriteDriveId){
                onSaveDrive(selectedFavoriteDriveId)
            }


            // Each favorite item becomes one or more cart rows that share one randomId, so a
            // recipe and its toppings stay grouped.
            favoriteSelected?.items?.forEach { datum ->

                val totalPrice = getFavoriteTotalPrice(datum)

                val randomId = UUID.randomUUID().toString()

                // There are three cases. With null toppings, one row is made with recipeQty null.
                // With an empty list, one row carries the item quantity. Otherwise one row is made
                // per topping.
                val shoppingCarts = datum.toppings.let {
                    when {
                        it == null -> listOf(
                            ShoppingCart(
                                itemId = null,
                                recipeId = datum.recipeId,
                                toppingId = null,
                                toppingQty = null,
                                totalAmount = totalPrice,
                                recipeQty = null,
                                randomId = randomId,
                                comboId = null,
                                randomIdCombo = null,
                                idrelComboReceta = null,
                                idRecipeCombo = null,
                                isFavorite = true
                            )
                        )
                        it.isEmpty() -> listOf(
                            ShoppingCart(
                                itemId = null,
                                recipeId = datum.recipeId,
                                toppingId = null,
                                toppingQty = null,
                                totalAmount = totalPrice,
                                recipeQty = datum.quantity,
                                randomId = randomId,
                                comboId = null,
                                randomIdCombo = null,
                                idrelComboReceta = null,
                                idRecipeCombo = null,
                                isFavorite = true
                            )
                        )
                        else -> {
                            // Every topping row repeats the whole item total, so an item with two
                            // toppings priced at 62.5 yields two rows that each carry 62.5.
                            it.map { toppingItem ->
                                ShoppingCart(
                                    itemId = null,
                                    recipeId = datum.recipeId,
                                    toppingId = toppingItem.toppingId,
                                    toppingQty = toppingItem.quantity,
                                    totalAmount = totalPrice,
                                    recipeQty = datum.quantity,
                                    randomId = randomId,
                                    comboId = null,
                                    randomIdCombo = null,
                                    idrelComboReceta = null,
                                    idRecipeCombo = null,
                                    isFavorite = true
                                )
                            }
                        }
                    }
                }

                // A failed insert does not stop the loop, and the remaining rows and items are
                // still inserted.
                shoppingCarts.forEach{ shoppingCart ->
                    when(val insertResult = menuNavRepository.insertShoppingCartItem(shoppingCart)){
                        is DataResult.Error -> {
                            errorMessage = insertResult.exception.message.toString()
                            query = false
                        }
                        else -> {}
                    }
                }
            }

            if(query) {
                setFetchState(FetchState.None())
                // The confirmation toast appears only when every insert succeeded.
                Toast.makeText(applicationContext, applicationContext.getString(R.string.favorite_saved), Toast.LENGTH_SHORT).show()
            } else {
                setFetchState(FetchState.None())
                // Loading is cleared first, then the error is reported with the last insert
                // failure's message.
                setFetchState(FetchState.Error(errorMessage))
            }

        }
    }

    private fun deleteShoppingCart(){
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            // Deletes each cart product by its recipe id and randomId, both turned into strings; a
            // null view list deletes nothing.
            shoppingCartRepository.getProductShoppingCartView().data()?.forEach { shoppingCartView ->
                shoppingCartRepository.deleteProductShoppingCart(shoppingCartView.recetaId.toString(), shoppingCartView.randomId.toString())
            }
            // The save starts only after the delete loop has returned, inside the same coroutine.
            saveInShoppingCart()
        }
    }

    private fun deleteFavorite(favId: Int){
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            // On success the list is fetched again, and that fetch clears the loading state.
            when(val deleteFavoriteResult = menuNavRepository.deleteFavorites(favId)){
                is DataResult.Success -> {
                    fetchFavorites()
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(deleteFavoriteResult.exception.message))
                }
            }
        }
    }

    private fun fetchFavorites(){
        viewModelScope.launch {
            when (val favoritesResult = menuNavRepository.getFavorites()) {
                is DataResult.Success -> {
                    setFetchState(FetchState.None())
                    // Null data on success keeps the previously shown favorites.
                    favoritesResult.data?.let { favorites ->
                        setUiState {
                            it.copy(favorites = favorites)
                        }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    // The error status follows a reset to None, matching the other failure paths.
                    setFetchState(FetchState.Error(favoritesResult.exception.message))
                }
            }
        }
    }

}
