package com.quarevio.app.ui.menu_nav

import android.util.Log
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.combos.TypeGrainPrices
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

@HiltViewModel
class ComboEditViewModel @Inject constructor(
    private val menuNavRepository: MenuNavRepository,
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>(UiState()) {

    private fun updateGrainPrices(
        grains: List<Grain>,
        grainPrices: List<TypeGrainPrices>,
    ): List<Grain> {
        // When ids repeat, each grain with that id is replaced by a copy of the last one.
        val grainById = grains.associateBy { it.grainKindId }

        val updated = grains.map { grain ->
            grainById[grain.grainKindId]?.let { existing ->
                val newPrice = grainPrices.firstOrNull { it.idTypeGrain == grain.grainKindId }
                    ?.price?.toFloat() ?: grain.price ?: 0f
                existing.copy(price = newPrice)
            } ?: grain
        }.toMutableList()

        grainPrices.forEach { priceInfo ->
            if (priceInfo.active == false) {
                // Only an explicit false removes grains, and it removes every grain with that id;
                // a null flag keeps them.
                updated.removeIf { it.grainKindId == priceInfo.idTypeGrain }
            }
        }

        return updated
    }


    private suspend fun filterRecipeFromGrainSelection() = withContext(Dispatchers.IO) {
        val presentationIds = filterIdsFromSelection(
            uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
        Log.d("Fatal", presentationIds.toString())

        val recipeTypeIds = filterIdsFromSelection(
            uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
        Log.d("Fatal", recipeTypeIds.toString())

        val flavorIds = filterIdsFromSelection(
            uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })
        Log.d("Fatal", flavorIds.toString())

        val grainIds = filterIdsFromSelection(
            uiState.grainSelection, { it.isSelected }, { it.grainKindId })
        Log.d("Fatal", grainIds.toString())

        val categoryId = uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L
        if (
            uiState.grainSelection != null
            && recipeTypeIds.isNotEmpty()
            && presentationIds.isNotEmpty()
            && flavorIds.isNotEmpty()
            && grainIds.isNotEmpty()
        ) {
            // Only the first selected id of each selection is sent.
            getMilksById(
                categoryId,
                recipeTypeIds[0],
                presentationIds[0],
                flavorIds[0],
                grainIds[0]
            )
            // Runs even after getMilksById returns early on a failed fetch.
            displayAddProduct(true)
        }
    }

    private suspend fun getMilksById(
        id: Long,
        recipeId: Int,
        presentationId: Int,
        flavorId: Int,
        grainId: Int,
    ) = withContext(Dispatchers.IO) {

        // The three fetches run concurrently and are all awaited before any result is checked.
        val resultRecipe = async { fetchResultRecipe(id, recipeId, presentationId, flavorId, grainId) }
        val result2RecipeIds = async { fetchResult2RecipeIds(id) }
        val result3Milk = async { fetchResult3Milk(id) }

        val resultRecipeData = resultRecipe.await()
        val result2RecipeData = result2RecipeIds.await()
        val resultMilkData = result3Milk.await()

        if (resultRecipeData !is DataResult.Success
            || result2RecipeData !is DataResult.Success
            || resultMilkData !is DataResult.Success
        ) {
            setFetchState(FetchState.None())
            // Any failed fetch clears the fetch state, but only a recipe fetch error is shown.
            if (resultRecipeData is DataResult.Error) {
                setFetchState(FetchState.Error(resultRecipeData.exception.message))
            }
            return@withContext
        }

        // Keep only the milks of recipes found in both recipe results and in the milk list.
        val matchFirstResult = resultRecipeData.data?.map { it.recetaId }
        val matchSecondResult = result2RecipeData.data?.intersect(matchFirstResult!!.toSet())
        val recipesByRecipe = resultRecipeData.data?.filter { matchSecondResult?.contains(it.recetaId) ?: false }
        val filteredMilks = recipesByRecipe?.map { it.milkTypeId }
        // Example: recipe ids 1,2,3 in the first result and 2,3,4 in the second keep recipes 2 and
        // 3; if their milks are 5 and 6 and the milk list holds 6 and 7, milkIds becomes [6].
        val matchThirdResult = filteredMilks?.intersect(resultMilkData.data!!.toList().toSet())

        setUiState { it.copy(milkIds = matchThirdResult?.toList()) }

        matchThirdResult?.toList()?.let { parseMilks(it) }
    }

    private suspend fun parseMilks(milkIds: List<Int>) = withContext(Dispatchers.IO) {

        val result = menuNavRepository.getMilksByIds(milkIds)
        if (result !is DataResult.Success) {
            if (result is DataResult.Error) {
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(result.exception.message))
            }
            return@withContext
        }

        result.data?.let { milks ->
            setUiState { uiState ->
                uiState.copy(
                    milkSelection = updateMilkPrices(
                        if (milks.size > 1) milks else milks.map { it.copy(isSelected = true) },
                        uiState.comboDetail?.recipes?.firstOrNull()?.typeMilkPrices ?: emptyList()
                    )
                )
            }
            // One milk means it was preselected, so toppings are filtered at once.
            if (uiState.milkSelection?.size == 1) {
                filerToppings()
            }
        }
    }

}
