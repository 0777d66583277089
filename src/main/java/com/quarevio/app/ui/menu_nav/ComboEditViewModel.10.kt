package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Edits one recipe inside a combo already in the cart. The stored row or rows are replaced by rows
 * built from UiState.
 */
class ComboEditViewModel @Inject constructor(
    private val menuNavRepository: MenuNavRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val comboDetail: ComboDetail?,
    private val randomIdCombo: String?
): BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>(UiState()) {

    /**
     * Loads the toppings for the given recipe ids. A success with null data leaves the state
     * unchanged.
     */
    private fun parseToppings(recipeids: List<Int?>) {
        viewModelScope.launch {
          menuNavRepository.getToppingsByIds(
            recipeids
          ).let { result ->
            if (result is DataResult.Success) {
              result.data?.let { toppingsResponse ->

                setUiState { copy(toppingSelection = toppingsResponse) }
                // Selects the first requested id, or null when the list is empty.
                setUiState {
                    copy(
                      recipeIdSelected = recipeids.firstOrNull()
                    )
                  }
                
              }
            } else if (result is DataResult.Error) {
              // Fetch state passes through None before Error on every failed load.
              setFetchState(FetchState.None())
              setFetchState(FetchState.Error(result.exception.message))
            }
          }
        }
    }

    /**
     * Deletes the earlier entry, keyed by combo random id, idRecipeCombo and the first recipe's
     * idrelComboReceta, then inserts the edited entry. Missing keys fall back to an empty string
     * or 0.
     */
    private fun saveInShoppingCart() {


        viewModelScope.launch {

            val product = getUiState().comboDetail?.recipes?.size

            // Remove the previous entry of this combo recipe before inserting the edited one
            shoppingCartRepository.deleteProductComboByRandomIdComboAndIdRecipeComboAndidRelComboReceta(
                this@ComboEditViewModel.randomIdCombo.orEmpty(),
                getUiState().comboDetail?.idRecipeCombo ?: 0,
                getUiState().comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta ?: 0
            )

            // With no topping selection, a single row is written with no product and no quantity.
            if (getUiState().toppingSelection == null) {

                // The price is totalPrice minus the first recipe's price, so a total of 120 with a
                // first recipe at 80 stores 40. If totalPrice is null, the price is null and the
                // !! is never reached. Otherwise a missing first recipe or price throws.
                menuNavRepository.insertShoppingCartItem(
                    ShoppingCart(
                        idReceta = getUiState().recipeIdSelected,
                        idProducto = null,
                        cantidad = null,
                        precio = getUiState().totalPrice?.minus(getUiState().comboDetail?.recipes?.getOrNull(0)?.price!!),

                        ordenRecetaGeneral =  1,
                        randomId = getUiState().randomId,
                        idCombo = getUiState().comboDetail?.idCombo,
                        comboRandomId = this@ComboEditViewModel.randomIdCombo,
                        idRelComboReceta =  getUiState().comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta,
                        idRecipeCombo =  getUiState().comboDetail?.idRecipeCombo,
                        isCombo = this@ComboEditViewModel.randomIdCombo == "{random_id}"


                    )
                ).let { result ->
                    if (result is DataResult.Success) {
                        pushNavigationEvent(NavigationEvent.Exit)
                    } else if (result is DataResult.Error) {
                        setFetchState(FetchState.None())
                        setFetchState(FetchState.Error(result.exception.message))

                        // Exit follows the error as well, so the screen closes either way.
                        pushNavigationEvent(NavigationEvent.Exit)

                    }
                }

            } else {

                // An empty selection writes the same single row as a null one.
                if (getUiState().toppingSelection!!.isEmpty()) {
                    menuNavRepository.insertShoppingCartItem(
                        ShoppingCart(
                            idReceta = getUiState().recipeIdSelected,
                            idProducto = null,
                            cantidad = null,
                            precio = getUiState().totalPrice?.minus(getUiState().comboDetail?.recipes?.getOrNull(0)?.price!!),
                            ordenRecetaGeneral =  1,
                            randomId = getUiState().randomId,
                            idCombo = getUiState().comboDetail?.idCombo,
                            comboRandomId = this@ComboEditViewModel.randomIdCombo,
                            idRelComboReceta =  getUiState().comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta,
                            idRecipeCombo =  getUiState().comboDetail?.idRecipeCombo,
                            isCombo = this@ComboEditViewModel.randomIdCombo == "{random_id}"

                        )
                    ).let { result ->
                        pushNavigationEvent(NavigationEvent.Exit)
                        // Exit has already been pushed before the result is checked.
                        if (result is DataResult.Error) {
                            setFetchState(FetchState.None())
                            setFetchState(FetchState.Error(result.exception.message))
                            pushNavigationEvent(NavigationEvent.Exit)
                        }
                    }
                } else {


                    // One row is written per topping, and each row carries the full price
                    // difference. A failed insert sets the error but does not stop the loop.
                    for (item in getUiState().toppingSelection.orEmpty()) {
                        menuNavRepository.insertShoppingCartItem(
                            ShoppingCart(
                                idReceta = getUiState().recipeIdSelected,
                                precio = getUiState().totalPrice?.minus(getUiState().comboDetail?.recipes?.getOrNull(0)?.price!!),
                                idProducto = item.articuloInventarioId,
                                cantidad = item.selectedQty,
                                ordenRecetaGeneral = 1,
                                randomId = getUiState().randomId,
                                idCombo = getUiState().comboDetail?.idCombo,
                                comboRandomId = this@ComboEditViewModel.randomIdCombo,
                                idRelComboReceta =  getUiState().comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta,
                                idRecipeCombo =  getUiState().comboDetail?.idRecipeCombo,
                                isCombo = this@ComboEditViewModel.randomIdCombo == "{random_id}"
                            )
                        ).let { result->
                            if (result is DataResult.Error) {
                                setFetchState(FetchState.None())
                                setFetchState(FetchState.Error(result.exception.message))

                            }
                        }
                    }

                    // Exit is pushed once, after every insert has been attempted.
                    pushNavigationEvent(NavigationEvent.Exit)
                }
            }

        }
    }




}
