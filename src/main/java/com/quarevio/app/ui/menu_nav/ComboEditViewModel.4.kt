package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.viewModelScope
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.launch

/**
 * comboDetail may be null. Every price lookup below reads only the first recipe, and a missing
 * recipe or price falls back to 0.
 */
class ComboEditViewModel(
    private val comboDetail: ComboDetail?,
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>() {

    // Handles UI events: updates selections and prices in the state and pushes navigation events.
    fun onEvent(event: ComboEditViewModelEvent) {
        when (event) {
            is ComboEditViewModelEvent.OnSelectComboPressed -> {

            }

            is ComboEditViewModelEvent.OnRecipeTypeSelected -> {
                viewModelScope.launch {
                    setUiState {
                        copy(
                            recipeTypeSelection = recipeTypeSelection?.map {
                                it.copy(
                                    selected = it.recipeTypeId == event.recipeType.recipeTypeId,
                                )
                            },
                            flavorSelection = null,
                            grainSelection = null,
                            milkSelection = null,
                            addProduct = false,
                            toppingSelection = null,
                        )
                    }
                    // Toppings are filtered only when the first recipe reports false. A null
                    // comboDetail, a missing recipe or a null flag takes the recipe-filter branch.
                    if (comboDetail?.recipes?.firstOrNull()?.isFixedTypeRecipe == false) {
                        filerToppings()
                    } else {
                        filterRecipeFromRecypeTypeSelection()
                    }
                }
            }

            is ComboEditViewModelEvent.OnPresentationSelected -> {
                viewModelScope.launch {
                    setUiState {
                        copy(
                            presentationsSelection = presentationsSelection?.map {
                                it.copy(
                                    selected = it.presentacionId == event.presentation.presentacionId
                                )
                            },
                            flavorSelection = flavorSelection?.map {
                                it.copy(
                                    selected = false
                                )
                            },
                            grainSelection = null,
                            milkSelection = null,
                            addProduct = false,
                            toppingSelection = null,
                        )

                    }
                    // The price is looked up only when the chosen presentation has a price. If no
                    // presentationPrices entry matches its id, presentationPrice becomes 0f.
                    event.presentation.price?.let {
                        val price = uiState.comboDetail?.recipes?.firstOrNull()?.presentationPrices?.find {
                            it.idPresentation == event.presentation.presentacionId
                        }
                        setUiState {
                            copy(presentationPrice = price?.price?.toFloat() ?: 0f)
                        }
                        updateRecipePrice()
                    }
                    // Runs whether or not a price was found.
                    filterRecipeFromPresentationSelection()
                }
            }

            ComboEditViewModelEvent.onNutritionalButtonPress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenNutritionalInfoScreen)
                }
            }

            is ComboEditViewModelEvent.OnFlavorSelected -> {
                viewModelScope.launch {
                    setUiState {
                        copy(
                            flavorSelection = flavorSelection?.map {
                                it.copy(
                                    selected = it.tipoSaborId == event.flavor.tipoSaborId
                                )
                            },
                            grainSelection = null,
                            milkSelection = null,
                            addProduct = false,
                            toppingSelection = null,
                        )
                    }
                    // Resets milkPrice to 0 along with the milk selection, so no stale milk charge
                    // reaches updateRecipePrice.
                    setUiState {
                        uiState.copy(
                            milkSelection = null,
                            milkPrice = 0f,
                            addProduct = false,
                            toppingSelection = null,
                        )
                    }
                    filterRecipeFromFlavorSelection()
                    updateRecipePrice()
                }
            }

            is ComboEditViewModelEvent.OnGrainSelected -> {
                viewModelScope.launch {
                    setUiState {
                        copy(
                            grainSelection = grainSelection?.map {
                                it.copy(
                                    selected = it.grainKindId == event.grain.grainKindId
                                )
                            },
                            milkSelection = milkSelection?.map {
                                it.copy(
                                    selected = false
                                )
                            },
                            milkPrice = 0f,
                            addProduct = false,
                            toppingSelection = null,
                        )

                    }
                    // The price is recomputed with milkPrice already 0, before the grain filter
                    // runs.
                    updateRecipePrice()
                    filterRecipeFromGrainSelection()
                }
            }

            is ComboEditViewModelEvent.OnMilkTypeSelected -> {
                viewModelScope.launch {
                    setUiState {
                        copy(
                            milkSelection = milkSelection?.map {
                                it.copy(
                                    selected = it.tipoLecheId == event.milk.tipoLecheId
                                )
                            },
                            toppingSelection = null,
                        )
                    }
                    event.milk.price?.let {
                        val price = uiState.comboDetail?.recipes?.firstOrNull()?.typeMilkPrices?.find {
                            it.idTypeMilk == event.milk.tipoLecheId
                        }
                        setUiState {
                            copy(milkPrice = price?.price?.toFloat() ?: 0f)
                        }
                        // Re-prices every milk option from the first recipe's typeMilkPrices, not
                        // just the chosen one. An option with no entry gets 0f, and an entry with
                        // a null price gives null.
                        setUiState {
                            copy(
                                milkSelection = (milkSelection ?: emptyList()).map { milk ->
                                    val price = comboDetail?.recipes?.firstOrNull()?.typeMilkPrices?.find {
                                        it.idTypeMilk == milk.tipoLecheId
                                    }
                                    if (price != null) {
                                        milk.copy(price = price.price?.toFloat())
                                    } else {
                                        milk.copy(price = 0f)
                                    }
                                }
                            )
                        }
                        updateRecipePrice()
                    }
                    // Runs even when the chosen milk has no price.
                    filerToppings()
                }
            }

            ComboEditViewModelEvent.OnAddProductSelected -> {
                viewModelScope.launch {
                    saveInShoppingCart()
                }
            }

            ComboEditViewModelEvent.OnAddItem -> {
                // Runs synchronously, with no coroutine. The total is the new quantity times the
                // first recipe's price: quantity 2 at 3.5 gives 3 and 10.5. A null selectedQty
                // leaves both null.
                val price = uiState.comboDetail?.recipes?.firstOrNull()?.price ?: 0.0

                setUiState {
                    copy(
                        selectedQty = selectedQty?.plus(1),
                        totalCombo = selectedQty?.plus(1)?.times(price)
                    )
                }

            }

            ComboEditViewModelEvent.OnRemoveItem -> {
                uiState.selectedQty?.let { quantity ->
                    val price = uiState.comboDetail?.recipes?.firstOrNull()?.price ?: 0.0

                    // Quantity never drops below 1 here. Inside copy, selectedQty is still the old
                    // value, so quantity 3 at 3.5 gives 2 and 7.0.
                    if (quantity > 1) {
                        setUiState {
                            copy(
                                selectedQty = quantity.minus(1),
                                totalCombo = selectedQty?.minus(1)?.times(price)
                            )
                        }
                    }
                }
            }

            is ComboEditViewModelEvent.OnToppingAddSelected -> {
                // Adds only at event.index, and only when cantidadMax is non-null and greater than
                // the quantity carried by the event. With max 2, event quantity 1 allows one more,
                // and 2 allows none. A null max blocks adding.
                setUiState {
                    copy(
                        toppingSelection = toppingSelection?.mapIndexed { index, it ->
                            if (index == event.index && it.cantidadMax != null && it.cantidadMax > (event.topping.selectedQty ?: 0)) {
                                it.copy(
                                    selectedQty = (it.selectedQty ?: 0) + 1,
                                )


                            } else {
                                it
                            }
                        },
                    )
                }
                // Runs even when nothing changed.
                updateRecipePrice()
            }

            is ComboEditViewModelEvent.OnToppingRomeveSelected -> {
                setUiState {
                    copy(
                        toppingSelection = toppingSelection?.mapIndexed { index, it ->
                            if (index == event.index && (event.topping.selectedQty ?: 0) > 0) {
                                it.copy(
                                    selectedQty = (it.selectedQty ?: 0) - 1
                                )
                            } else {
                                it
                            }
                        }
                    )
                }
                updateRecipePrice()
            }

            ComboEditViewModelEvent.OnRestrictionButtonPress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenRestrictionInfoScreen)
                }
            }
        }
    }
}
