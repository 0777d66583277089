package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.menu_nav.model.combos.TypeRecipePrices
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComboEditViewModel(
    private val menuNavRepository: MenuNavRepository,
    private val comboDetail: ComboDetail?
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>(UiState()) {

    data class UiState(
        val updateMenu: Boolean? = false,
        val step: ComboWizardStep = ComboWizardStep.FILL_COMBO,
        val isNewCombo: Boolean = true,
        val fieldErrors: Map<ComboEditField, String?> = emptyMap(),
        val comboDetail: ComboDetail? = null,
        val sizeSelected: RecipeSize? = null,
        val recipeTypeIds: List<Int>? = null,
        val presentationIds: List<Int>? = null,
        val recipeTypeSelection: List<RecipeType>? = null,
        val presentationSelection: List<Presentation>? = null,
    ) : BaseStateViewModel.UiState {
        val step1Unlocked: Boolean
            get() = step == ComboWizardStep.FILL_COMBO

        /**
         * This and the next flag compare enum ordinals, so they rely on the declaration order of
         * ComboWizardStep. The step-1 flag holds only at FILL_COMBO.
         */
        val step2Unlocked: Boolean
            get() = step.ordinal >= ComboWizardStep.SELECT_RECIPE_TYPE.ordinal

        val step3Unlocked: Boolean
            get() = step.ordinal >= ComboWizardStep.SELECT_PRESENTATION.ordinal

        val isStep2Required: Boolean
            get() = sizeSelected?.alias == "MD" || sizeSelected?.position == RecipePosition.COMBO_MIDDLE.key.toIntOrNull()
    }

    sealed class NavigationEvent {
        data class RecipeTypeSelected(val recipeId: Int) : NavigationEvent()
        data class ToRecipeWithPresentationSelection(val recipeId: Int, val presentationId: String?) : NavigationEvent()
    }


    init {
        // Editing an existing combo starts at SELECT_RECIPE and loads its saved types and
        // presentations.
        if (comboDetail != null) {
            setUiState {
                it.copy(
                    isNewCombo = false,
                    step = ComboWizardStep.SELECT_RECIPE,
                    comboDetail = comboDetail
                )
            }
            // Both loads run in separate coroutines, so their state updates can land in either
            // order.
            viewModelScope.launch { getRecipesTypesById(comboDetail.id) }
            viewModelScope.launch { getPresentationsById(comboDetail.id) }
        }
    }

    private suspend fun getRecipesTypesById(id: Long) = withContext(Dispatchers.IO) {
        // Both fetches start before either is awaited, so they run concurrently.
        val async1 = async { fetchRecipeTypeIds(id) }
        val async2 = async { fetchRecipeTypeSelectionIds(id) }

        val recipeTypes = async1.await()
        val selectionTypes = async2.await()

        when {
            recipeTypes is DataResult.Success && selectionTypes is DataResult.Success -> {
                // intersect keeps the order of recipeTypes and drops duplicates. A null
                // recipeTypes list returns without touching state, while a null selection list
                // yields an empty result.
                val result = recipeTypes.data?.intersect(selectionTypes.data?.toSet() ?: emptySet())?.toList()
                    ?: return@withContext null

                parseRecipeType(result)

                setUiState { it.copy(recipeTypeIds = result) }
            }

            else -> {
                val error = (recipeTypes as? DataResult.Error)
                    ?: (selectionTypes as? DataResult.Error)
                error?.let {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(it.exception.message))
                }
            }
        }
    }

    private suspend fun parseRecipeType(recipeTypes: List<Int>) = withContext(Dispatchers.IO) {
        val result = menuNavRepository.getRecipesByRecipeTypeIds(recipeTypes)
        when (result) {
            is DataResult.Success -> {
                result.data?.let { recipes ->
                    setUiState {
                        // A lone recipe type is forced active so it can be chosen; with two or
                        // more, each keeps its own flag.
                        val activeRecipes = if (recipes.size > 1) {
                            recipes
                        } else {
                            recipes.map { recipeType -> recipeType.copy(isActive = true) }
                        }
                        it.copy(
                            recipeTypeSelection = updateRecipeTypePrice(
                                activeRecipes,
                                it.comboDetail?.recipes?.firstOrNull()?.typeRecipePrices ?: emptyList()
                            )
                        )
                    }
                }
                // Reads the state just set above; filtering runs only when exactly one type
                // remains.
                if (uiState.recipeTypeSelection?.size == 1) {
                    filterRecipeFromRecypeTypeSelection()
                }

                uiState.comboDetail?.recipes?.firstOrNull()?.isFixedTypeRecipe()

                // Preselects the recipe type of the combo's first recipe when it is still in the
                // filtered list.
                uiState.recipeTypeSelection?.let {
                    val recipeTypeId = uiState.comboDetail?.recipes?.firstOrNull()?.idTypeRecipe
                    val recipeType = it.find { recipeType ->
                        recipeType.recipeTypeId == recipeTypeId
                    }

                    recipeType?.let {
                        onEvent(ComboEditViewModelEvent.OnRecipeTypeSelected(recipeType))
                    }
                }
            }

            is DataResult.Error -> {
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
            }

            else -> {}
        }
    }

    private fun updateRecipeTypePrice(
        recipeTypes: List<RecipeType>,
        recipeTypePrices: List<TypeRecipePrices>
    ): List<RecipeType> {

        val recipeTypeMap = recipeTypes.associateBy { it.recipeTypeId }
        // For each recipe type, the price comes from the matching entry in recipeTypePrices, then
        // from its own price, then 0f. For example, with no matching entry and a null price it
        // becomes 0f.
        val typeRecipeList = recipeTypes.map { recipeType ->
            recipeTypeMap[recipeType.recipeTypeId]?.let { fetchTypeRecipes ->
                val recipePrice = recipeTypePrices.find { recipePrices ->
                    recipePrices.idTypeRecipe == recipeType.recipeTypeId
                }
                fetchTypeRecipes.copy(
                    price = recipePrice?.price?.toFloat() ?: recipeType.price ?: 0f
                )
            } ?: recipeType
        }.toMutableList()

        // Types whose price entry has active == false are dropped after pricing; a null active
        // keeps the type.
        recipeTypePrices.forEach {
            if (it.active == false) {
                typeRecipeList.removeIf { recipeType -> recipeType.recipeTypeId == it.idTypeRecipe }
            }
        }

        return typeRecipeList
    }

    private suspend fun getPresentationsById(id: Long) {
        withContext(Dispatchers.IO)
        {
            val async1 =  async { fetchPresentationIds(id) }
            val async2 =  async { fetchPresentationSelectionIds(id) }

            val result1 = async1.await()
            val result2 = async2.await()

            if (result1 !is DataResult.Success){
                setFetchState(BaseStateViewModel.FetchState.None())
                if (result1 is DataResult.Error){
                    setFetchState(BaseStateViewModel.FetchState.Error(result1.exception.message))
                }
                return@withContext
            }

            // The order of ids follows the selection list from result2.
            val presentationIds =
                result2.data()?.intersect(result1.data!!)?.toList()
            setUiState { it.copy(presentationIds = presentationIds) }

            parsePresentations(presentationIds!!)
        }
    }

}
