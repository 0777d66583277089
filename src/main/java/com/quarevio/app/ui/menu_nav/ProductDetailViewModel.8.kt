package com.quarevio.app.ui.menu_nav

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductDetailViewModel(
    private val menuNavRepository: MenuNavRepository,
    private val classification: Classification
) :
    BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>() {

    /**
     * Needs a recipe type. With none, the fetch state is reset and nothing is looked up.
     * Repository calls run on the IO dispatcher.
     */
    private suspend fun getAccesoriesPricesWithFlavors(classificationId: Long, recipeType: Int?) {
        Log.e("getAccesoriesPricesWithFlavors", "getAccesoriesPricesWithFlavors")
        if (recipeType == null) {
            setFetchState(FetchState.None())
        } else {
            withContext(Dispatchers.IO) {
                val recipeIds = menuNavRepository.getRecipeIds(classificationId, recipeType)
                val recipeIdResult = menuNavRepository.getRecipesByClassificationIdAndRecipeTypeId(
                    classificationId,
                    recipeType
                )
                // Both lookups must succeed before a recipe is chosen. Only an error from
                // getRecipeIds is reported as a fetch error.
                if (recipeIds is DataResult.Success && recipeIdResult is DataResult.Success) {
                    val recipes = recipeIdResult.data
                    recipes?.let { recipeList ->
                        val flavorsIds = filterIdsFromSelection(
                            uiState.flavorSelection,
                            { it.isSelected },
                            { it.tipoSaborId },
                        )
                        // Only the first selected flavor counts. With no flavor selected, the key
                        // is null, so only recipes whose saborId is null match.
                        val recipesByFlavor =
                            recipeList.filter { it.saborId == flavorsIds.firstOrNull() }
                        Log.e("RecetaID", recipesByFlavor.firstOrNull()?.recetaId.toString())
                        // The chosen recipe id is stored and the price marked as loading before
                        // the price request starts.
                        setUiState {
                            copy(
                                selectedRecetaId = recipesByFlavor.firstOrNull()?.recetaId,
                                isPriceLoading = true
                            )
                        }
                        getRecipePrice(recipesByFlavor.firstOrNull()?.recetaId)
                        // If no recipe matched, toppings are parsed for id 0.
                        parseToppings(listOf(recipesByFlavor.firstOrNull()?.recetaId ?: 0))
                    }

                } else if (recipeIds is DataResult.Error) {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(recipeIds.exception.message))
                }
            }
        }
    }

    private fun filterRecipeFromRecipeTypeSelection() {
        viewModelScope.launch {
            val recipeTypeIds =
                filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })

            getPresentationsById(uiState.classification?.clasificacionId ?: 0, recipeTypeIds.firstOrNull())

            // With several presentations, flavors are not loaded here. The flow continues once a
            // presentation is picked.
            if (uiState.presentationsSelection.orEmpty().size > 1) {
                return@launch
            }

            // With no recipe type selected this gives an empty id list. A null saborId becomes 0.
            val flavorsIds = recipeTypeIds.firstOrNull()?.let { recipeTypeId ->
                menuNavRepository.getRecipesByClassificationIdAndRecipeTypeId(
                    uiState.classification?.clasificacionId ?: 0,
                    recipeTypeId
                )
            }?.data()?.map { it.saborId ?: 0 } ?: listOf()

            val flavorsList = menuNavRepository.getFlavorsByIds(flavorsIds)

            // The flavor list is replaced only when the lookup succeeds with data. On failure the
            // previous list stays.
            if (flavorsList is DataResult.Success && flavorsList.data != null) {
                setUiState {
                    copy(
                        flavorSelection = flavorsList.data
                    )
                }
            }

            val flavors = flavorsList.data()
            // Several flavors, or a failed lookup, stop the price loading until a flavor is
            // picked. Zero or one flavor continues straight on.
            if (flavors == null || flavors.size > 1) {
                setUiState {
                    copy(
                        isPriceLoading = false
                    )
                }
            } else {
                // Classifications 34, 36 and 11 are priced by recipe type here.
                if (uiState.classification?.clasificacionId in listOf(34L, 36L, 11L)) {
                    getAccesoriesPrices(
                        classificationId = uiState.classification?.clasificacionId ?: 0,
                        recipeType = recipeTypeIds.firstOrNull()
                    )
                }
                getPresentationsById(
                    id = uiState.classification?.clasificacionId ?: 0,
                    recipeId = recipeTypeIds.firstOrNull()
                )
            }

            getPresentationsById(
                id = uiState.classification?.clasificacionId ?: 0,
                recipeId = recipeTypeIds.firstOrNull()
            )
        }
    }

    private fun filterRecipeFromPresentationSelection() {
        val presentationIds =
            filterIdsFromSelection(uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
        val recipeTypeIds =
            filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })

        getFlavorsById(
            id = uiState.classification?.clasificacionId ?: 0,
            recipeId = recipeTypeIds.firstOrNull(),
            presentationId = presentationIds.firstOrNull()
        )
    }


    private fun onShowCancelProductAlert(showDialog: Boolean) {
        setUiState {
            copy(
                showCancelProductAlert = showDialog
            )
        }
    }

    private fun filterRecipeFromFlavorSelection() {
        val presentationIds =
            filterIdsFromSelection(uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
        val recipeTypeIds =
            filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
        val flavorIds = filterIdsFromSelection(uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })

        // Classifications other than 34, 36 and 11 go through the grain lookup. Those three
        // resolve recipe and price from the flavor inside a coroutine.
        if (uiState.classification?.clasificacionId !in listOf(34L, 36L, 11L)) {
            getGrainById(
                id = uiState.classification?.clasificacionId ?: 0,
                recipeId = recipeTypeIds.firstOrNull(),
                presentationId = presentationIds.firstOrNull(),
                flavorId = flavorIds.firstOrNull()
            )
        } else
            viewModelScope.launch {
                getAccesoriesPricesWithFlavors(
                    uiState.classification?.clasificacionId ?: 0,
                    recipeTypeIds.firstOrNull()
                )
            }
    }
}
