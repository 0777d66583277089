package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ComboEditViewModel(
    internal val menuNavRepository: MenuNavRepository,
    private val comboDetail: ComboDetail,
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>() {

    private suspend fun filterRecipeFromFlavorSelection() {
        withContext(Dispatchers.IO) {
            val presentationIds = filterIdsFromSelection(uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
            val recipeIds = filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
            val flavorIds = filterIdsFromSelection(uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })

            // Without a flavor selection nothing is fetched and the add-product view stays hidden.
            uiState.flavorSelection ?: return@withContext

            val classificationId =
                uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L

            getGrainById(classificationId, recipeIds[0], presentationIds[0], flavorIds[0])
            displayAddProduct(true)
        }
    }

    private suspend fun getGrainById(
        id: Long,
        recipeId: Int,
        presentationId: Int,
        flavorId: Int,
    ) = withContext(Dispatchers.IO) {
        // The three lookups run at once, and the result is built only when all three succeed.
        val fetchRecipeJob = async {
            menuNavRepository.fetchRecipe(
                id,
                recipeId,
                presentationId,
                flavorId,
            )
        }
        val fetchRecipeIds = async { menuNavRepository.fetchRecipeIds(id) }
        val fetchDetail = async { menuNavRepository.fetchGrainKindIds(id) }

        val recipeJob = fetchRecipeJob.await()
        val recipeIdsJob = fetchRecipeIds.await()
        val detailJob = fetchDetail.await()

        // Grain kinds of the recipes found in both recipe lookups, limited to the known grain kinds
        val prices = if (recipeJob is DataResult.Success &&
            recipeIdsJob is DataResult.Success &&
            detailJob is DataResult.Success
        ) {
            // Example: recipes 1, 2, 3 with grain kinds 10, 20, 30 and recipe ids {2, 3, 4} keep
            // recipes 2 and 3, so grain kinds 20 and 30; known kinds {30, 40} leave {30}.
            recipeJob.data
                .let { recipes -> recipes?.map { it.recetaId } }
                .let { idsRecipe ->
                    recipeIdsJob.data
                        ?.intersect(idsRecipe!!.toSet())
                }
                .let { idsRecipeIntersect ->
                    recipeJob.data?.filter { idsRecipeIntersect?.contains(it.recetaId) ?: false }
                }
                ?.map { it.grainKindId }
                ?.let { grainKindIds ->
                    grainKindIds.intersect(
                        detailJob.data!!
                            .toList()
                            .toSet()
                    )
                }
        } else {
            // Resets before reporting. If both lookups fail, the second Error replaces the first.
            // A failure of the grain-kind lookup alone leaves the state at None.
            setFetchState(FetchState.None())
            if (recipeJob is DataResult.Error) {
                setFetchState(FetchState.Error(recipeJob.exception.message))
            }
            if (recipeIdsJob is DataResult.Error) {
                setFetchState(FetchState.Error(recipeIdsJob.exception.message))
            }
            // Leaves grainKindIds as it was.
            return@withContext Unit
        }

        setUiState { oldState -> oldState.copy(grainKindIds = prices?.toList()) }

        prices?.toList()?.let { parseGrains(it) }
    }

    private suspend fun parseGrains(grainIds: List<Int>) = withContext(Dispatchers.IO) {
        val grainJob = menuNavRepository.getGrainByIds(grainIds)

        val itemIds = if (grainJob is DataResult.Success) {
            grainJob.data ?: return@withContext null
        } else {
            if (grainJob is DataResult.Error) {
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(grainJob.exception.message))
            }
            return@withContext Unit
        }

        // A single grain is preselected; several are left as returned. Prices come from the first
        // recipe, or an empty list when there is none.
        setUiState { oldState ->
            oldState.copy(
                grainSelection = updateGrainPrices(
                    if (itemIds.size > 1) itemIds else itemIds.map { it.copy(isSelected = true) },
                    oldState.comboDetail?.recipes?.firstOrNull()
                        ?.typeGrainPrices.orEmpty()
                ))
        }

        // With one grain there is no choice to wait for, so filtering goes on at once.
        if (uiState.grainSelection?.size == 1) filterRecipeFromGrainSelection()

        uiState.comboDetail?.recipes?.firstOrNull()?.isFixedTypeGrain

        // Selects the grain matching the first recipe's idTypeGrain; no match sends no event.
        uiState.grainSelection
            ?.firstOrNull { it.grainKindId == uiState.comboDetail?.recipes?.firstOrNull()?.idTypeGrain }
            ?.let { onEvent(ComboEditViewModelEvent.OnGrainSelected(it)) }
    }

}
