package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.viewModelScope
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.launch

/**
 * Drives a step-by-step recipe builder in which each choice clears or deselects the choices after
 * it, and tracks an order quantity kept between 1 and 100.
 */
class ProductDetailViewModel :
    BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>() {

    fun onEvent(event: ProductDetailViewModelEvent) {
        when (event) {
            ProductDetailViewModelEvent.OnAddProductSelected -> {
                // The cart save runs before the Exit event in the same coroutine, so the Exit
                // event is pushed only after the save call returns.
                viewModelScope.launch {
                    saveInShoppingCart()
                    setUiState {
                        it.copy(
                            showCancelOrderAlert = false
                        )
                    }
                    pushNavigationEvent(NavigationEvent.Exit)
                }
            }

            // Quantity is capped at 100: a press at 99 gives 100, and a press at 100 changes
            // nothing.
            ProductDetailViewModelEvent.OnAddItem -> {
                if (uiState.qty < 100) {
                    setUiState { uiState ->
                        uiState.copy(
                            qty = uiState.qty + 1
                        )
                    }
                }
            }

            ProductDetailViewModelEvent.OnNutritionalButtonPress -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenNutritionalInfoScreen)
            }

            // Quantity never drops below 1, so a press at 1 is ignored.
            ProductDetailViewModelEvent.OnRemoveItem -> {
                if (uiState.qty > 1) {
                    setUiState { uiState ->
                        uiState.copy(
                            qty = uiState.qty - 1
                        )
                    }
                }
            }

            ProductDetailViewModelEvent.OnOpenShoppingCart -> {
                viewModelScope.launch {
                    // The product is saved before the cart screen is requested, so the cart screen
                    // is requested only after the save call returns.
                    saveInShoppingCart()
                    pushNavigationEvent(NavigationEvent.OpenShoppingCartScreen)
                }
            }

            is ProductDetailViewModelEvent.OnRecipeTypeSelected -> {
                // Choosing a recipe type deselects all presentations and drops the flavor, milk
                // and grain lists, because they depend on the earlier choice.
                setUiState { uiState ->
                    uiState.copy(
                        recipeTypeSelection = uiState.recipeTypeSelection?.map {
                            it.copy(selected = it.recipeTypeId == event.recipeType.recipeTypeId)
                        },
                        presentationsSelection = uiState.presentationsSelection?.map {
                            it.copy(selected = false)
                        },
                        flavorSelection = null,
                        milkSelection = null,
                        grainSelection = null,
                        isRecipeComplete = false
                    )
                }
                // This second update reads the current uiState property after the first update has
                // been applied, then clears toppings and moves to step 1.
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        currentStep = 1
                    )
                }
                // Filtering runs after the reset, so it sees the newly selected recipe type.
                filterRecipeFromRecipeTypeSelection()
            }

            is ProductDetailViewModelEvent.OnPresentationSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        presentationsSelection = uiState.presentationsSelection?.map {
                            it.copy(selected = it.presentacionId == event.presentation.presentacionId)
                        },
                        flavorSelection = uiState.flavorSelection?.map { it.copy(selected = false) },
                        toppingSelection = null,
                        milkSelection = null,
                        grainSelection = null,
                        isRecipeComplete = false
                    )
                }
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        currentStep = 2
                    )
                }
                filterRecipeFromPresentationSelection()
            }

            is ProductDetailViewModelEvent.OnFlavorSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        flavorSelection = uiState.flavorSelection?.map {
                            it.copy(selected = it.tipoSaborId == event.flavor.tipoSaborId)
                        },
                        toppingSelection = null,
                        milkSelection = null,
                        grainSelection = null,
                        isRecipeComplete = false
                    )
                }
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        currentStep = 3,
                        isRecipeComplete = false
                    )
                }
                filterRecipeFromFlavorSelection()
            }

            is ProductDetailViewModelEvent.OnGrainSelected -> {
                // Unlike the other steps, choosing a grain leaves currentStep unchanged and
                // deselects the milk choice instead of dropping it.
                setUiState { uiState ->
                    uiState.copy(
                        grainSelection = uiState.grainSelection?.map {
                            it.copy(selected = it.grainKindId == event.grain.grainKindId)
                        },
                        milkSelection = uiState.milkSelection?.map { it.copy(selected = false) },
                        toppingSelection = null,
                        isRecipeComplete = false
                    )
                }
                filterRecipeFromGrainSelection()
            }

            is ProductDetailViewModelEvent.OnMilkTypeSelected -> {
                // Choosing a milk keeps isRecipeComplete as it was and then reloads toppings for
                // step 4.
                setUiState { uiState ->
                    uiState.copy(
                        milkSelection = uiState.milkSelection?.map {
                            it.copy(selected = it.tipoLecheId == event.milk.tipoLecheId)
                        }
                    )
                }
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        currentStep = 4
                    )
                }
                filerToppings()
            }

            is ProductDetailViewModelEvent.OnShowCancelProductAlert -> {
                onShowCancelProductAlert(event.showAlert)
            }

            is ProductDetailViewModelEvent.OnToppingAddSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        toppingSelection = uiState.toppingSelection?.mapIndexed { index, topping ->
                            var adjustedElement =
                                topping // Default to the original element if no changes are needed

                            // Only the tapped row changes. The cap compares against the quantity
                            // carried by the event. With cantidadMax 3, an event quantity of 2
                            // adds one, and 3 adds nothing. A null cantidadMax never allows an
                            // increase.
                            if (index == event.index) {
                                val maxPossibleQty = topping.cantidadMax
                                val selectedQty = event.topping.selectedQty ?: 0

                                // Check if `cantidadMax` exists and is greater than `selectedQty`
                                if (maxPossibleQty != null && maxPossibleQty > selectedQty) {
                                    adjustedElement =
                                        topping.copy(selectedQty = (topping.selectedQty ?: 0) + 1)
                                }
                            }

                            // Return the (possibly adjusted) element
                            adjustedElement
                        }
                    )
                }

                // The price is recomputed after every tap, even when the quantity did not change.
                updateRecipePrice()
            }

            is ProductDetailViewModelEvent.OnToppingRomeveSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        toppingSelection = uiState.toppingSelection?.mapIndexed { index, topping ->
                            var adjustedElement = topping // Default to the original element

                            if (index == event.index) {
                                // The guard reads the event's quantity, but the stored quantity is
                                // the one decremented, so an event quantity of 0 blocks the
                                // decrease.
                                val selectedQty = event.topping.selectedQty ?: 0

                                // Check if `selectedQty` greater than 0
                                if (selectedQty > 0) {
                                    adjustedElement =
                                        topping.copy(selectedQty = (topping.selectedQty ?: 0) - 1)
                                }
                            }

                            // Return the (possibly adjusted) element
                            adjustedElement
                        }
                    )
                }

                updateRecipePrice()
            }

            is ProductDetailViewModelEvent.OnToppingSelected -> {
                // Topping selection is exclusive: only the row whose articuloInventarioId matches
                // is marked selected.
                setUiState { uiState ->
                    uiState.copy(
                        toppingSelection = uiState.toppingSelection?.map {
                            it.copy(selected = it.articuloInventarioId == event.topping.articuloInventarioId)
                        }
                    )
                }
            }
        }
    }

}
