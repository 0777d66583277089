package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * Takes the product's Classification at construction, separate from UiState.classification, which
 * starts as null. By default the screen state has no classification, selections, recipes or
 * prices, a quantity of 1, save and confirm disabled, no dialogs showing, and isVisible true. Any
 * of these change only when a new UiState is built.
 */
class ProductDetailViewModel constructor(
    private val classification: Classification,
) : BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>() {

    // UI state of the screen: selections, classifications, prices and flags.
    data class UiState(
        override val isVisible: Boolean = true,
        val classification: Classification? = null,
        val flavorSelection: List<Flavor>? = null,
        val toppingSelection: List<Topping>? = null,
        val flavorClassification: List<Int>? = null,
        val recipeTypeSelection: List<RecipeType>? = null,
        val recipeTypeClasification: List<Int>? = null,
        val presentationsSelection: List<Presentation>? = null,
        val presentationsClassification: List<Int>? = null,
        val milkSelection: List<Milk>? = null,
        val milkClassification: List<Int>? = null,
        val grainSelection: List<Grain>? = null,
        val grainClasification: List<Int>? = null,
        val recipes: List<Recipe>? = null,
        val enableSave: Boolean = false,
        val deleteFavId: Int? = null,
        val filterTypeId: Int? = null,
        val recipeIdSelected: Int? = null,
        val totalPrice: Double? = null,
        val recipePrice: Double? = null,
        val randomId: String? = null,
        val enableConfirm: Boolean = false,
        val isCancelProductAlert: Boolean = false,
        val qty: Int = 1,
        val showConfirmationDialog: Boolean = false
    ) : BaseStateViewModel.UiState
}
