package com.quarevio.app.ui.menu_nav

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val getRecipesUseCase: GetRecipesUseCase,
    private val getPresentationsUseCase: GetPresentationsUseCase,
    private val getGrainsUseCase: GetGrainsUseCase,
    private val getFlavorsUseCase: GetFlavorsUseCase,
    private val getMilksUseCase: GetMilksUseCase,
    private val getToppingsUseCase: GetToppingsUseCase,
    private val addItemToCartUseCase: AddItemToCartUseCase
) :
    BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>() {

    /**
     * A fresh UiState has no options loaded, maxToppings 0 and totalAmount 0.0.
     */
    override fun initialUiState(): UiState = UiState()

    data class UiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String? = null,
        val classification: Classification? = null,
        val recipeTypeSelection: List<RecipeTypeSelection> = emptyList(),
        val presentationsSelection: List<PresentationsSelection> = emptyList(),
        val grainSelection: List<GrainSelection> = emptyList(),
        val flavorSelection: List<FlavorSelection> = emptyList(),
        val toppingSelection: List<ToppingStep> = emptyList(),
        val milk: List<Milk> = emptyList(),
        val selectedMilk: Milk? = null,
        val numberOfProducts: MutableState<Int?> = mutableStateOf(1),
        val addedToppings: MutableStateFlow<List<Topping>> = MutableStateFlow(emptyList()),
        val maxToppings: Int = 0,
        val totalAmount: Double = 0.0,
        val addItemToShoppingCartLoading: Boolean = false,
        val showCancelProductDialog: Boolean = false,
        val isAllOptionsSelected: Boolean = false,
        val isTyping: Boolean = false,
        val showNutritionalInfoButton: Boolean = false,
        val showSuccessAddToShoppingCart: Boolean = false,
        val showAlreadyHasAddToShoppingCart: Boolean = false
    ) : BaseStateViewModel.UiState

    /**
     * Each selection event carries the chosen domain object, not its id.
     */
    sealed class ProductDetailViewModelEvent {
        @Immutable
        data class OnToppingSelected(val topping: Topping) : ProductDetailViewModelEvent()

        @Immutable
        data class OnFlavorSelected(val flavor: Flavor) : ProductDetailViewModelEvent()

        @Immutable
        data class OnGrainSelected(val grain: Grain) : ProductDetailViewModelEvent()

        @Immutable
        data class OnMilkTypeSelected(val milk: Milk) : ProductDetailViewModelEvent()

        @Immutable
        data class OnPresentationSelected(val presentation: Presentation) : ProductDetailViewModelEvent()

        @Immutable
        data class OnRecipeTypeSelected(val recipeType: RecipeType) : ProductDetailViewModelEvent()

        object OnRemoveItem : ProductDetailViewModelEvent()

        object OnAddItem : ProductDetailViewModelEvent()

        object OnAddProductSelected : ProductDetailViewModelEvent()

        object OnOpenShoppingCart : ProductDetailViewModelEvent()

        object OnNutritionalButtonPress : ProductDetailViewModelEvent()

        @Immutable
        data class OnShowCancelProductAlert(val showAlert: Boolean) : ProductDetailViewModelEvent()

        /**
         * Carries the list position with the topping, so two identical toppings at different
         * positions stay distinct events.
         */
        @Immutable
        data class OnToppingRomeveSelected(
            val index: Int,
            val topping: Topping
        ) : ProductDetailViewModelEvent()

        @Immutable
        data class OnToppingAddSelected(val index: Int, val topping: Topping) : ProductDetailViewModelEvent()
    }

    sealed class NavigationEvent {
        object OpenNutritionalInfoScreen : NavigationEvent()

        object Exit : NavigationEvent()

        object OpenShoppingCartScreen : NavigationEvent()

        object OpenPrivacyScreen : NavigationEvent()

    }

    // Reloads the milks for the first selected recipe type, presentation, flavor and grain.
    private fun filterRecipeFromGrainSelection(){
        val grainIds = uiState
            .grainSelection
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.grainKindId }
            )
        val presentationIds = uiState
            .presentationsSelection
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.presentacionId }
            )
        val recipeTypeIds = uiState
            .recipeTypeSelection
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.recipeTypeId }
            )
        val flavorIds = uiState
            .flavorSelection
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.tipoSaborId }
            )
       // Only the first selected id of each list is passed on; an empty selection becomes null. A
       // missing classification falls back to 0 rather than skipping the call.
       getMilksById(
           id = uiState.classification?.clasificacionId ?: 0,
           recipeId = recipeTypeIds.firstOrNull(),
           presentationId = presentationIds.firstOrNull(),
           flavorId = flavorIds.firstOrNull(),
           grainId = grainIds.firstOrNull()
       )
    }

    /**
     * Keeps only selected entries, in list order, and drops those whose id is null. Returns an
     * empty list when nothing is selected, so callers must expect no id at all.
     */
    private fun <T> List<T>.filterIdsFromSelection(
        isSelectedSelector: (T) -> Boolean,
        idSelector: (T) -> Int?
    ): List<Int> {
        return this.filter(isSelectedSelector)
            .mapNotNull(idSelector)
    }

    companion object
}
