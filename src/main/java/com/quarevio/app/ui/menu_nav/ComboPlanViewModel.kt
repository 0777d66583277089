/*
 * Hilt view model for a combo plan screen. At creation it reads a JSON string from the saved
 * navigation arguments under the key "combo_plan_data" and parses it with Moshi into a
 * ComboPlanData value. The screen sends user actions to onEvent as ComboPlanViewModelEvent values.
 * The base class holds a UiState that starts with its defaults and is typed with NavigationEvent
 * for screen exits.
 */
package com.quarevio.app.ui.menu_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.SuperApp
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt supplies the saved state, the repository and the application context. The context is cast
 * to SuperApp to pass it to the base class, so the cast throws ClassCastException if the
 * application is any other type.
 */
@HiltViewModel
class ComboPlanViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuNavRepository: MenuNavRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<
        ComboPlanViewModel.UiState,
        ComboPlanViewModel.NavigationEvent
        >(
    initialUiState = ComboPlanViewModel.UiState(),
    application = applicationContext as SuperApp
) {
    // The base class requires this override; its body here is empty.
    override fun load() {}

    // Combo data passed as JSON through the navigation arguments
    private val comboDetail: NavigationData.ComboPlanData? =
        savedStateHandle.get<String?>("combo_plan_data")?.let { json ->
            Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.ComboPlanData::class.java)
                .fromJson(json)
        }

    // The when matches on a sealed type, so it must cover every subclass. Adding an event subclass
    // needs a matching branch here or the code won't compile.
    fun onEvent(event: ComboPlanViewModelEvent){
        when (event) {
            is ComboPlanViewModelEvent.OnSelectComboPressed -> {

            }
            ComboPlanViewModelEvent.OnAddItem -> TODO()
            ComboPlanViewModelEvent.OnAddProductSelected -> TODO()
            is ComboPlanViewModelEvent.OnFlavorSelected -> TODO()
            is ComboPlanViewModelEvent.OnGrainSelected -> TODO()
            is ComboPlanViewModelEvent.OnMilkTypeSelected -> TODO()
            is ComboPlanViewModelEvent.OnPresentationSelected -> TODO()
            is ComboPlanViewModelEvent.OnRecipeTypeSelected -> TODO()
            ComboPlanViewModelEvent.OnRemoveItem -> TODO()
            is ComboPlanViewModelEvent.OnToppingAddSelected -> TODO()
            is ComboPlanViewModelEvent.OnToppingRomeveSelected -> TODO()
            ComboPlanViewModelEvent.onNutritionalButtonPress -> TODO()
        }
    }

    // Actions that carry no data are singleton objects. Actions that carry a selection are data
    // classes holding the chosen value.
    sealed class ComboPlanViewModelEvent {
        /**
         * The flag tells the handler whether the combo selection dialog should be shown.
         */
        data class OnSelectComboPressed(val showDialog: Boolean) : ComboPlanViewModelEvent()
        object OnAddItem : ComboPlanViewModelEvent()
        object OnRemoveItem : ComboPlanViewModelEvent()
        data class OnFlavorSelected(val flavor: Flavor) : ComboPlanViewModelEvent()
        data class OnPresentationSelected(val presentation: Presentation): ComboPlanViewModelEvent()
        data class OnRecipeTypeSelected(val recipeType: RecipeType) : ComboPlanViewModelEvent()
        data class OnGrainSelected(val grain: Grain) : ComboPlanViewModelEvent()
        data class OnMilkTypeSelected(val milk: Milk) : ComboPlanViewModelEvent()
        data class OnToppingAddSelected(val topping: Topping) : ComboPlanViewModelEvent()
        data class OnToppingRomeveSelected(val topping: Topping) : ComboPlanViewModelEvent()
        object onNutritionalButtonPress : ComboPlanViewModelEvent()
        object OnAddProductSelected : ComboPlanViewModelEvent()

    }
    // Screen-level navigation targets, passed as the base class's navigation event type.
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenNutritionalInfoScreen : NavigationEvent()
    }

    // isVisible implements the base UiState contract and defaults to true. comboDetail stays null
    // until state is updated with a combo.
    data class UiState(
        override val isVisible: Boolean = true,
        val comboDetail: ComboDetail? = null,
    ) : BaseStateViewModel.UiState

}
