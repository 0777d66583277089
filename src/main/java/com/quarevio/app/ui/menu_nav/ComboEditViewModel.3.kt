package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.menu_nav.model.combos.PresentationPrice
import com.quarevio.app.ui.base.BaseStateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComboEditViewModel(
    private val menuNavRepository: MenuNavRepository
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>() {

    private val comboDetail: ComboDetail

    private suspend fun parsePresentations(recipeTypes: List<Int>) =
        withContext(Dispatchers.IO) {

            when (val r = menuNavRepository.getPresentationsByIds(recipeTypes)) {
                is DataResult.Success -> {
                    // Null data leaves the state unchanged.
                    r.data?.let { data ->
                        setUiState {
                            // A single presentation is marked selected up front, since there is
                            // nothing to choose; with two or more the user picks one.
                            copy(presentationsSelection = updatePresentationPrices(
                                presentations = if (data.count() > 1) data else data.map { presentation ->
                                    presentation.copy(selected = true)
                                },
                                presentationPrices = comboDetail?.recipes?.firstOrNull()?.presentationPrices
                                    ?: emptyList()
                            ))
                        }
                        // si hay varias presentaciones a elegir
                        if (uiState.comboDetail?.recipes?.firstOrNull()?.isFixedPresentation == false) {
                            // Filtering only runs when exactly one recipe type is selected.
                            if (uiState.recipeTypeSelection?.size == 1)
                                filterRecipeFromPresentationSelection()
                        } else
                            filerToppings()

                        uiState.comboDetail?.recipes?.firstOrNull()?.isFixedPresentation

                        // The combo's preset presentation goes through the same selection event as
                        // a user choice.
                        uiState.presentationsSelection?.firstOrNull { presentation ->
                            presentation.presentacionId == uiState.comboDetail?.recipes?.firstOrNull()?.idPresentation
                        }?.let { presentation ->
                            onEvent(ComboEditViewModelEvent.OnPresentationSelected(presentation))
                        }
                    }
                }

                is DataResult.Error -> {
                    fetchState = FetchState.None()
                    fetchState = FetchState.Error(r.exception.message)
                }

                else -> {}
            }

        }

    /**
     * Ids 1, 2, 3 with prices (1, 2.5, active) and (3, 4.0, inactive) give [1 at 2.5, 2 with its
     * own price]. A presentation with no matching price keeps its existing price.
     */
    fun updatePresentationPrices(
        presentations: List<Presentation>,
        presentationPrices: List<PresentationPrice>
    ): List<Presentation> {

        val mapReceivedPresentations = presentations.associateBy { presentation -> presentation.presentacionId }

        // asigna los precios por cada presentacion
        val finalPresentations = presentations.map { presentation ->
            mapReceivedPresentations[presentation.presentacionId]?.let { mapPresentation ->
                mapPresentation.copy(
                    price = presentationPrices.firstOrNull { presentationPrice -> presentationPrice.idPresentation == presentation.presentacionId }?.price
                        ?: presentation.price

                )
            } ?: presentation
        }.toMutableList()

        // Runs after prices are applied, so entries flagged inactive (active == false) are dropped
        // whatever their price; a null flag keeps the entry.
        presentationPrices.forEach { presentationPrice ->
            // si la presentacion indicada por el servicio ya no esta activa
            // entonces hay que eliminarla de las presentaciones
            if (presentationPrice.active == false)
                finalPresentations.removeIf { presentation -> presentation.presentacionId == presentationPrice.idPresentation }

        }

        return finalPresentations
    }

}
