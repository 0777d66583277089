package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ProductDetailViewModel(
    private val menuNavRepository: MenuNavRepository
) : BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>() {

    private fun getGrainById(classificationId: Long, tipoRecetaId: Int?, tipoPresentacionId: Int?, tipoSaborId: Int?) {

        // All three type ids are required; if any is null no request is made and the fetch state
        // is only reset.
        if (tipoRecetaId != null && tipoPresentacionId != null && tipoSaborId != null) {
            // The three fetches run concurrently, so the await order below does not lengthen the
            // wait.
            viewModelScope.launch {
                // Paso 1: Ejecutar todas las llamadas en paralelo
                val deferredResult1 = async { fetchResultRecipe(classificationId, tipoRecetaId, tipoPresentacionId, tipoSaborId) }
                val deferredResult2 = async { fetchResult2RecipeIds(classificationId) }
                val deferredResult3 = async { fetchResult3(classificationId) }

                // Paso 2: Esperar a que todas terminen
                val result1 = deferredResult1.await()
                val result2 = deferredResult2.await()
                val result3 = deferredResult3.await()

                // Paso 3: Validar todos los resultados
                if (result1 is DataResult.Success && result2 is DataResult.Success && result3 is DataResult.Success) {

                    val recipeIds1 = result1.data?.mapNotNull { it.recetaId } ?: emptyList()

                    // Keeps only recipe ids present in both result lists; e.g. [4, 7, 9] against
                    // [7, 9, 12] gives {7, 9}.
                    val intersectIds = result2.data?.intersect(recipeIds1.toSet()) ?: emptySet()

                    val result3List = result1.data?.filter { it.recetaId in intersectIds } ?: emptyList()

                    val resultGrainIds = result3List.mapNotNull { it.grainKindId }

                    // Grain kinds from the matching recipes are narrowed again to those that
                    // result3 also lists.
                    val resultFinalGrainIds = resultGrainIds.intersect(result3.data?.toSet() ?: emptySet()).toList()

                    setUiState { it.copy(grainIds = resultFinalGrainIds) }

                    parseGrains(resultFinalGrainIds)

                } else {
                    setFetchState(FetchState.None())

                    when (result1) {
                        is DataResult.Error -> setFetchState(FetchState.Error(result1.exception.message))
                        else -> {}
                    }

                    when (result2) {
                        is DataResult.Error -> setFetchState(FetchState.Error(result2.exception.message))
                        else -> {}
                    }
                }
            }

        } else {
            setFetchState(FetchState.None())
        }
    }

    private fun parseGrains(grains: List<Int>) {
        viewModelScope.launch {
            when (val result = menuNavRepository.getGrainByIds(grains)) {
                is DataResult.Success -> {
                    result.data?.let { grains ->
                        setUiState {
                            it.copy(
                                grainSelection = if (grains.size > 1) grains
                                else grains.map { grain -> grain.copy(isSelected = true) },
                                isAllItemsSelected = false
                            )
                        }
                        // With only one grain, recipe filtering continues without waiting for a
                        // selection.
                        if (uiState.grainSelection?.size == 1) {
                            filterRecipeFromGrainSelection()
                        }
                    }
                }

                is DataResult.Error -> {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }

                else -> {}
            }
        }
    }

    /**
     * A null recipe id does nothing. On success both prices are set to the recipe price, dropping
     * earlier topping extras.
     */
    private fun getRecipePrice(recetaId: Int?) {
        recetaId?.let {
            viewModelScope.launch {
                when (val result = menuNavRepository.getRecipePrice(it)) {
                    is DataResult.Success -> {
                        result.data?.let { price ->
                            setUiState { it.copy(recipePrice = price, totalPrice = price) }
                        }
                    }

                    is DataResult.Error -> {
                        setFetchState(BaseStateViewModel.FetchState.None())
                        setFetchState(FetchState.Error(result.exception.message))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Rebuilds the total from scratch: recipe price plus, per topping, (selectedQty - cantidad) *
     * price for units beyond the included amount. E.g. cantidad 1, selectedQty 3, price 0.5 adds
     * 1.0.
     */
    private fun updateRecipePrice() {
        setUiState {
            it.copy(
                totalPrice = it.recipePrice ?: 0.0,
                isAllItemsSelected = it.toppingSelection?.size!! > 0 && validateIsAllItemsSelected()
            )
        }
        uiState.toppingSelection?.forEach {
            val selectedQty = it.selectedQty ?: 0
            val quantity = it.cantidad ?: 0
            val price = it.price ?: 0f
            if (selectedQty > 0 && selectedQty > quantity) {
                val diff = selectedQty - quantity
                val extra = diff * price
                // Each topping's extra is added through its own state update, so the extras
                // accumulate onto the base set above.
                setUiState { currentState -> currentState.copy(totalPrice = currentState.totalPrice?.plus(extra)) }
            }
        }
    }

    /**
     * Collects the ids of the selected items in each category and requests matching recipes.
     */
    private fun filerToppings() {

        val selectedRecipeTypeSelection = filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
        val selectedPresentationsSelection = filterIdsFromSelection(uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
        val selectedFlavorSelection = filterIdsFromSelection(uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })
        val selectedMilkSelection = filterIdsFromSelection(uiState.milkSelection, { it.isSelected }, { it.tipoLecheId })
        val selectedGrainSelection = filterIdsFromSelection(uiState.grainSelection, { it.isSelected }, { it.grainKindId })

        setUiState { uiState.copy(step = 5) }

        getRecipesByIds(
            classificationId = uiState.classification?.clasificacionId ?: 0,
            recipeTypeIds = selectedRecipeTypeSelection,
            presentationIds = selectedPresentationsSelection,
            milksIds = selectedMilkSelection,
            flavorIds = selectedFlavorSelection,
            grainIds = selectedGrainSelection
        )
    }

}
