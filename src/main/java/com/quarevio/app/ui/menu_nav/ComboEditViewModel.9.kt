package com.quarevio.app.ui.menu_nav

import android.app.Application
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.menu_nav.model.combos.TypeMilkPrice
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class ComboEditViewModel @Inject constructor(
    private val menuNavRepository: MenuNavRepository,
    private val app: Application,
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>() {

    data class UiState(
        val productList: List<ProductCard> = listOf(),
        val selectedContent: Products? = null,
        val selectedContentRecipes: List<Recipe> = listOf(),

        val recipeTypeSelection: List<RecipeType> = listOf(),
        val presentationsSelection: List<Presentation> = listOf(),
        val flavorSelection: List<Flavor> = listOf(),
        val milkSelection: List<Milk> = listOf(),
        val grainSelection: List<GrainKind> = listOf(),

        val kpi: KPI = KPI(),
        val comboDetail: ComboDetail? = null,
        val errorMsg: String? = null,

        val attributeSelectManagement: AttributeSelectManagement = AttributeSelectManagement(),
        val internalManagement: InternalManagement = InternalManagement()
    )

    sealed class NavigationEvent() {

    }

    // Applies the given milk prices and drops the milks marked as inactive.
    private fun updateMilkPrices(
        milks: List<Milk>,
        milkPrices: List<TypeMilkPrice>
    ): List<Milk> {
        val map = milks.associateBy { it.tipoLecheId }

        // The input order is kept. Only ids whose price entry has active exactly false are removed
        // afterwards. An entry with active null keeps its milk.
        return milks.map { milk ->
            val milkModel: Milk? = map[milk.tipoLecheId]
            if (milkModel != null) {
                val price = milkPrices.firstOrNull { it.idTypeMilk == milk.tipoLecheId }
                // The price entry wins, then the milk's own price, then 0f. A milk with no price
                // entry and a null price becomes 0f.
                val floatPrice = price?.price?.toFloat() ?: milk.price ?: 0f
                milkModel.copy(price = floatPrice)
            } else milk

        }.toMutableList().let { milks ->
            milkPrices.filter { it.active == false }.map { it.idTypeMilk }
                .forEach { idTypeMilk ->
                    milks.removeIf { it.tipoLecheId == idTypeMilk }
                }
            milks
        }
    }

    private suspend fun filterRecipeFromRecypeTypeSelection() {
        withContext(Dispatchers.IO) {
            // Only the combo's classification is used here. The current recipe type selection is
            // not read.
            val classificationId =
                uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L

            getPresentationsById(classificationId)
        }
    }

    private suspend fun filerToppings() {
        withContext(Dispatchers.IO) {
            val recipesTypeIdSelection =
                filterIdsFromSelection(
                    list = uiState.recipeTypeSelection,
                    isSelectedSelector = { it.isSelected },
                    idSelector = { it.recipeTypeId }
                )
            val presentationIdsSelection =
                filterIdsFromSelection(
                    list = uiState.presentationsSelection,
                    isSelectedSelector = { it.isSelected },
                    idSelector = { it.presentacionId }
                )
            val flavorIdsSelection =
                filterIdsFromSelection(
                    list = uiState.flavorSelection,
                    isSelectedSelector = { it.isSelected },
                    idSelector = { it.tipoSaborId }
                )
            val milksIdsSelection =
                filterIdsFromSelection(
                    list = uiState.milkSelection,
                    isSelectedSelector = { it.isSelected },
                    idSelector = { it.tipoLecheId }
                )
            val grainsIdsSelection =
                filterIdsFromSelection(
                    list = uiState.grainSelection,
                    isSelectedSelector = { it.isSelected },
                    idSelector = { it.grainKindId }
                )

            // The classification comes from the combo's first recipe. It falls back to 0L when
            // there is no combo detail or no recipes.
            val classificationId =
                uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L

            getRecipesByIds(
                classificationId = classificationId,
                recipeTypeIds = recipesTypeIdSelection,
                presentationIds = presentationIdsSelection,
                milksIds = milksIdsSelection,
                flavorIds = flavorIdsSelection,
                grainIds = grainsIdsSelection
            )
            // This runs only after the recipe lookup has finished, and it runs on both success and
            // error.
            displayAddProduct(true)
        }
    }


    private suspend fun getRecipesByIds(
        classificationId: Long,
        recipeTypeIds: List<Int>,
        presentationIds: List<Int>,
        milksIds: List<Int>,
        flavorIds: List<Int>,
        grainIds: List<Int>
    ) = withContext(Dispatchers.IO) {
            when (val response: DataResult<List<Recipe>?> =
                menuNavRepository.getRecipesByIds(
                    classificationId = classificationId,
                    recipeTypeIds = recipeTypeIds,
                    presentationsIds = presentationIds,
                    milksIds = milksIds,
                    flavorsIds = flavorIds,
                    grainsIds = grainIds
                )) {
                is DataResult.Success -> {
                    // Null data ends the call with no topping update and no fetch state change.
                    response.data?.let {
                        // A single presentation, flavor and milk selected: toppings come from these recipes
                        if (presentationIds.size == 1 && flavorIds.size == 1 && milksIds.size == 1) {
                            // Recipes with a null recetaId are left out of the topping lookup.
                            parseToppings(it.mapNotNull { recipe -> recipe.recetaId })
                        } else {
                            // When any of the three lists has zero or several ids, toppings come
                            // from every recipe of the classification and the first recipe type
                            // instead.
                            getRecipesByClassificationIdAndRecipeTypeId(
                                classificationId.toInt(),
                                recipeTypeIds
                            )
                        }
                        // Makes the let result Unit whichever branch ran, since the two branches
                        // return different types.
                        Unit
                    }
                }
                is DataResult.Error -> {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(response.exception.message))
                }
                else -> {}
            }
    }

    private suspend fun getRecipesByClassificationIdAndRecipeTypeId(
        classificationId: Int,
        recipeTypeIds: List<Int>
    ) = withContext(Dispatchers.IO) {
            // Only the first recipe type id is queried, so callers must pass a non-empty list.
            val types = recipeTypeIds[0]
            when (val response: DataResult<List<Recipe>?> =
                menuNavRepository.getRecipesByClassificationIdAndRecipeTypeId(
                    classificationId = classificationId.toLong(),
                    recipeTypeId = types
                )) {
                is DataResult.Success -> {
                    // Recipes without a recetaId are dropped before parsing toppings.
                    response.data?.let { classificationRecipes ->
                        val recipesIds = classificationRecipes.mapNotNull { it.recetaId }
                        parseToppings(recipesIds)
                    }
                }
                is DataResult.Error -> {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(response.exception.message))
                }
                else -> {}
            }
    }
}
