package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData

/**
 * Holds the combo edit screen state and emits NavigationEvent values for leaving the screen.
 */
class ComboEditViewModel :
    BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>() {

    // The navigation data carries its URLs with slashes encoded as "@regexSlash".
    private fun NavigationData.ComboPlanData.toComboDetail(): ComboDetail = ComboDetail(
        urlBackground = urlBackground?.replace(
            oldValue = "@regexSlash",
            newValue = "/"
        ),
        description = description,
        logoUrl = null,
        productName = title,
        brand = null,
        currency = null,
        recipes = listOf(
            recipes?.let {
                // The result always holds exactly one recipe: the navigation recipe with its image
                // URL decoded. If recipes is null, the !! throws a NullPointerException, so no
                // detail is built without a recipe.
                listOf(recipes).firstOrNull()?.copy(
                    urlImage = it.urlImage?.replace(
                        oldValue = "@regexSlash",
                        newValue = "/"
                    )
                )
            }!!
        ),
        calories = null,
        urlImage = imageUrl?.replace(
            oldValue = "@regexSlash",
            newValue = "/"
        ),
        weight = null,
        currencyValue = null,
        id = idPlan,
        urlRestrictions = urlRestrictions?.replace(
            oldValue = "@regexSlash",
            newValue = "/"
        ),
        nutritionInfoUrl = urlNutrimental?.replace(
            oldValue = "@regexSlash",
            newValue = "-"
        )
    )

    /**
     * User actions sent in by the screen. Option selections carry the chosen value, and topping
     * add and remove also carry an index.
     */
    sealed class ComboEditViewModelEvent {
        object OnRemoveItem : ComboEditViewModelEvent()
        object OnAddItem : ComboEditViewModelEvent()
        object OnAddProductSelected : ComboEditViewModelEvent()
        object OnRestrictionButtonPress : ComboEditViewModelEvent()
        object onNutritionalButtonPress : ComboEditViewModelEvent()
        data class OnToppingRomeveSelected(val index: Int, val topping: Topping) :
            ComboEditViewModelEvent()

        data class OnToppingAddSelected(val index: Int, val topping: Topping) :
            ComboEditViewModelEvent()

        data class OnSelectComboPressed(val showDialog: Boolean) : ComboEditViewModelEvent()

        data class OnRecipeTypeSelected(val recipeType: RecipeType) : ComboEditViewModelEvent()
        data class OnFlavorSelected(val flavor: Flavor) : ComboEditViewModelEvent()
        data class OnPresentationSelected(val presentation: Presentation) : ComboEditViewModelEvent()
        data class OnGrainSelected(val grain: Grain) : ComboEditViewModelEvent()
        data class OnMilkTypeSelected(val milk: Milk) : ComboEditViewModelEvent()
    }

    /**
     * Every target is an object, so the event itself passes no arguments to the next screen.
     */
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenNutritionalInfoScreen : NavigationEvent()
        object OpenRestrictionInfoScreen : NavigationEvent()
    }
}
