package com.quarevio.app.ui.menu_nav

import android.util.Log
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComboEditViewModel : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>() {

    private val comboDetail: ComboDetail? = null

    private fun displayAddProduct(boolean: Boolean) {
        if (uiState.isPlanSelection) {
            if (uiState.presentationsSelection?.any { it.isSelected } == true) {
                // The first selected flavor decides; milk and grain only count when they have options
                uiState.flavorSelection?.forEach { flavor ->
                    if (flavor.isSelected) {
                        // Empty or null milk options do not block the button. With a non-empty
                        // list, "none" is non-null, so this hides the button only when no milk is
                        // selected.
                        if (!uiState.milkSelection.isNullOrEmpty() && uiState.milkSelection?.none { it.isSelected } != false) {
                            setUiState { it.copy(displayAddProduct = false) }
                            return
                        }
                        if (!uiState.grainSelection.isNullOrEmpty() && uiState.grainSelection?.none { it.isSelected } != false) {
                            setUiState { it.copy(displayAddProduct = false) }
                            return
                        }
                        setUiState { it.copy(displayAddProduct = true) }
                        return
                    }
                }
            }
            // Reached when no presentation is selected or no flavor is selected.
            setUiState { it.copy(displayAddProduct = false) }
        } else {
            if (uiState.recipeTypeSelection?.any { it.isSelected } == true) {
                // A recipe type alone is enough when the combo offers no presentation, flavor,
                // milk or grain options.
                if (uiState.presentationsSelection.isNullOrEmpty() &&
                    uiState.flavorSelection.isNullOrEmpty() &&
                    uiState.milkSelection.isNullOrEmpty() &&
                    uiState.grainSelection.isNullOrEmpty()
                ) {
                    setUiState { it.copy(displayAddProduct = true) }
                    return
                }
            }
            if (uiState.presentationsSelection?.any { it.isSelected } == true &&
                uiState.flavorSelection?.any { it.isSelected } == true &&
                uiState.milkSelection?.any { it.isSelected } == true &&
                uiState.grainSelection?.any { it.isSelected } == true
            ) {
                // A null price counts as zero, so the button stays hidden until a positive price
                // is known.
                if ((uiState.totalPrice ?: 0.00) > 0.00) {
                    setUiState { it.copy(displayAddProduct = true) }
                    return
                }
            }
            setUiState { it.copy(displayAddProduct = false) }
        }
    }

    private fun updateRecipePrice() {
        // Stays null unless the recipe, milk and presentation prices are all set. For example, 30
        // + 5 + 10 gives 45.
        setUiState { uiState ->
            uiState.copy(
                totalPrice = uiState.comboDetail?.recipes?.firstOrNull()?.price?.let { price ->
                    uiState.milkPrice?.let { milkPrice ->
                        uiState.presentationPrice?.let { presentationPrice ->
                            price + milkPrice + presentationPrice
                        }
                    }
                }
            )
        }
        Log.e("Receta", uiState.comboDetail?.recipes?.firstOrNull()?.idRecipe.toString())
        // Calcular el precio de los toppings seleccionados
        var toppingsPrice = 0.00
        uiState.toppingSelection?.forEach { topping ->
            if ((topping.selectedQty ?: 0) > 0) {
                if (
                    (topping.selectedQty
                        ?: 0) > (topping.cantidad ?: 0)
                ) {
                    val extraToppings = (topping.selectedQty ?: 0) - (topping.cantidad ?: 0)
                    // Only units beyond the included "cantidad" are charged. For example, 3
                    // selected with 1 included at 5.0 adds 10.0. Each topping's amount is added to
                    // the total right away, and a null total stays null.
                    toppingsPrice = extraToppings.toDouble() * (topping.price ?: 0.0f)
                    // Agrega el precio de los toppings adicionales al precio total
                    setUiState { uiState -> uiState.copy(totalPrice = uiState.totalPrice?.plus(toppingsPrice)) }
                }
            }
        }
        // Runs after every price change, because the non-plan path depends on the total.
        displayAddProduct(false)
    }

    // Ids of the selected items, or of all items when none is selected
    private fun <T> filterIdsFromSelection(
        selection: List<T>?,
        isSelectedPredicate: (T) -> Boolean,
        idSelector: (T) -> Int?
    ): List<Int> {
        if (selection != null) {
            val selected = selection.filter(isSelectedPredicate)
            if (selected.isEmpty()) {
                // Items with a null id are dropped.
                return selection.mapNotNull(idSelector)
            }
            return selected.mapNotNull(idSelector)
        }
        return emptyList()
    }

    private suspend fun filterRecipeFromPresentationSelection() {
        withContext(Dispatchers.IO) {
            val presentationIds = filterIdsFromSelection(
                selection = uiState.presentationsSelection,
                idSelector = { it.presentacionId },
                isSelectedPredicate = { it.isSelected }
            )
            val recipeTypesIds = filterIdsFromSelection(
                selection = uiState.recipeTypeSelection,
                idSelector = { it.recipeTypeId },
                isSelectedPredicate = { it.isSelected }
            )
            // Needs at least one presentation id and one recipe type id. Indexing [0] throws on an
            // empty list.
            getFlavorsById(
                uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L,
                recipeTypeId = recipeTypesIds[0],
                presentationId = presentationIds[0]
            )
            displayAddProduct(true)
        }
    }

}
