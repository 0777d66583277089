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

    private fun getMilksById(
        id: Long,
        recipeId: Int?,
        presentationId: Int?,
        flavorId: Int?,
        grainId: Int?
    ) {
        // Validar que los parámetros no sean nulos
        if (recipeId == null || presentationId == null || flavorId == null || grainId == null) {
            // Any missing selection stops here without a repository call and leaves the fetch
            // state as None.
            setFetchState(FetchState.None())
            return
        }

        // The three lookups run at the same time. Each result is awaited before any is checked, so
        // one failure does not cancel the others.
        viewModelScope.launch {

            // Submetodo paralelo — result1
            val resultRecipe = async {
                menuNavRepository.getRecipes(
                    id,
                    recipeId,
                    presentationId,
                    flavorId,
                    grainId
                )
            }

            // Submetodo paralelo — result2
            val result2RecipeIds = async {
                    menuNavRepository.getRecipeIdsByProductId(id)
            }

            // Submetodo paralelo — result3
            val result3Milk = async {
                menuNavRepository.getMilkIdsByProductId(id)
            }

            // Esperar resultados
            val result1 = resultRecipe.await()
            val result2 = result2RecipeIds.await()
            val result3 = result3Milk.await()

            // Validar resultados: todos deben ser DataResult.Success
            if (result1 is DataResult.Success && result2 is DataResult.Success && result3 is DataResult.Success) {
                // Filtrar resultado1: recetas cuyo 'id' esté en intersección de result1_ids y result2_ids
                val result1Ids = result1.data?.mapNotNull { it.recetaId } ?: emptyList()
                // This keeps recipe ids that appear in both lists, without duplicates. For
                // example, [3,5,7] and [5,7,9] give {5,7}.
                val intersectionIds = result2.data?.intersect(result1Ids.toSet()) ?: emptySet()

                val filteredResult1 = result1.data?.filter { it.recetaId in intersectionIds } ?: emptyList()

                // Luego filtrar resultado3: milks cuyo tipo_leche_id esté en intersección con result1.tipo_leche_id
                val result1TipoLecheIds = filteredResult1.mapNotNull { it.milkTypeId }
                val result3Ids = result3.data?.toSet()
                // Duplicate milk types collapse to one, in first-seen order. For example, [2,2,4]
                // against {4,2} gives [2,4].
                val finalTipoLecheIds = result1TipoLecheIds.intersect(result3Ids ?: emptySet()).toList()

                // actualizar estado con los ids de leche finales (lista sin duplicados)
                setUiState { copy(milkIds = finalTipoLecheIds) }
                // The milk ids are stored before the milk details load in a separate coroutine, so
                // the state briefly holds ids without matching milks.
                parseMilks(finalTipoLecheIds)

            } else {
                // The state is reset first. If more than one call failed, the last error set wins,
                // so result3's message replaces result2's, which replaces result1's.
                setFetchState(FetchState.None())
                if (result1 is DataResult.Error) {
                    setFetchState(FetchState.Error(result1.exception.message))
                }
                if (result2 is DataResult.Error) {
                    setFetchState(FetchState.Error(result2.exception.message))
                }
                if (result3 is DataResult.Error) {
                    setFetchState(FetchState.Error(result3.exception.message))
                }
            }
        }
    }


    private fun parseFlavors(flavorIds: List<Int>) {
        viewModelScope.launch {
            when (val result = menuNavRepository.getFlavorsByIds(flavorIds)) {
                is DataResult.Success -> {
                    val data = result.data
                    if (data != null){
                        setUiState {
                            copy(
                                flavors = if (data.size > 1) data else data.map { flavor -> flavor.copy(selected = true) }
                            )
                        }
                        // This reads the state right after the update above, so it sees the new
                        // flavors.
                        if (uiState.flavorSelection?.size == 1){
                            filterRecipeFromFlavorSelection()
                        }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun parseMilks(milkIds: List<Int>) {
        viewModelScope.launch {
            when (val result = menuNavRepository.getMilksByIds(milkIds)) {
                is DataResult.Success -> {
                    val data = result.data
                    if (data != null){
                        setUiState {
                            copy(
                                milks = if (data.size > 1) data else data.map { milk -> milk.copy(selected = true) }
                            )
                        }
                        // This only runs when exactly one milk is selected.
                        if (uiState.milkSelection?.size == 1){
                            filerToppings()
                        }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }
}
