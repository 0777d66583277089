package com.quarevio.app.ui.menu_nav

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductDetailViewModel(
    private val menuNavRepository: MenuNavRepository
) : BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>() {

    /**
     * Each of recipe type, presentation and flavor needs a non-empty list with at least one
     * selected item. A null or empty list counts as not selected.
     */
    private fun validateIsAllItemsSelected(): Boolean {
        val hasSelectedRecipeType = (uiState.recipeTypeSelection
            ?.takeIf { it.isNotEmpty() }
            ?.any { it.isSelected } ?: false) &&
            (uiState.presentationsSelection
                ?.takeIf { it.isNotEmpty() }
                ?.any { it.isSelected } ?: false) &&
            (uiState.flavorSelection
                ?.takeIf { it.isNotEmpty() }
                ?.any { it.isSelected } ?: false)

        // Milk and grain are both required, with the same null-or-empty rule, except for the
        // classifications listed below.
        val hasSelectedMilk = (uiState.milkSelection
            ?.takeIf { it.isNotEmpty() }
            ?.any { it.isSelected } ?: false) &&
            (uiState.grainSelection
                ?.takeIf { it.isNotEmpty() }
                ?.any { it.isSelected } ?: false)

        // These classifications don't require a milk or grain selection
        return when(uiState.classification?.clasificacionId) {
            36L -> {
                hasSelectedRecipeType
            }
            34L -> {
                hasSelectedRecipeType
            }
            11L -> {
                hasSelectedRecipeType
            }

            else -> hasSelectedRecipeType && hasSelectedMilk
        }
    }

    private suspend fun parseToppings(recipeids: List<Int>) {
        withContext(Dispatchers.IO) {
            when (val result = menuNavRepository.getToppingsByIds(recipeids)) {
                is DataResult.Success -> {
                    result.data?.let {
                        // hasSelectedAllItems is recomputed from the current uiState after the new
                        // toppings are set.
                        setUiState {
                            copy(
                                toppingSelection = it,
                                hasSelectedAllItems = validateIsAllItemsSelected()
                            )
                        }
                        // recipeId becomes the first requested id, or null when the list is empty.
                        setUiState { copy(recipeId = recipeids.firstOrNull()) }
                        getRecipePrice(recipeids.firstOrNull())
                    }
                }
                is DataResult.Error -> {
                    // Setting None before Error makes the error a separate transition from
                    // whatever fetch state came before it.
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun getRecipesByIds(
        classificationId: Long,
        recipeTypeIds: List<Int>,
        presentationIds: List<Int>,
        milksIds: List<Int>,
        flavorIds: List<Int>,
        grainIds: List<Int>
    ) {
        viewModelScope.launch {
            when (val result = menuNavRepository.getRecipesByIds(
                classificationId,
                recipeTypeIds,
                presentationIds,
                milksIds,
                flavorIds,
                grainIds
            )) {
                is DataResult.Success -> {
                    result.data?.let { data ->
                        when (uiState.filterTypeId) {
                            // filterTypeId decides which next selection level is built from the
                            // returned recipes. Recipes whose id for that level is null are
                            // dropped.
                            1 -> {
                                val presentaciones = data.mapNotNull { it.presentacionId }
                                parsePresentations(presentaciones)
                            }
                            2 -> parseFlavors(data.mapNotNull { it.saborId })
                            3 -> parseMilks(data.mapNotNull { it.milkTypeId })
                            4 -> filerToppings()
                            5 -> {
                                // Toppings are fetched only when exactly one presentation, one
                                // flavor and one milk id were sent.
                                if (presentationIds.size == 1 && flavorIds.size == 1 && milksIds.size == 1) {
                                    parseToppings(data.mapNotNull { it.recetaId })
                                }
                            }
                            else -> Unit
                        }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun <T> filterIdsFromSelection(
        list: List<T>?,
        isSelectedSelector: (T) -> Boolean,
        idSelector: (T) -> Int?
    ): List<Int> {
        // For items [A selected, B not], only A's id is returned. With none selected, the ids of A
        // and B are both returned. Null ids are always dropped.
        if (list == null) return emptyList()

        // Falls back to every item when nothing is selected
        val filtered = list.filter(isSelectedSelector)
        val source = if (filtered.isEmpty()) list else filtered
        return source.mapNotNull(idSelector)
    }

    private fun getAccesoriesPrices(
        classificationId: Long,
        recipeType: Int?,
    ) {
        Log.e("getAccesoriesPrices", "getAccesoriesPrices")
        // A null recipeType skips the request and only resets the fetch state to None.
        recipeType?.let {
            viewModelScope.launch {
                when (val result = menuNavRepository.getRecipeIds(classificationId, it)) {
                    is DataResult.Success -> {
                        result.data?.let { data ->
                            Log.e("RecetaID", data.firstOrNull().toString())
                            // Here hasSelectedAllItems is set to true directly instead of through
                            // validation.
                            setUiState { copy(
                                recipeId = data.firstOrNull(),
                                hasSelectedAllItems = true,
                            ) }
                            // parseToppings is suspended on to completion before the price request
                            // is made.
                            parseToppings(data.toList())
                            getRecipePrice(data.firstOrNull())
                            if (uiState.flavorSelection?.size == 1) {
                                filterRecipeFromFlavorSelection()
                            }
                        }
                    }

                    is DataResult.Error -> {
                        setFetchState(BaseStateViewModel.FetchState.None())
                        setFetchState(
                            BaseStateViewModel.FetchState.Error(
                                result.exception.message
                            )
                        )
                    }
                }
            }
        } ?: setFetchState(BaseStateViewModel.FetchState.None())
    }

}
