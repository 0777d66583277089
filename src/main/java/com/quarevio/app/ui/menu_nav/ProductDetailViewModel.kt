/*
 * Runs a product configuration screen as a chain of steps: choosing a recipe type loads
 * presentations, a presentation loads flavors, and a flavor loads grains. For classification ids
 * 34, 36 and 11, a flavor instead goes straight to recipe and topping pricing. A grain loads
 * milks, and a milk loads the toppings and price of the matching recipe. Each step runs two or
 * three lookups at once, intersects their id lists, then fetches full items for the ids that
 * remain; when exactly one item remains it is marked selected and the next step starts without
 * user input. All steps read and write one UiState, reading uiState back right after setUiState,
 * and a filterTypeId field tells getRecipesByIds which step a recipe result feeds. Topping
 * quantity changes recompute the price, and adding the product writes cart rows that all carry the
 * randomId made in load.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.SuperApp
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.ui.base.BaseStateViewModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import android.util.Log
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.Topping
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Product detail view model.
 *
 * Drives a step-by-step recipe builder in which each choice clears or deselects the choices after
 * it, and tracks an order quantity kept between 1 and 100.
 *
 * Loads the presentations and flavors a product can be ordered in, keeping only ids that every
 * source agrees on.
 *
 * The application context must be a SuperApp, or the cast throws ClassCastException at
 * construction.
 */
@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val menuNavRepository: MenuNavRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<ProductDetailViewModel.UiState, ProductDetailViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {

    /**
     * Parsed once at construction from the JSON string stored under "classification_data".
     * checkNotNull throws IllegalStateException when the key is missing, and Moshi's fromJson
     * throws on malformed JSON. A JSON null gives a null classification, which makes load skip
     * every lookup.
     */
    private val classification = checkNotNull(savedStateHandle.get<String>("classification_data")).let {
        // KotlinJsonAdapterFactory lets Moshi build the Classification adapter by Kotlin
        // reflection, honouring constructor defaults and nullability.
        val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<Classification> = json.adapter(Classification::class.java)
        jsonAdapter.fromJson(it)
    }

    /**
     * These step numbers have the same values as the filterTypeId literals set in onEvent and
     * filerToppings and matched in getRecipesByIds: 1 recipe type, 2 presentation, 3 flavor, 4
     * milk, 5 toppings.
     */
    companion object {
        const val RecipeType_2 = 1
        const val Presentation_2 = 2
        const val Flavor_2 = 3
        const val Milk_type = 4
        const val toppings = 5
    }

    /**
     * Resets the fields that belong to one visit and starts the chain of steps. Each call draws a
     * new randomId, so cart rows saved after a reload carry a different id from rows saved
     * earlier. Recipe types are fetched only when both the classification and its clasificacionId
     * are non-null.
     */
    override fun load() {
        // A local, so the state's own (still null) classification inside copy does not shadow it.
        val classification = this.classification
        setUiState {
            copy(
                randomId = UUID.randomUUID().toString(),
                recipeTypeSelection = null,
                totalPrice = 0.0,
                // The URLs arrive with "/" encoded as "@123" (as "-" for the nutrition one)
                classification = classification?.copy(
                    urlBackground = classification?.urlBackground?.replace("@123", "/"),
                    urlImagen = classification?.urlImagen?.replace("@123", "/"),
                    urlIcon = classification?.urlIcon?.replace("@123", "/"),
                    urlNutrimental = classification?.urlNutrimental?.replace("-","/")
                )
            )
        }
        classification?.clasificacionId?.let { getRecipesTypesById(it.toLong()) }
    }

    /**
     * By default the screen state has no classification, selections, recipes or prices, a
     * quantity of 1, save and confirm disabled, no dialogs showing, and isVisible true. Any of
     * these change only when a new UiState is built.
     */
    // UI state of the screen: selections, classifications, prices and flags.
    data class UiState(
        override val isVisible: Boolean = true,
        val classification: Classification? = null,
        val flavorSelection: List<Flavor>? = null,
        val toppingSelection: List<Topping>? = null,
        val flavorClassification: List<Int>? = null,
        val recipeTypeSelection: List<RecipeType>? = null,
        val recipeTypeClasification: List<Int>? = null,
        val presentationsSelection: List<Presentation>? = null,
        val presentationsClassification: List<Int>? = null,
        val milkSelection: List<Milk>? = null,
        val milkClassification: List<Int>? = null,
        val grainSelection: List<Grain>? = null,
        val grainClasification: List<Int>? = null,
        val recipes: List<Recipe>? = null,
        val enableSave: Boolean = false,
        val deleteFavId: Int? = null,
        val filterTypeId: Int? = null,
        val recipeIdSelected: Int? = null,
        val totalPrice: Double? = null,
        val recipePrice: Double? = null,
        val randomId: String? = null,
        val enableConfirm: Boolean = false,
        val isCancelProductAlert: Boolean = false,
        val qty: Int = 1,
        val showConfirmationDialog: Boolean = false,
        val isPriceLoading: Boolean = false
    ) : BaseStateViewModel.UiState

    /**
     * User actions the screen sends to onEvent. Selection events carry the tapped item, whose id
     * is matched against the list already in state. The topping add and remove events find their
     * row by index alone.
     */
    sealed class ProductDetailViewModelEvent {
        @Immutable
        data class OnToppingSelected(val topping: Topping) : ProductDetailViewModelEvent()

        @Immutable
        data class OnFlavorSelected(val flavor: Flavor) : ProductDetailViewModelEvent()

        @Immutable
        data class OnGrainSelected(val grain: Grain) : ProductDetailViewModelEvent()

        @Immutable
        data class OnMilkTypeSelected(val milk: Milk) : ProductDetailViewModelEvent()

        @Immutable
        data class OnPresentationSelected(val presentation: Presentation) : ProductDetailViewModelEvent()

        @Immutable
        data class OnRecipeTypeSelected(val recipeType: RecipeType) : ProductDetailViewModelEvent()

        object OnRemoveItem : ProductDetailViewModelEvent()

        object OnAddItem : ProductDetailViewModelEvent()

        object OnAddProductSelected : ProductDetailViewModelEvent()

        object OnOpenShoppingCart : ProductDetailViewModelEvent()

        object OnNutritionalButtonPress : ProductDetailViewModelEvent()

        @Immutable
        data class OnShowCancelProductAlert(val showAlert: Boolean) : ProductDetailViewModelEvent()

        @Immutable
        data class OnToppingRomeveSelected(
            val index: Int,
            val topping: Topping
        ) : ProductDetailViewModelEvent()

        @Immutable
        data class OnToppingAddSelected(val index: Int, val topping: Topping) : ProductDetailViewModelEvent()
    }

    /**
     * One-shot destinations sent through pushNavigationEvent: adding the product pushes Exit, the
     * cart button pushes OpenShoppingCartScreen, and the nutrition button pushes
     * OpenNutritionalInfoScreen.
     */
    sealed class NavigationEvent {
        object OpenNutritionalInfoScreen : NavigationEvent()

        object Exit : NavigationEvent()

        object OpenShoppingCartScreen : NavigationEvent()

        object OpenPrivacyScreen : NavigationEvent()

    }

    /**
     * Handles each event on the caller's thread. A selection event marks the tapped item, drops or
     * deselects every later step, disables confirm, and then starts the loader for the next step.
     * Lists set to null vanish from the screen, while lists mapped to isSelected=false stay loaded
     * but unpicked.
     */
    fun onEvent(event: ProductDetailViewModelEvent) {
        when (event) {
            ProductDetailViewModelEvent.OnAddProductSelected -> {
                // Saving finishes before the alert is cleared and Exit is pushed.
                // saveInShoppingCart reports insert errors through the fetch state but returns
                // normally, so Exit follows either way.
                viewModelScope.launch {
                    saveInShoppingCart()
                    setUiState {
                        it.copy(
                            isCancelProductAlert = false
                        )
                    }
                    pushNavigationEvent(NavigationEvent.Exit)
                }
            }

            ProductDetailViewModelEvent.OnAddItem -> {
                // Caps qty at 100: a tap at 99 gives 100, and a further tap leaves it at 100.
                if (uiState.qty < 100) {
                    setUiState { uiState ->
                        uiState.copy(
                            qty = uiState.qty + 1
                        )
                    }
                }
            }

            ProductDetailViewModelEvent.OnNutritionalButtonPress -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenNutritionalInfoScreen)
            }

            ProductDetailViewModelEvent.OnRemoveItem -> {
                // Keeps qty at least 1, so a tap at 1 is ignored.
                if (uiState.qty > 1) {
                    setUiState { uiState ->
                        uiState.copy(
                            qty = uiState.qty - 1
                        )
                    }
                }
            }

            ProductDetailViewModelEvent.OnOpenShoppingCart -> {
                // The cart screen opens only after the current selection has been written to the
                // cart.
                viewModelScope.launch {
                    saveInShoppingCart()
                    pushNavigationEvent(NavigationEvent.OpenShoppingCartScreen)
                }
            }

            is ProductDetailViewModelEvent.OnRecipeTypeSelected -> {
                // Presentations stay loaded but unselected because they are reloaded for the new
                // type. Flavors, milks and grains are dropped, so nothing below the recipe type
                // stays picked.
                setUiState { uiState ->
                    uiState.copy(
                        recipeTypeSelection = uiState.recipeTypeSelection?.map {
                            it.copy(isSelected = it.recipeTypeId == event.recipeType.recipeTypeId)
                        },
                        presentationsSelection = uiState.presentationsSelection?.map {
                            it.copy(isSelected = false)
                        },
                        flavorSelection = null,
                        milkSelection = null,
                        grainSelection = null,
                        enableConfirm = false
                    )
                }
                // This lambda copies the view model's uiState rather than a lambda argument.
                // filterTypeId 1 makes getRecipesByIds turn a recipe result into presentation ids.
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        filterTypeId = 1
                    )
                }
                filterRecipeFromRecipeTypeSelection()
            }

            is ProductDetailViewModelEvent.OnPresentationSelected -> {
                // Flavors stay loaded but unselected. Toppings, milks and grains are dropped
                // because they depend on the presentation.
                setUiState { uiState ->
                    uiState.copy(
                        presentationsSelection = uiState.presentationsSelection?.map {
                            it.copy(isSelected = it.presentacionId == event.presentation.presentacionId)
                        },
                        flavorSelection = uiState.flavorSelection?.map { it.copy(isSelected = false) },
                        toppingSelection = null,
                        milkSelection = null,
                        grainSelection = null,
                        enableConfirm = false
                    )
                }
                // filterTypeId 2 makes getRecipesByIds pass recipe flavor ids to parseFlavors.
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        filterTypeId = 2
                    )
                }
                // Reloads flavors from the first selected recipe type and presentation.
                filterRecipeFromPresentationSelection()
            }

            is ProductDetailViewModelEvent.OnFlavorSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        flavorSelection = uiState.flavorSelection?.map {
                            it.copy(isSelected = it.tipoSaborId == event.flavor.tipoSaborId)
                        },
                        toppingSelection = null,
                        milkSelection = null,
                        grainSelection = null,
                        enableConfirm = false
                    )
                }
                // filterTypeId 3 makes getRecipesByIds pass recipe milk ids to parseMilks.
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        filterTypeId = 3,
                        enableConfirm = false
                    )
                }
                // Loads grains next, except for classification ids 34, 36 and 11, which go
                // straight to recipe selection by flavor.
                filterRecipeFromFlavorSelection()
            }

            is ProductDetailViewModelEvent.OnGrainSelected -> {
                // Milks stay loaded but unselected because they are reloaded for the new grain.
                // filterTypeId is left unchanged here.
                setUiState { uiState ->
                    uiState.copy(
                        grainSelection = uiState.grainSelection?.map {
                            it.copy(isSelected = it.grainKindId == event.grain.grainKindId)
                        },
                        milkSelection = uiState.milkSelection?.map { it.copy(isSelected = false) },
                        toppingSelection = null,
                        enableConfirm = false
                    )
                }
                // Reloads milks for the chosen grain together with the selected recipe type,
                // presentation and flavor.
                filterRecipeFromGrainSelection()
            }

            is ProductDetailViewModelEvent.OnMilkTypeSelected -> {
                // Only the milk marks change; grains, flavors and earlier steps stay as they are.
                setUiState { uiState ->
                    uiState.copy(
                        milkSelection = uiState.milkSelection?.map {
                            it.copy(isSelected = it.tipoLecheId == event.milk.tipoLecheId)
                        }
                    )
                }
                // filerToppings sets filterTypeId to 5 right after this, so the value 4 lasts only
                // until then.
                setUiState {
                    uiState.copy(
                        toppingSelection = null,
                        filterTypeId = 4
                    )
                }
                // Queries the recipes that match every selected step in order to load their
                // toppings.
                filerToppings()
            }

            is ProductDetailViewModelEvent.OnShowCancelProductAlert -> {
                onShowCancelProductAlert(event.showAlert)
            }

            is ProductDetailViewModelEvent.OnToppingAddSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        toppingSelection = uiState.toppingSelection?.mapIndexed { index, topping ->
                            var adjustedElement =
                                topping // Default to the original element if no changes are needed

                            // Only the tapped row changes. The cap compares against the stored
                            // quantity. With cantidadMax 3, a stored quantity of 2
                            // adds one, and 3 adds nothing. A null cantidadMax never allows an
                            // increase.
                            if (index == event.index) {
                                val maxPossibleQty = topping.cantidadMax
                                val selectedQty = topping.selectedQty ?: 0

                                // Check if `cantidadMax` exists and is greater than `selectedQty`
                                if (maxPossibleQty != null && maxPossibleQty > selectedQty) {
                                    adjustedElement =
                                        topping.copy(selectedQty = (topping.selectedQty ?: 0) + 1)
                                }
                            }

                            // Return the (possibly adjusted) element
                            adjustedElement
                        }
                    )
                }

                // Recomputes totalPrice from recipePrice and the new topping quantities, and
                // re-evaluates enableConfirm.
                updateRecipePrice()
            }

            is ProductDetailViewModelEvent.OnToppingRomeveSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        toppingSelection = uiState.toppingSelection?.mapIndexed { index, topping ->
                            var adjustedElement = topping // Default to the original element

                            if (index == event.index) {
                                // The guard reads the stored quantity, the one decremented, so a
                                // stored quantity of 0 blocks the
                                // decrease.
                                val selectedQty = topping.selectedQty ?: 0

                                // Check if `selectedQty` greater than 0
                                if (selectedQty > 0) {
                                    adjustedElement =
                                        topping.copy(selectedQty = (topping.selectedQty ?: 0) - 1)
                                }
                            }

                            // Return the (possibly adjusted) element
                            adjustedElement
                        }
                    )
                }

                // The price falls back as soon as a topping's quantity no longer exceeds its
                // included cantidad.
                updateRecipePrice()
            }

            is ProductDetailViewModelEvent.OnToppingSelected -> {
                setUiState { uiState ->
                    uiState.copy(
                        toppingSelection = uiState.toppingSelection?.map {
                            // Marks exactly one topping as selected, matched by
                            // articuloInventarioId. Quantities and price are untouched, so
                            // updateRecipePrice is not called here.
                            it.copy(isSelected = it.articuloInventarioId == event.topping.articuloInventarioId)
                        }
                    )
                }
            }
        }
    }

    /**
     * Writes the order to the cart on the IO dispatcher. Each row repeats recipeIdSelected,
     * totalPrice, qty and randomId. With three toppings, three rows share one randomId and one
     * totalAmount. Toppings whose selectedQty is 0 or null are written too. A failed insert sets
     * an error fetch state but does not stop the inserts after it.
     */
    private suspend fun saveInShoppingCart() {
        withContext(Dispatchers.IO) {
            val toppingSelection = uiState.toppingSelection
            // A null topping list and an empty one produce the same single row, with no topping id
            // and no topping quantity.
            if (toppingSelection == null) {
                val shoppingCartEntity = ShoppingCart(
                    null,
                    recipeId = uiState.recipeIdSelected,
                    null,
                    null,
                    totalAmount = uiState.totalPrice,
                    recipeQty = uiState.qty,
                    randomId = uiState.randomId,
                    null,
                    null,
                    null,
                    null,
                    false
                )
                val result = menuNavRepository.insertShoppingCartItem(shoppingCartEntity)
                if (result is DataResult.Error) {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                }
            } else if (toppingSelection.isEmpty()) {
                val shoppingCartEntity = ShoppingCart(
                    null,
                    recipeId = uiState.recipeIdSelected,
                    null,
                    null,
                    totalAmount = uiState.totalPrice,
                    recipeQty = uiState.qty,
                    randomId = uiState.randomId,
                    null,
                    null,
                    null,
                    null,
                    false
                )
                val result = menuNavRepository.insertShoppingCartItem(shoppingCartEntity)
                if (result is DataResult.Error) {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                }
            } else {
                // Inserts run one after another, and each failure replaces the previous error
                // message.
                for (topping in toppingSelection) {
                    val shoppingCartEntity = ShoppingCart(
                        null,
                        recipeId = uiState.recipeIdSelected,
                        toppingId = topping.articuloInventarioId,
                        toppingQty = topping.selectedQty,
                        totalAmount = uiState.totalPrice,
                        recipeQty = uiState.qty,
                        randomId = uiState.randomId,
                        null,
                        null,
                        null,
                        null,
                        false
                    )
                    val result = menuNavRepository.insertShoppingCartItem(shoppingCartEntity)
                    if (result is DataResult.Success) {
                        // Success needs no further handling.
                    } else if (result is DataResult.Error) {
                        setFetchState(BaseStateViewModel.FetchState.None())
                        setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                    }
                }
            }
        }
    }


    /**
     * Runs both recipe type lookups concurrently and keeps only ids present in both: [1, 2, 3] and
     * [2, 3, 4] give [2, 3]. A null list from the second lookup counts as empty and yields no
     * recipe types. A null list from the first skips the update entirely. When both fail, only
     * resultOne's error is shown.
     */
    private fun getRecipesTypesById(id: Long) {
        viewModelScope.launch {
            val one = async { getRecipeTypesByClassification(id) }
            val two = async { getRecipeTypesFromRecipes(id) }
            val resultOne = one.await()
            val resultTwo = two.await()
            if (resultOne is DataResult.Success && resultTwo is DataResult.Success) {
                val recipeTypes: List<Int>? =
                    resultOne.data?.intersect(resultTwo.data?.toSet() ?: emptySet<Int>())?.toList()
                if (recipeTypes != null) {
                    parseRecipeType(recipeTypes)
                    setUiState { it.copy(recipeTypeClasification = recipeTypes) }
                }
            } else if (resultOne is DataResult.Error) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(resultOne.exception.message))
            } else if (resultTwo is DataResult.Error) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(resultTwo.exception.message))
            }
        }
    }


    /**
     * Fetches the RecipeType items for the ids and stores them as recipeTypeSelection. A list of
     * one or none is marked selected, and a single type starts the presentation step without user
     * input. With two or more, nothing is selected and the user must pick. A null data list leaves
     * the previous selection in place, but its size is still checked.
     */
    private fun parseRecipeType(recipeTypes: List<Int>) {
        viewModelScope.launch {
            val result = menuNavRepository.getRecipesByRecipeTypeIds(recipeTypes)
            if (result is DataResult.Success) {

                result.data?.let { data ->
                    setUiState { state ->
                        state.copy(
                            recipeTypeSelection = if (data.size > 1) data
                            else data.map { recipeType ->
                                recipeType.copy(isSelected = true)
                            }
                        )
                    }
                }

                //If there is just one recipeType, then filter recipe.
                if (uiState.recipeTypeSelection?.size == 1) filterRecipeFromRecipeTypeSelection()

            } else if (result is DataResult.Error) {
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
            }
        }
    }

    /**
     * Suspends until the presentations for one recipe type are loaded; a null recipeId only clears
     * the fetch state. Both lookups run concurrently on the IO dispatcher. The ids from the recipe
     * that the menu also lists are stored as presentationsClassification and passed to
     * parsePresentations: [1, 2] against [2, 3] gives [2].
     */
    private suspend fun getPresentationsById(id: Long, recipeId: Int?) {
        if (recipeId == null) {
            setFetchState(FetchState.None())
            return
        }
        withContext(Dispatchers.IO) {
            val presentationsByRecipeDeferred = async {
                getPresentationsByIdResult(id, recipeId)
            }

            val presentationsByMenuDeferred = async {
                getPresentationsByClassification(id)
            }


            val presentationsByRecipeResult = presentationsByRecipeDeferred.await()
            val presentationsByMenuResult = presentationsByMenuDeferred.await()

            // Any result other than Success ends this step. When both lookups fail, the menu error
            // is set last, and a result that is neither Success nor Error only clears the fetch
            // state.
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
                it.copy(presentationsClassification = presentationIds)
            }

            parsePresentations(presentationIds)
        }
    }

    /**
     * Turns presentation ids into Presentation items. A single result is marked selected and at
     * once continues to the flavor step through filterRecipeFromPresentationSelection; two or more
     * wait for the user. The selection is set before getPresentationsById returns to its caller,
     * which then checks its size.
     */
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
                        presentationsSelection = when {
                            presentations.size > 1 -> presentations
                            else -> presentations.map { it.copy(isSelected = true) }
                        }
                    )
                }
            }

            if (uiState.presentationsSelection?.size == 1) {
                filterRecipeFromPresentationSelection()
            }
        }
    }

    /**
     * Needs both a recipe type and a presentation; otherwise it only clears the fetch state. Three
     * lookups run concurrently: the first returns recipes with recetaId and saborId, and the other
     * two return id lists. Example: recipes (10, flavor 5), (11, flavor 6) and (12, flavor 5),
     * menu ids {10, 12}, classification flavors {5, 7}. Recipes 10 and 12 remain, and their
     * flavors [5, 5] intersected with {5, 7} give [5].
     */
    private fun getFlavorsById(id: Long, recipeId: Int?, presentationId: Int?) {
        if (recipeId == null || presentationId == null) {
            setFetchState(FetchState.None())
            return
        }
        viewModelScope.launch {
            val recipesDeferred = async {
                FlavorsByRecipeDeferred(this@ProductDetailViewModel, id, recipeId, presentationId)()
            }

            val idsDeferred = async {
                FlavorsByMenuDriveDeferred(this@ProductDetailViewModel, id)()
            }

            val flavorsDeferred = async {
                FlavorsByClassificationDeferred(this@ProductDetailViewModel, id)()
            }

            val recipesResult = recipesDeferred.await()
            val idsResult = idsDeferred.await()
            val flavorResult = flavorsDeferred.await()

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
                if (flavorResult is DataResult.Error) {
                    setFetchState(FetchState.Error(flavorResult.exception.message))
                }
                return@launch
            }

            // A null recipe list gives an empty id list, so no flavor survives.
            val recipesIds = recipesResult.data?.map { it.recetaId } ?: listOf()
            val ids = idsResult.data?.intersect(recipesIds.toSet()) ?: setOf()
            // mapNotNull drops recipes without a saborId, and intersect removes repeated flavor
            // ids while keeping the order of first appearance.
            val flavorsId = (recipesResult.data
                ?.filter { ids.contains(it.recetaId) } ?: listOf())
                .mapNotNull { it.saborId }
                .intersect(flavorResult.data?.toSet() ?: setOf())
                .toList()

            setUiState {
                it.copy(flavorClassification = flavorsId)
            }

            parseFlavors(flavorsId)
        }
    }

    /**
     * Works like getFlavorsById one step later. It requires recipe type, presentation, flavor and
     * grain ids, and runs three lookups concurrently. The milk ids kept are those of recipes that
     * also pass the second lookup's id filter and that the third lookup lists. When any lookup is
     * not Success, each Error sets its message in turn, so the third lookup's error, if any, is
     * set last.
     */
    private fun getMilksById(
        id: Long,
        recipeId: Int?,
        presentationId: Int?,
        flavorId: Int?,
        grainId: Int?
    ) {
        // Validar que los parámetros no sean nulos
        if (recipeId == null || presentationId == null || flavorId == null || grainId == null) {
            setFetchState(FetchState.None())
            return
        }

        viewModelScope.launch {

            // Submetodo paralelo — result1
            val resultRecipe = async {
                getMilksByIdResultRecipe(
                    id,
                    recipeId,
                    presentationId,
                    flavorId,
                    grainId
                )
            }

            // Submetodo paralelo — result2
            val result2RecipeIds = async {
                    MilkResult2RecipeIds(this@ProductDetailViewModel, id)()
            }

            // Submetodo paralelo — result3
            val result3Milk = async {
                MilkResult3Milk(this@ProductDetailViewModel, id)()
            }

            // Esperar resultados
            val result1 = resultRecipe.await()
            val result2 = result2RecipeIds.await()
            val result3 = result3Milk.await()

            // Validar resultados: todos deben ser DataResult.Success
            if (result1 is DataResult.Success && result2 is DataResult.Success && result3 is DataResult.Success) {
                // Filtrar resultado1: recetas cuyo 'id' esté en intersección de result1_ids y result2_ids
                val result1Ids = result1.data?.mapNotNull { it.recetaId } ?: emptyList()
                val intersectionIds = result2.data?.intersect(result1Ids.toSet()) ?: emptySet()

                val filteredResult1 = result1.data?.filter { it.recetaId in intersectionIds } ?: emptyList()

                // Luego filtrar resultado3: milks cuyo tipo_leche_id esté en intersección con result1.tipo_leche_id
                val result1TipoLecheIds = filteredResult1.mapNotNull { it.milkTypeId }
                val result3Ids = result3.data?.toSet()
                val finalTipoLecheIds = result1TipoLecheIds.intersect(result3Ids ?: emptySet()).toList()

                // actualizar estado con los ids de leche finales (lista sin duplicados)
                setUiState { copy(milkClassification = finalTipoLecheIds) }
                parseMilks(finalTipoLecheIds)

            } else {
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


    /**
     * Stores the flavors for the given ids. A single flavor is marked selected and starts the next
     * step at once: grains, or the direct recipe path for classification ids 34, 36 and 11. An
     * empty list is stored as an empty selection and does not continue.
     */
    private fun parseFlavors(flavorIds: List<Int>) {
        viewModelScope.launch {
            when (val result = menuNavRepository.getFlavorsByIds(flavorIds)) {
                is DataResult.Success -> {
                    val data = result.data
                    if (data != null){
                        setUiState {
                            copy(
                                flavorSelection = if (data.size > 1) data else data.map { flavor -> flavor.copy(isSelected = true) }
                            )
                        }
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

    /**
     * A single milk is marked selected and triggers filerToppings, the final recipe query; two or
     * more wait for the user.
     */
    private fun parseMilks(milkIds: List<Int>) {
        viewModelScope.launch {
            when (val result = menuNavRepository.getMilksByIds(milkIds)) {
                is DataResult.Success -> {
                    val data = result.data
                    if (data != null){
                        setUiState {
                            copy(
                                milkSelection = if (data.size > 1) data else data.map { milk -> milk.copy(isSelected = true) }
                            )
                        }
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

    /**
     * Requires recipe type, presentation and flavor ids; otherwise it only clears the fetch state.
     * It runs three lookups concurrently and filters the same way as the flavor and milk steps.
     * First it keeps recipes whose recetaId the second lookup also returns, then intersects their
     * grainKindId values with the third lookup's grain ids. The result is stored as
     * grainClasification and passed to parseGrains.
     */
    private fun getGrainById(classificationId: Long, tipoRecetaId: Int?, tipoPresentacionId: Int?, tipoSaborId: Int?) {

        if (tipoRecetaId != null && tipoPresentacionId != null && tipoSaborId != null) {
            viewModelScope.launch {
                // Paso 1: Ejecutar todas las llamadas en paralelo
                val deferredResult1 = async { GrainResultRecipe(this@ProductDetailViewModel, classificationId, tipoRecetaId, tipoPresentacionId, tipoSaborId)() }
                val deferredResult2 = async { GrainRecipeIds(this@ProductDetailViewModel, classificationId)() }
                val deferredResult3 = async { GrainsByClassification(this@ProductDetailViewModel, classificationId)() }

                // Paso 2: Esperar a que todas terminen
                val result1 = deferredResult1.await()
                val result2 = deferredResult2.await()
                val result3 = deferredResult3.await()

                // Paso 3: Validar todos los resultados
                if (result1 is DataResult.Success && result2 is DataResult.Success && result3 is DataResult.Success) {

                    val recipeIds1 = result1.data?.mapNotNull { it.recetaId } ?: emptyList()

                    val intersectIds = result2.data?.intersect(recipeIds1.toSet()) ?: emptySet()

                    // Holds the first lookup's recipes that passed the id filter.
                    val result3List = result1.data?.filter { it.recetaId in intersectIds } ?: emptyList()

                    val resultGrainIds = result3List.mapNotNull { it.grainKindId }

                    val resultFinalGrainIds = resultGrainIds.intersect(result3.data?.toSet() ?: emptySet()).toList()

                    setUiState { it.copy(grainClasification = resultFinalGrainIds) }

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

                    when (result3) {
                        is DataResult.Error -> setFetchState(FetchState.Error(result3.exception.message))
                        else -> {}
                    }
                }
            }

        } else {
            setFetchState(FetchState.None())
        }
    }

    /**
     * Stores the grains for the given ids and keeps confirm disabled. A single grain is marked
     * selected and loads the milks through filterRecipeFromGrainSelection; two or more wait for
     * the user.
     */
    private fun parseGrains(grains: List<Int>) {
        viewModelScope.launch {
            when (val result = menuNavRepository.getGrainByIds(grains)) {
                is DataResult.Success -> {
                    result.data?.let { grains ->
                        setUiState {
                            it.copy(
                                grainSelection = if (grains.size > 1) grains
                                else grains.map { grain -> grain.copy(isSelected = true) },
                                enableConfirm = false
                            )
                        }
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
     * Does nothing for a null id. On success, recipePrice and totalPrice both start at the base
     * price and isPriceLoading turns off; updateRecipePrice adds topping extras later. A null
     * price leaves the state unchanged.
     */
    private fun getRecipePrice(recetaId: Int?) {
        recetaId?.let {
            viewModelScope.launch {
                when (val result = menuNavRepository.getRecipePrice(it)) {
                    is DataResult.Success -> {
                        result.data?.let { price ->
                            setUiState { it.copy(recipePrice = price, totalPrice = price, isPriceLoading = false) }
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
     * Rebuilds totalPrice from scratch each time: the base recipePrice (0.0 when absent) plus, for
     * each topping, its price times the units selected beyond its included cantidad. Example: base
     * 50.0 and a topping with cantidad 1, selectedQty 3 and price 5 adds (3 - 1) * 5 = 10, for a
     * total of 60.0; selectedQty 1 adds nothing. Confirm needs a non-empty topping list and every
     * required step selected.
     */
    private fun updateRecipePrice() {
        setUiState {
            it.copy(
                totalPrice = it.recipePrice ?: 0.0,
                enableConfirm = it.toppingSelection?.size!! > 0 && validateIsAllItemsSelected()
            )
        }
        uiState.toppingSelection?.forEach {
            // A missing selectedQty, cantidad or price counts as 0, so such a topping adds
            // nothing.
            val selectedQty = it.selectedQty ?: 0
            val quantity = it.cantidad ?: 0
            val price = it.price ?: 0f
            if (selectedQty > 0 && selectedQty > quantity) {
                val diff = selectedQty - quantity
                val extra = diff * price
                // Each extra is added in its own state update, on top of the total left by the
                // previous one.
                setUiState { currentState -> currentState.copy(totalPrice = currentState.totalPrice?.plus(extra)) }
            }
        }
    }

    /**
     * The final step collects the selected ids of every step, falling back to all loaded ids where
     * none is selected. It sets filterTypeId to 5 so that getRecipesByIds passes the matching
     * recipes to parseToppings. Example: recipe types [1, 2] with 2 selected send [2], and an
     * unselected [1, 2] sends [1, 2].
     */
    private fun filerToppings() {

        val selectedRecipeTypeSelection = filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
        val selectedPresentationsSelection = filterIdsFromSelection(uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
        val selectedFlavorSelection = filterIdsFromSelection(uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })
        val selectedMilkSelection = filterIdsFromSelection(uiState.milkSelection, { it.isSelected }, { it.tipoLecheId })
        val selectedGrainSelection = filterIdsFromSelection(uiState.grainSelection, { it.isSelected }, { it.grainKindId })

        setUiState { uiState.copy(filterTypeId = 5) }

        getRecipesByIds(
            classificationId = uiState.classification?.clasificacionId ?: 0,
            recipeTypeIds = selectedRecipeTypeSelection,
            presentationIds = selectedPresentationsSelection,
            milksIds = selectedMilkSelection,
            flavorIds = selectedFlavorSelection,
            grainIds = selectedGrainSelection
        )
    }

    /**
     * A step counts as done only when its list is non-null, non-empty and has a selected item.
     * Recipe type, presentation and flavor are required for every classification. A null
     * classification falls to the else branch and so requires all five steps.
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

    /**
     * Loads the toppings for the recipe ids on the IO dispatcher and suspends the caller until the
     * lookup ends. It then takes the first id as recipeIdSelected and requests its price, which is
     * launched separately. An empty id list sets recipeIdSelected to null, and getRecipePrice then
     * does nothing.
     */
    private suspend fun parseToppings(recipeids: List<Int>) {
        withContext(Dispatchers.IO) {
            when (val result = menuNavRepository.getToppingsByIds(recipeids)) {
                is DataResult.Success -> {
                    result.data?.let { toppings ->
                        // enableConfirm is recomputed from the current uiState after the new
                        // toppings are set.
                        setUiState {
                            copy(
                                toppingSelection = toppings,
                                enableConfirm = validateIsAllItemsSelected()
                            )
                        }
                        setUiState { copy(recipeIdSelected = recipeids.firstOrNull()) }
                        getRecipePrice(recipeids.firstOrNull())
                    }
                }
                is DataResult.Error -> {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
                }
            }
        }
    }

    /**
     * Queries recipes matching all id filters and routes the result by filterTypeId as read when
     * the result arrives, not when the query starts. Value 1 turns recipes into presentation ids,
     * 2 into flavor ids and 3 into milk ids; 4 reruns filerToppings and 5 loads toppings. Any
     * other value, including null, ignores the result.
     */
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
                            1 -> {
                                val presentaciones = data.mapNotNull { it.presentacionId }
                                parsePresentations(presentaciones)
                            }
                            2 -> parseFlavors(data.mapNotNull { it.saborId })
                            3 -> parseMilks(data.mapNotNull { it.milkTypeId })
                            4 -> filerToppings()
                            5 -> {
                                // Toppings load only when presentation, flavor and milk have each
                                // narrowed to exactly one id; otherwise the recipes are ignored.
                                // The recipe type and grain lists are not checked here.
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

    /**
     * A null list gives an empty result, and items whose id is null are dropped. Example: items
     * (id 1, selected) and (id 2, not selected) give [1]; with both unselected the result is [1,
     * 2]. The extension of the same name further down has no such fallback.
     */
    private fun <T> filterIdsFromSelection(
        list: List<T>?,
        isSelectedSelector: (T) -> Boolean,
        idSelector: (T) -> Int?
    ): List<Int> {
        if (list == null) return emptyList()

        // Falls back to every item when nothing is selected
        val filtered = list.filter(isSelectedSelector)
        val source = if (filtered.isEmpty()) list else filtered
        return source.mapNotNull(idSelector)
    }

    /**
     * This direct recipe path runs for classification ids 34, 36 and 11 when at most one flavor
     * was loaded; a null recipe type only clears the fetch state. It fetches the recipe ids for
     * the classification and recipe type and picks the first as recipeIdSelected. It enables
     * confirm at once, loads toppings for every returned id and requests the first id's price. A
     * single loaded flavor then also runs filterRecipeFromFlavorSelection.
     */
    private fun getAccesoriesPrices(
        classificationId: Long,
        recipeType: Int?,
    ) {
        Log.e("getAccesoriesPrices", "getAccesoriesPrices")
        recipeType?.let {
            viewModelScope.launch {
                when (val result = menuNavRepository.getRecipeIds(classificationId, it)) {
                    is DataResult.Success -> {
                        result.data?.let { data ->
                            Log.e("RecetaID", data.firstOrNull().toString())
                            setUiState { copy(
                                recipeIdSelected = data.firstOrNull(),
                                enableConfirm = true,
                            ) }
                            // parseToppings is awaited here and sets enableConfirm again from
                            // validateIsAllItemsSelected, which can turn off the true value set
                            // just above.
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

    /**
     * Picks the recipe that carries the first selected flavor, or the first loaded flavor if none
     * is selected, among this classification's recipes of the recipe type. Both lookups run one
     * after the other on the IO dispatcher and must succeed, and only a getRecipeIds error is
     * reported. Example: recipes (20, flavor 3) and (21, flavor 4) with flavor 4 selected pick
     * recipe 21. isPriceLoading stays on until getRecipePrice succeeds.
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
                if (recipeIds is DataResult.Success && recipeIdResult is DataResult.Success) {
                    val recipes = recipeIdResult.data
                    recipes?.let { recipeList ->
                        val flavorsIds = filterIdsFromSelection(
                            uiState.flavorSelection,
                            { it.isSelected },
                            { it.tipoSaborId },
                        )
                        val recipesByFlavor =
                            recipeList.filter { it.saborId == flavorsIds.firstOrNull() }
                        Log.e("RecetaID", recipesByFlavor.firstOrNull()?.recetaId.toString())
                        setUiState {
                            copy(
                                recipeIdSelected = recipesByFlavor.firstOrNull()?.recetaId,
                                isPriceLoading = true
                            )
                        }
                        getRecipePrice(recipesByFlavor.firstOrNull()?.recetaId)
                        parseToppings(listOf(recipesByFlavor.firstOrNull()?.recetaId ?: 0))
                    }

                } else if (recipeIds is DataResult.Error) {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(recipeIds.exception.message))
                }
            }
        }
    }

    /**
     * Loads the presentations for the first chosen recipe type and waits for them; if more than
     * one loads, the user must choose and the method stops. Otherwise it reads flavor ids straight
     * from the recipes of this classification and recipe type, with a null saborId becoming 0. It
     * then loads those flavors into flavorSelection.
     */
    private fun filterRecipeFromRecipeTypeSelection() {
        viewModelScope.launch {
            val recipeTypeIds =
                filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })

            getPresentationsById(uiState.classification?.clasificacionId ?: 0, recipeTypeIds.firstOrNull())

            if (uiState.presentationsSelection.orEmpty().size > 1) {
                return@launch
            }

            val flavorsIds = recipeTypeIds.firstOrNull()?.let { recipeTypeId ->
                menuNavRepository.getRecipesByClassificationIdAndRecipeTypeId(
                    uiState.classification?.clasificacionId ?: 0,
                    recipeTypeId
                )
            }?.data()?.map { it.saborId ?: 0 } ?: listOf()

            val flavorsList = menuNavRepository.getFlavorsByIds(flavorsIds)

            // Flavors are stored unselected here even when only one came back; only parseFlavors
            // marks a single flavor selected.
            if (flavorsList is DataResult.Success && flavorsList.data != null) {
                setUiState {
                    copy(
                        flavorSelection = flavorsList.data
                    )
                }
            }

            val flavors = flavorsList.data()
            // isPriceLoading is cleared when the flavor lookup gave nothing or offers a choice.
            if (flavors == null || flavors.size > 1) {
                setUiState {
                    copy(
                        isPriceLoading = false
                    )
                }
            } else {
                // Classification ids 34, 36 and 11 take the direct recipe path here, since
                // validateIsAllItemsSelected does not require milk or grain for them.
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

    /**
     * Reads the first selected presentation and recipe type, each falling back to the first loaded
     * item when none is selected.
     */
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
                isCancelProductAlert = showDialog
            )
        }
    }

    /**
     * Classification ids 34, 36 and 11 skip grains and milks and go straight to picking a recipe
     * by flavor. Every other id, and a null classification, loads grains.
     * getAccesoriesPricesWithFlavors is a suspend function, so it needs the launch.
     */
    private fun filterRecipeFromFlavorSelection() {
        val presentationIds =
            filterIdsFromSelection(uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
        val recipeTypeIds =
            filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
        val flavorIds = filterIdsFromSelection(uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })

        if (uiState.classification?.clasificacionId !in listOf(34L, 36L, 11L)) {
            getGrainById(
                classificationId = uiState.classification?.clasificacionId ?: 0,
                tipoRecetaId = recipeTypeIds.firstOrNull(),
                tipoPresentacionId = presentationIds.firstOrNull(),
                tipoSaborId = flavorIds.firstOrNull()
            )
        } else
            viewModelScope.launch {
                getAccesoriesPricesWithFlavors(
                    uiState.classification?.clasificacionId ?: 0,
                    recipeTypeIds.firstOrNull()
                )
            }
    }

    // Reloads the milks for the first selected recipe type, presentation, flavor and grain.
    private fun filterRecipeFromGrainSelection(){
        // Uses the extension variant, which has no fallback: when no grain is selected the grain
        // id is null, and getMilksById only clears the fetch state. The same applies to the other
        // three steps read here.
        val grainIds = uiState
            .grainSelection
            .orEmpty()
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.grainKindId }
            )
        val presentationIds = uiState
            .presentationsSelection
            .orEmpty()
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.presentacionId }
            )
        val recipeTypeIds = uiState
            .recipeTypeSelection
            .orEmpty()
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.recipeTypeId }
            )
        val flavorIds = uiState
            .flavorSelection
            .orEmpty()
            .filterIdsFromSelection(
                isSelectedSelector = { it.isSelected },
                idSelector = { it.tipoSaborId }
            )
       getMilksById(
           id = uiState.classification?.clasificacionId ?: 0,
           recipeId = recipeTypeIds.firstOrNull(),
           presentationId = presentationIds.firstOrNull(),
           flavorId = flavorIds.firstOrNull(),
           grainId = grainIds.firstOrNull()
       )
    }

    /**
     * JvmName gives this extension its own JVM name. Without it, both filterIdsFromSelection
     * functions would erase to the same (List, Function1, Function1) signature and clash. Example:
     * items (1, unselected) and (2, unselected) give an empty list, unlike the version with the
     * fallback.
     */
    @JvmName("filterSelectedIdsFromSelection")
    private fun <T> List<T>.filterIdsFromSelection(
        isSelectedSelector: (T) -> Boolean,
        idSelector: (T) -> Int?
    ): List<Int> {
        return this.filter(isSelectedSelector)
            .mapNotNull(idSelector)
    }
}
