package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.menu_nav.model.combos.TypeFlavorPrices
import com.quarevio.app.ui.base.BaseStateViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ComboEditViewModel :
        BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>(
                initialState = ComboEditViewModel.UiState(),
                loggable = true
        ) {
  //region UI State
  data class UiState(
          //region Used data from parameters for sharing
          val comboDetail: ComboDetail? = null,
          //endregion

          /* PRESENTATION */
          val presentationPrices: List<Presentation> = emptyList(),
          val presentationTotalPrice: Float = 0f,

          /* FOR ASSEMBLE RECIPES ONLY */
          val typeFlavorSelectedId: Int? = null,
          val flavorSelection: List<Flavor>? = null,
          //endregion

          //region Combos
          val quantity: Int = 1,
          //endregion

          //region Flavors
          val flavorIds: List<Int>? = null
          //endregion
  ) : BaseStateViewModel.UiState
  //endregion

  //region Navigation Event
  sealed class NavigationEvent : BaseStateViewModel.NavigationEvent {
    data object None : NavigationEvent()
    /**
     * The no-argument constructor produces an event with a null cartItem.
     */
    data class CartItem(val cartItem: CartEntity?) : NavigationEvent() {
      constructor() : this(null)
    }
  }
  //endregion

  //region Events
  sealed class ComboEditViewModelEvent : BaseEvent {
    data class SetRecipeQuantity(val quantity: Int) : ComboEditViewModelEvent()
    data class SetFlavorTotalPrice(val totalPrice: Float) : ComboEditViewModelEvent()
    data class OnFlavorSelected(val flavor: Flavor) : ComboEditViewModelEvent()
    data class OnPresentationSelected(val index: Int, val presentationId: Int) :
            ComboEditViewModelEvent()
    data class AddToCart(val supabaseDataSource: MenuNavSupabaseDataSource) :
            ComboEditViewModelEvent()
  }
  //endregion

  private lateinit var comboDetail: ComboDetail
  @Inject internal lateinit var menuNavRepository: MenuNavRepository

  //region Helper Functions
  private suspend fun getFlavorsById(id: Long, recipeTypeId: Int, presentationId: Int) {
    // The three lookups run concurrently on the IO dispatcher, and awaiting them in order does not
    // serialise them. Flavors are derived only when all three succeed.
    withContext(Dispatchers.IO) {
      val result1Deferred = async {
        resultClassification(
                comboDetailId = id,
                typeRecipeId = recipeTypeId,
                flavorId = presentationId,
        )
      }

      val result2Deferred = async { result2RecipeIds(comboDetailId = id) }

      val result3Deferred = async { result3Flavor(comboDetailId = id) }

      val result1 = result1Deferred.await()
      val result2 = result2Deferred.await()
      val result3 = result3Deferred.await()

      if (result1 is DataResult.Success &&
                      result2 is DataResult.Success &&
                      result3 is DataResult.Success
      ) {
        // A flavor id survives only if its row's recipe id is also in result2 and the flavor id
        // itself is in result3. For example, rows (receta 1, sabor 10) and (receta 2, sabor 20),
        // result2 {1} and result3 {10, 30} give {10}.
        val recipeIds = result1.data?.map { it.recetaId }
        val commonIds1 = result2.data?.intersect(recipeIds!!.toSet())

        val filter1 =
                result1.data?.run { filter { commonIds1?.contains(it.recetaId) ?: false } }?.map {
                  it.saborId
                }

        // intersect yields a set, so repeated flavor ids collapse to one before they are stored
        // and fetched.
        val commonFlavorsId = filter1?.intersect(result3.data!!.toList().toSet())

        //region Fixed flavor ids
        setUiState { it.copy(flavorIds = commonFlavorsId?.toList()) }
        //endregion

        commonFlavorsId?.let { parseFlavors(flavorIds = it.toList()) }
      } else {
        // The fetch state is reset before any error is posted. If both result1 and result2 fail,
        // result2's message is set last.
        setFetchState(FetchState.None())
        if (result1 is DataResult.Error) {
          setFetchState(FetchState.Error(message = result1.exception.message))
        }
        if (result2 is DataResult.Error) {
          setFetchState(FetchState.Error(message = result2.exception.message))
        }
        return@withContext
      }
    }
  }

  private suspend fun parseFlavors(flavorIds: List<Int>) {
    withContext(Dispatchers.IO) {
      when (val flavorResult = menuNavRepository.getFlavorsByIds(flavorsIds = flavorIds)) {
        is DataResult.Success -> {
          flavorResult.data?.let { flavors ->
            setUiState {
              // When the lookup returns a single flavor, that flavor is marked selected so the
              // user has nothing to choose.
              it.copy(
                      flavorSelection =
                              updateFlavorPrices(
                                      //region Force selection if is only 1 item
                                      flavors =
                                              if (flavors.size > 1) flavors
                                              else flavors.map { flavor -> flavor.copy(selected = true)},
                                      //endregion
                                      flavorPrices =
                                              it.comboDetail
                                                      ?.recipes
                                                      ?.firstOrNull()
                                                      ?.typeFlavorPrices
                                                      ?: emptyList()
                              )
              )
            }
            //region Automatically filter recipe if is only 1 item
            if (uiState.flavorSelection?.size == 1) filterRecipeFromFlavorSelection()
            //endregion
          }
          val recipe = uiState.comboDetail?.recipes?.firstOrNull()
          recipe?.isFixedTypeFlavor()
          // The first flavor whose type matches the first recipe's idTypeFlavor is sent as the
          // selection. If none matches, no event is sent.
          uiState.flavorSelection?.let { flavors ->
            onEvent(
                    ComboEditViewModelEvent.OnFlavorSelected(
                            flavor =
                                    flavors.firstOrNull {
                                      it.tipoSaborId ==
                                              uiState.comboDetail?.recipes?.firstOrNull()?.idTypeFlavor
                                    }
                                            ?: return@let
                    )
            )
          }
        }
        is DataResult.Error -> {
          setFetchState(FetchState.None())
          setFetchState(FetchState.Error(message = flavorResult.exception.message))
        }
      }
    }
  }

  /**
   * Each flavor's price comes from the first TypeFlavorPrices entry with the same type id. If
   * there is none, the flavor keeps its own price, or 0f if that is null. For example, a matching
   * price of 3 becomes 3.0f.
   */
  private fun updateFlavorPrices(
          flavors: List<Flavor>,
          flavorPrices: List<TypeFlavorPrices>
  ): List<Flavor> {
    // associateBy keeps the last flavor for each tipoSaborId. Every flavor that shares a type is
    // therefore replaced by a copy of that last one.
    val flavorMap = flavors.associateBy { it.tipoSaborId }
    val updatedFlavors =
            flavors
                    .map { flavor ->
                      flavorMap[flavor.tipoSaborId]
                              ?.let { flavorEntity ->
                                val currentPrice =
                                        flavorPrices
                                                .find {
                                                  it.idTypeFlavor == flavorEntity.tipoSaborId
                                                }
                                                ?.price
                                                ?.toFloat()
                                                ?: flavor.price
                                                ?: 0.0f
                                flavorEntity.copy(price = currentPrice)
                              }
                              ?: flavor
                    }
                    .toMutableList()

    // Drop flavors whose type is marked inactive
    flavorPrices.forEach { prices ->
      if (prices.active == false) {
        // Flavors are dropped only when their type is explicitly marked active == false. A null
        // active value keeps them.
        updatedFlavors.removeIf { it.tipoSaborId == prices.idTypeFlavor }
      }
    }

    return updatedFlavors
  }
  //endregion
}
