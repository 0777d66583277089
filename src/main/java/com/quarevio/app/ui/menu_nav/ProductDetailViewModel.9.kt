/*
 * Holds the state of the product detail screen, where a product's options are chosen before it
 * goes into the cart. It plugs into BaseStateViewModel through its UiState and NavigationEvent
 * type arguments, and the base class takes its starting state from initialUiState. Hilt builds the
 * view model and supplies the seven use cases through the constructor.
 */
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
     * Each call builds a new UiState from the defaults: not loading, no error, empty option lists,
     * quantity 1 and a total of 0.0. Because default arguments are evaluated on every
     * construction, each state gets its own MutableState and MutableStateFlow.
     */
    override fun initialUiState(): UiState = UiState()

    /**
     * isLoading and errorMessage fill the base UiState contract. copy() passes the same
     * numberOfProducts and addedToppings holders on to the new instance, so a write through either
     * holder is seen by both the old and the new state.
     */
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
     * Used as the second type argument of BaseStateViewModel.
     */
    sealed interface NavigationEvent

    companion object
}
