package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.base.BaseStateViewModel.FetchState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the presentations and flavors a product can be ordered in, keeping only ids that every
 * source agrees on.
 */
class ProductDetailViewModel(
    private val menuNavRepository: MenuNavRepository
) : BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>(
    ProductDetailViewModel.UiState()
) {

    private suspend fun getPresentationsById(id: Long, recipeId: Int?) {
        if (recipeId == null) {
            setFetchState(FetchState.None())
            return
        }
        withContext(Dispatchers.IO) {
            val presentationsByRecipeDeferred = async {
                loadPresentationsForRecipe(id, recipeId)
            }

            val presentationsByMenuDeferred = async {
                loadPresentationsForProduct(id)
            }


            val presentationsByRecipeResult = presentationsByRecipeDeferred.await()
            val presentationsByMenuResult = presentationsByMenuDeferred.await()

            // Any non-success resets the fetch state to None first; when both calls fail, the menu
            // error replaces the recipe error.
            if (presentationsByRecipeResult !is DataResult.Success || presentationsByMenuResult !is DataResult.Success) {
                setFetchState(FetchState.None())
                if (presentationsByRecipeResult is DataResult.Error) {
                    setFetchState(FetchState.Error(presentationsByRecipeResult.exception.message))
                }
                if (presentationsByMenuResult is DataResult.Error) {
                    setFetchState(FetchState.Error(presentationsByMenuResult.exception.message))
                }
                return@withContext
            }

            // Keep only the presentations offered both by the recipe and by the menu
            val presentationIds = (presentationsByRecipeResult.data?.intersect(
                presentationsByMenuResult.data?.toList() ?: listOf()
            ) ?: setOf()).toList()

            setUiState {
                it.copy(presentationsSelection = presentationIds)
            }

            // Runs inside the IO context, so it shares this coroutine and its cancellation.
            parsePresentations(presentationIds)
        }
    }

    private suspend fun parsePresentations(recipeTypes: List<Int>) {
        withContext(Dispatchers.IO) {
            val result = menuNavRepository.getPresentationsByIds(recipeTypes)

            if (result !is DataResult.Success) {
                if (result is DataResult.Error) {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
                return@withContext
            }

            val presentations = result.data

            if (presentations != null) {
                setUiState {
                    it.copy(
                        // A single presentation is selected right away
                        presentationsDetail = when {
                            // Lists of more than one keep their selection flags as returned; an
                            // empty list stays empty.
                            presentations.size > 1 -> presentations
                            else -> presentations.map { it.copy(isSelected = true) }
                        }
                    )
                }
            }

            // A single presentation leaves no choice, so the recipe filter runs without waiting
            // for user input.
            if (uiState.presentationsSelection?.size == 1) {
                filterRecipeFromPresentationSelection()
            }
        }
    }

    private fun getFlavorsById(id: Long, recipeId: Int?, presentationId: Int?) {
        // Flavors depend on a chosen recipe and presentation; without both nothing is loaded.
        if (recipeId == null || presentationId == null) {
            setFetchState(FetchState.None())
            return
        }
        viewModelScope.launch {
            val recipesDeferred = async {
                loadFlavorsByRecipe(id, recipeId, presentationId)
            }

            val idsDeferred = async {
                loadFlavorsByMenuDrive(id)
            }

            val flavorsDeferred = async {
                loadFlavorsByClassification(id)
            }

            val recipesResult = recipesDeferred.await()
            val idsResult = idsDeferred.await()
            val flavorResult = flavorsDeferred.await()

            // A non-Error failure of any call leaves the state at None.
            if (recipesResult !is DataResult.Success ||
                idsResult !is DataResult.Success ||
                flavorResult !is DataResult.Success
            ) {
                setFetchState(FetchState.None())
                if (recipesResult is DataResult.Error) {
                    setFetchState(FetchState.Error(recipesResult.exception.message))
                }
                if (idsResult is DataResult.Error) {
                    setFetchState(FetchState.Error(idsResult.exception.message))
                }
                return@launch
            }

            // Recipes (1, flavor 10), (2, flavor 20), (3, no flavor), menu ids {1, 3} and
            // classification [10, 30] give ids {1, 3} and flavorsId [10].
            val recipesIds = recipesResult.data?.map { it.recetaId } ?: listOf()
            val ids = idsResult.data?.intersect(recipesIds.toSet()) ?: setOf()
            val flavorsId = (recipesResult.data
                ?.filter { ids.contains(it.recetaId) } ?: listOf())
                .mapNotNull { it.saborId }
                .intersect(flavorResult.data?.toSet() ?: setOf())
                .toList()

            setUiState {
                it.copy(flavorsSelection = flavorsId)
            }

            parseFlavors(flavorsId)
        }
    }

}
