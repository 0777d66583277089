package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Product detail view model.
 */
@HiltViewModel
class ProductDetailViewModel
@Inject
constructor(private val menuNavRepository: MenuNavRepository) :
    BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>() {

    private fun saveInShoppingCart() {
        // This runs on the IO dispatcher, so uiState is read off the main thread when the
        // coroutine starts.
        viewModelScope.launch(Dispatchers.IO) {
            val toppingSelection = uiState.toppingSelection
            // A null selection and an empty selection are handled the same way: one row with no
            // inventory item or topping quantity.
            if (toppingSelection == null) {
                val shoppingCartEntity = ShoppingCart(
                    null,
                    recipeId = uiState.recipeIdSelected,
                    null,
                    null,
                    totalPrice = uiState.totalPrice,
                    qty = uiState.qty,
                    randomId = uiState.randomId,
                    null,
                    null,
                    null,
                    null,
                    false
                )
                val result = menuNavRepository.insertShoppingCartItem(shoppingCartEntity)
                if (result is DataResult.Error) {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                }
            } else if (toppingSelection.isEmpty()) {
                val shoppingCartEntity = ShoppingCart(
                    null,
                    recipeId = uiState.recipeIdSelected,
                    null,
                    null,
                    totalPrice = uiState.totalPrice,
                    qty = uiState.qty,
                    randomId = uiState.randomId,
                    null,
                    null,
                    null,
                    null,
                    false
                )
                val result = menuNavRepository.insertShoppingCartItem(shoppingCartEntity)
                if (result is DataResult.Error) {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                }
            } else {
                // Each topping gets its own row. Every row repeats the same totalPrice, qty and
                // randomId, so those values are shared by all toppings of one entry.
                for (topping in toppingSelection) {
                    val shoppingCartEntity = ShoppingCart(
                        null,
                        recipeId = uiState.recipeIdSelected,
                        idInventoryItem = topping.articuloInventarioId,
                        qtyActive = topping.selectedQty,
                        totalPrice = uiState.totalPrice,
                        qty = uiState.qty,
                        randomId = uiState.randomId,
                        null,
                        null,
                        null,
                        null,
                        false
                    )
                    // A failed insert does not stop the loop. Later toppings are still inserted,
                    // and each failure sets its own error.
                    val result = menuNavRepository.insertShoppingCartItem(shoppingCartEntity)
                    if (result is DataResult.Success) {
                        // Success needs no further handling.
                    } else if (result is DataResult.Error) {
                        setFetchState(BaseStateViewModel.FetchState.None())
                        setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                    }
                }
            }
        }
    }


    private fun getRecipesTypesById(id: Long) {
        viewModelScope.launch {
            // Both lookups run at the same time; the result is used only when both succeed.
            val one = async { menuNavRepository.getRecipeTypesRecipeById(id) }
            val two = async { menuNavRepository.getRecipeTypesProductById(id) }
            val resultOne = one.await()
            val resultTwo = two.await()
            if (resultOne is DataResult.Success && resultTwo is DataResult.Success) {
                // Only ids in both lists are kept, e.g. [1, 2, 3] and [2, 3, 4] give [2, 3]. Null
                // data from the second call counts as empty, so the list is empty. Null data from
                // the first call skips the update.
                val recipeTypes: List<Int>? =
                    resultOne.data?.intersect(resultTwo.data?.toSet() ?: emptySet<Int>())?.toList()
                if (recipeTypes != null) {
                    parseRecipeType(recipeTypes)
                    setUiState { it.copy(recipeTypes = recipeTypes) }
                }
            } else if (resultOne is DataResult.Error) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(resultOne.exception.message))
            } else if (resultTwo is DataResult.Error) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(resultTwo.exception.message))
            }
        }
    }


    private fun parseRecipeType(recipeTypes: List<Int>) {
        viewModelScope.launch {
            val result = menuNavRepository.getRecipesByRecipeTypeIds(recipeTypes)
            if (result is DataResult.Success) {

                // A single recipe type is marked selected automatically. With several, the list is
                // kept unchanged so the user can choose.
                result.data?.let { data ->
                    setUiState { state ->
                        state.copy(
                            recipeTypeSelection = if (data.size > 1) data
                            else data.map { recipeType ->
                                recipeType.copy(selected = true)
                            }
                        )
                    }
                }

                //If there is just one recipeType, then filter recipe.
                if (uiState.recipeTypeSelection?.size == 1) filterRecipeFromRecipeTypeSelection()

            } else if (result is DataResult.Error) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
            }
        }
    }

}
