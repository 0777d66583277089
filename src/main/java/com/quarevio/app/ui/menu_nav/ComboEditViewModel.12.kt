package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * The constructor's comboDetail is held apart from UiState.comboDetail, which is null in a default
 * state.
 */
class ComboEditViewModel(
    private val comboDetail: ComboDetail
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>() {

    /**
     * Every field has a default, so UiState() is a complete starting state: visible, quantity 1,
     * milk and presentation prices 0f, confirm disabled, and all selections null. totalPrice and
     * discount are Double, while milkPrice and presentationPrice are Float.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val comboDetail: ComboDetail? = null,
        val recipeTypeSelection: List<RecipeType>? = null,
        val recipeTypeClasification: List<Int>? = null,
        val presentationsSelection: List<Presentation>? = null,
        val presentationsClassification: List<Int>? = null,
        val flavorClassification: List<Int>? = null,
        val flavorSelection: List<Flavor>? = null,
        val grainSelection: List<Grain>? = null,
        val grainClasification: List<Int>? = null,
        val milkSelection: List<Milk>? = null,
        val milkClassification: List<Int>? = null,
        val totalPrice: Double? = null,
        val selectedQty: Int? = 1,
        val recipeIdSelected: Int? = null,
        val milkPrice: Float? = 0f,
        val presentationPrice: Float? = 0f,
        val discount: Double? = null,
        val randomId: String? = null,
        val enableConfirm: Boolean = false,
        val toppingSelection: List<Topping>? = null,
        val isPlanSelection: Boolean = false
    ): BaseStateViewModel.UiState
}
