/*
 * A Hilt view model for a subscription menu screen that loads redeemable subscriptions and opens a
 * plan's detail screen. On load it reads the customer's acquired plans and shopping cart, builds a
 * one-item or empty redeem request, and stores the returned list in UiState. A plan click runs two
 * steps in sequence: it fetches the plan's recipes, then looks up the first recipe's
 * classification, merges both into comboDetail and pushes OpenProductDetailScreen. Loading and
 * error status go through setFetchState, screen data through setUiState, and navigation through
 * pushNavigationEvent, all from BaseStateViewModel.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.quarevio.Item
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionPlanRecipes
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuarevioMenuViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuNavRepository: MenuNavRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val miQuarevioRepository: MiQuarevioRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<QuarevioMenuViewModel.UiState, QuarevioMenuViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {

    /**
     * Each data field stays null until the request that fills it succeeds, and a failed request
     * leaves the earlier value in place.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val suscriptionRedeemAvailableList: List<SuscriptionRedeemAvailable>? = null,
        val suscriptionPlanRecipes: SuscriptionPlanRecipes? = null,
        val comboDetail: NavigationData.ComboPlanData? = null
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenMiQuarevioNav : NavigationEvent()
        object OpenProductDetailScreen : NavigationEvent()
    }

    /**
     * Actions sent from the screen, which reach the view model only through onEvent.
     */
    sealed class QuarevioMenuEvent {
        object OpenMiQuareVioNavClick : QuarevioMenuEvent()
        data class OnGetSuscriptionPlanRecipeClick(val planId: Int) : QuarevioMenuEvent()
    }

    fun onEvent(event: QuarevioMenuEvent) {
        when (event) {
            QuarevioMenuEvent.OpenMiQuareVioNavClick -> openMiQuareVioNavClick()
            is QuarevioMenuEvent.OnGetSuscriptionPlanRecipeClick -> getSuscriptionsPlanRecipesClick(
                event.planId
            )
        }
    }

    /**
     * Loading the screen starts with the redeem-availability request only; plan recipes are
     * fetched later, on a click.
     */
    override fun load() {
        getSuscriptionsRedeemAvailable()
    }

    private fun openMiQuareVioNavClick() {
        viewModelScope.launch {
            pushNavigationEvent(
                NavigationEvent.OpenMiQuarevioNav
            )
        }
    }

    private fun getSuscriptionsRedeemAvailable() {
        viewModelScope.launch {
            setFetchState(FetchState.Loading())
            // One plan id serves two purposes: it selects the matching acquired plan and becomes
            // the request item's PlanProductId.
            val planId = 4
            val acquiredPlansResult = miQuarevioRepository.getCustomerSuscriptions().data()
            val acquiredPlan = acquiredPlansResult?.acquiredPlans?.firstOrNull {
                it.planId == planId
            }
            // obtenemos los datos del carrito para rellenar los datos del combo
            val shoppingCartResult =
                shoppingCartRepository.getProductShoppingCartView().data()
            // Keeps only cart rows whose randomIdCombo equals the literal; the result is null when
            // the cart call returns no data.
            val randomCartIdCombo = shoppingCartResult?.filter {
                it.randomIdCombo == "{random_id}"
            }

            // An empty filtered list sends an empty request. A null list also takes the else
            // branch, where the item falls back to Price 0.0, RecipeId 0 and, without a matching
            // acquired plan, PlanClientId 0.
            val requestBody = if (randomCartIdCombo?.isEmpty() == true) {
                SuscriptionRedeemAvailableRequestDTO(emptyList())
            } else {
                // The list is not empty here, so first() returns the first matching cart row.
                val randomComboItem = randomCartIdCombo?.first()
                val shoppingItem = Item(
                    ComboRecipes = emptyList(),
                    IsCombo = false,
                    ItemId = 0,
                    PlanClientId = acquiredPlan?.planClienteId ?: 0,
                    PlanProductId = planId,
                    Price = randomComboItem?.totalAmount ?: 0.0,
                    Quantity = 1,
                    RecipeId = randomComboItem?.recetaId ?: 0,
                    Toppings = emptyList(),
                    idrelComboRecipe = 0
                )
                SuscriptionRedeemAvailableRequestDTO(listOf(shoppingItem))
            }

            val response = menuNavRepository.getSuscriptionsRedeemAvailable(
                requestBody
            )

            if (response is DataResult.Success) {
                // Success stores the list and clears the loading state, while an error keeps the
                // previous list and shows the exception message.
                setUiState { copy(suscriptionRedeemAvailableList = response.data) }
                setFetchState(FetchState.None())
            } else if (response is DataResult.Error) {
                setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }

    private fun getSuscriptionsPlanRecipesClick(planId: Int) {
        // Loading is set before the coroutine starts and stays set until getClassificationData
        // finishes or a recipe error replaces it.
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            val response = menuNavRepository.getSuscriptionsPlanRecipes(planId)
            if (response is DataResult.Success) {
                setUiState { copy(suscriptionPlanRecipes = response.data) }
                // The recipes just stored are read back from uiState, so the classification lookup
                // uses this response's data.
                getClassificationData(uiState.suscriptionPlanRecipes)
            } else if (response is DataResult.Error) {
                setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }

    private fun getClassificationData(suscriptionPlanRecipes: SuscriptionPlanRecipes?) {
        // 0L is used when the plan recipes are null, the recipe list is empty or the
        // first recipe is null.
        val idClassification: Long =
            suscriptionPlanRecipes?.recipes?.firstOrNull()?.idClassification ?: 0L
        viewModelScope.launch {
            val response = menuNavRepository.getClassificationsById(
                idClassification
            )
            if (response is DataResult.Success) {
                val classification = response.data
                // With a null classification, comboDetail keeps its previous value, yet loading
                // still clears and navigation to the detail screen still happens.
                if (classification != null) {
                    setUiState {
                        copy(
                            comboDetail = suscriptionPlanRecipes?.toComboDetail(
                                title = classification.nombre,
                                description = classification.descriptionApp,
                                imageUrl = classification.urlImagen,
                                urlNutrimental = classification.urlNutrimental,
                                urlBackground = classification.urlBackground
                            )
                        )
                    }
                }

                setFetchState(FetchState.None())

                pushNavigationEvent(
                    NavigationEvent.OpenProductDetailScreen
                )
            } else if (response is DataResult.Error) {
                // On error the loading state is cleared and then replaced by the exception
                // message, and no navigation is pushed.
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }

    private fun SuscriptionPlanRecipes.toComboDetail(
        title: String?,
        description: String?,
        imageUrl: String?,
        urlNutrimental: String?,
        urlBackground: String?
    ): NavigationData.ComboPlanData = NavigationData.ComboPlanData(
        idPlan = planId,
        urlRestrictions = urlRestrictions?.replace("/", "@regexSlash"),
        recipes = recipes?.firstOrNull()
            ?.copy(urlImage = recipes?.firstOrNull()?.urlImage?.replace("/", "@regexSlash")),
        imageUrl = imageUrl?.replace("/", "@regexSlash"),
        title = title,
        description = description,
        urlNutrimental = urlNutrimental?.replace("/", "@regexSlash"),
        urlBackground = urlBackground?.replace("/", "@regexSlash")
    )
}
