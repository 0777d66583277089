/*
 * Drives a screen that edits one recipe of a combo, or picks one for a plan, before it goes into
 * the shopping cart. load() reads the combo passed through navigation, then a chain of suspend
 * steps narrows the choices level by level: recipe types, presentations, flavors, grains, milks
 * and finally toppings. The levels up to milk run concurrent repository lookups, intersect their
 * id lists, load the matching items, apply the combo's per-item prices and drop inactive ones. A
 * level with a single option is preselected and the next level loads at once; the combo's stored
 * recipe type, presentation, flavor and grain are replayed through onEvent, whose handlers clear
 * the lower levels before reloading them. All steps share UiState: updateRecipePrice rebuilds
 * totalPrice from it, displayAddProduct decides whether confirm is enabled, and saveInShoppingCart
 * replaces the cart entry and requests exit.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import android.util.Log
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.Recipe
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.domain.menu_nav.model.combos.PresentationPrice
import com.quarevio.app.domain.menu_nav.model.combos.TypeFlavorPrices
import com.quarevio.app.domain.menu_nav.model.combos.TypeGrainPrices
import com.quarevio.app.domain.menu_nav.model.combos.TypeMilkPrice
import com.quarevio.app.domain.menu_nav.model.combos.TypeRecipePrices
import kotlinx.coroutines.async
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets its navigation arguments through SavedStateHandle. The application context must be a
 * SuperApp, because it is cast for the base class and construction throws a ClassCastException
 * otherwise.
 */
@HiltViewModel
class ComboEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val menuNavRepository: MenuNavRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<ComboEditViewModel.UiState, ComboEditViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {
    /**
     * The combo being edited, decoded from the "combo_data" JSON argument with a Moshi adapter
     * that uses Kotlin reflection. A missing argument, or any exception while decoding, leaves it
     * null, and load() then ends before the basket path.
     */
    private val comboDetail = try {
        // A Moshi instance is built for each decode; the two fields decode the same way and differ
        // only in the target class.
        savedStateHandle.get<String>("combo_data")?.let { json ->
            Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(ComboDetail::class.java)
                .fromJson(json)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Plan data decoded the same way from "combo_plan_data". When it is non-null, load() converts
     * it with toComboDetail and marks the state as a plan selection.
     */
    private val comboPlanDetail = try {
        savedStateHandle.get<String>("combo_plan_data")?.let { json ->
            Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.ComboPlanData::class.java)
                .fromJson(json)
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Identifies the combo instance in the cart. The !! turns a missing argument into an exception
     * that is caught, so a missing argument yields null. It keys the delete in saveInShoppingCart
     * and is copied into every inserted row.
     */
    private val randomIdCombo = try { savedStateHandle.get<String>("random_id")!! } catch (e: Exception) { null }

    /**
     * Both branches have the same shape: write the starting state, then start the option chain
     * from the combo's first recipe. The plan branch does not return, so when both arguments are
     * present the basket branch runs after it and overwrites the state. Each chain call suspends
     * until its own work finishes, so the classification lookup always runs after it.
     */
    override fun load() {
        viewModelScope.launch {
            comboPlanDetail?.let {
                // Plan mode starts with totalPrice 0.0 and a new randomId; the discount stays null
                // because toComboDetail sets none.
                setUiState {
                    copy(
                        comboDetail = comboPlanDetail.toComboDetail(),
                        totalPrice = 0.0,
                        randomId = UUID.randomUUID().toString(),
                        isPlanSelection = true
                    )
                }

                // Reads the state just written, so the recipe comes from the converted plan data
                // and has its image URL decoded.
                uiState.comboDetail?.recipes?.firstOrNull()?.let {
                    // Only an isFixedTypeRecipe of exactly false looks up the recipe types offered
                    // by the classification; true or null loads only the recipe's own
                    // idTypeRecipe.
                    if (it.isFixedTypeRecipe == false) {
                        // A missing classification id is sent as 0, and a missing idTypeRecipe in
                        // the other branch is sent as 0 as well.
                        getRecipesTypesById(it.idClassification ?: 0)
                    } else {
                        parseRecipeType(listOf(it.idTypeRecipe ?: 0))
                    }
                    getClassificationData(it.idClassification ?: 0)
                }
            }

            // Without combo_data the coroutine stops here; in plan mode the work above has already
            // finished.
            val basketProduct = comboDetail ?: return@launch

            // Serialized URLs carry "@regexSlash" in place of "/"
            setUiState {
                // totalPrice starts at the first recipe's base price, for example 45.0;
                // updateRecipePrice adds milk, presentation and topping charges later. The
                // discount is carried over from the decoded combo.
                copy(
                    comboDetail = basketProduct.copy(
                        recipes = basketProduct.recipes?.map { it.copy(urlImage = it.urlImage?.replace("@regexSlash", "/")) },
                        urlImage = basketProduct.urlImage?.replace("@regexSlash", "/"),
                        backgroundImage = basketProduct.backgroundImage?.replace("@regexSlash", "/")
                    ),
                    totalPrice = basketProduct.recipes?.firstOrNull()?.price ?: 0.0,
                    randomId = UUID.randomUUID().toString(),
                    discount = basketProduct.discount,
                    isPlanSelection = false
                )
            }

            // Starts the same chain as the plan branch, but from the decoded combo rather than
            // uiState. Only the first recipe of the combo drives every later step.
            basketProduct.recipes?.firstOrNull()?.let {
                if (it.isFixedTypeRecipe == false) {
                    getRecipesTypesById(it.idClassification ?: 0)
                } else {
                    parseRecipeType(listOf(it.idTypeRecipe ?: 0))
                }

                getClassificationData(it.idClassification ?: 0)
            }
        }
    }

    /**
     * Fetches the classification and overwrites the combo's name, image, nutrition URL,
     * description and background with its values. A Success whose data is null therefore clears
     * those five fields, because each cast then gives null. Nothing changes on a non-success
     * result or when the state holds no combo.
     */
    private suspend fun getClassificationData(classificationId: Long) {
        withContext(Dispatchers.IO) {
            val result = menuNavRepository.getClassificationsById(classificationId)

            if (result is DataResult.Success && uiState.comboDetail != null) {
                setUiState {
                    copy(
                        comboDetail = comboDetail?.copy(
                            name = (result.data as Classification?)?.nombre,
                            urlImage = (result.data as Classification?)?.urlImagen,
                            urlNutrimetal = (result.data as Classification?)?.urlNutrimental,
                            description = (result.data as Classification?)?.descriptionApp,
                            backgroundImage = (result.data as Classification?)?.urlBackground,
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs two recipe-type id lookups for the classification concurrently and keeps only the ids
     * found in both. intersect keeps the first list's order and drops duplicates: [3, 1, 3, 5] and
     * [5, 3] give [3, 5]. Null data in the first list ends the step with no state change; null
     * data in the second list is treated as an empty set, which gives an empty list.
     */
    private suspend fun getRecipesTypesById(id: Long) = withContext(Dispatchers.IO) {
        val async1 = async { RecipeTypeByClassificationRequest(this@ComboEditViewModel, id)() }
        val async2 = async { RecipeTypeByClassificationIdRequest(this@ComboEditViewModel, id)() }

        val recipeTypes = async1.await()
        val selectionTypes = async2.await()

        when {
            // Both lookups must succeed; a mix of Success and another result falls through to the
            // error branch.
            recipeTypes is DataResult.Success && selectionTypes is DataResult.Success -> {
                val result = recipeTypes.data?.intersect(selectionTypes.data?.toSet() ?: emptySet())?.toList()
                    ?: return@withContext null

                // parseRecipeType, along with any selection it triggers, runs before the
                // intersected ids are stored.
                parseRecipeType(result)

                setUiState { it.copy(recipeTypeClasification = result) }
            }

            else -> {
                // Only an Error result is reported, and the first lookup's error wins. A result
                // that is neither Success nor Error leaves the fetch state as it is.
                val error = (recipeTypes as? DataResult.Error)
                    ?: (selectionTypes as? DataResult.Error)
                error?.let {
                    // The fetch state is set to None and then to Error, so every reported failure
                    // goes through the same two states.
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(it.exception.message))
                }
            }
        }
    }

    /**
     * Loads the recipe types for the given ids and prices them from the first recipe's
     * typeRecipePrices, then decides whether to move on to presentations.
     */
    private suspend fun parseRecipeType(recipeTypes: List<Int>) = withContext(Dispatchers.IO) {
        val result = menuNavRepository.getRecipesByRecipeTypeIds(recipeTypes)
        when (result) {
            is DataResult.Success -> {
                result.data?.let { recipes ->
                    setUiState {
                        // A single type is marked selected so the next level can load without user
                        // input. With zero types or several, nothing is preselected.
                        val activeRecipes = if (recipes.size > 1) {
                            recipes
                        } else {
                            recipes.map { recipeType -> recipeType.copy(isSelected = true) }
                        }
                        it.copy(
                            recipeTypeSelection = updateRecipeTypePrice(
                                activeRecipes,
                                it.comboDetail?.recipes?.firstOrNull()?.typeRecipePrices ?: emptyList()
                            )
                        )
                    }
                }
                // The size is checked after pricing, so a single type that remains after inactive
                // ones are removed also moves straight on to presentations.
                if (uiState.recipeTypeSelection?.size == 1) {
                    filterRecipeFromRecypeTypeSelection()
                }

                uiState.comboDetail?.recipes?.firstOrNull()?.isFixedTypeRecipe

                // Replays the combo's stored idTypeRecipe when it is among the options. The event
                // clears the lower levels and reloads them in a new coroutine that is not awaited
                // here.
                uiState.recipeTypeSelection?.let {
                    val recipeTypeId = uiState.comboDetail?.recipes?.firstOrNull()?.idTypeRecipe
                    val recipeType = it.find { recipeType ->
                        recipeType.recipeTypeId == recipeTypeId
                    }

                    recipeType?.let {
                        onEvent(ComboEditViewModelEvent.OnRecipeTypeSelected(recipeType))
                    }
                }
            }

            is DataResult.Error -> {
                // The same None-then-Error pair as the other steps; a result that is neither
                // Success nor Error is ignored.
                setFetchState(BaseStateViewModel.FetchState.None())
                setFetchState(BaseStateViewModel.FetchState.Error(result.exception.message))
            }

            else -> {}
        }
    }

    /**
     * Each type takes the price of the TypeRecipePrices entry with its id, otherwise its own
     * price, otherwise 0f. Afterwards, types whose entry has active == false are removed, while a
     * null active keeps them. Example: types 1 (5f) and 2 (no price), with entries {1, 10.0,
     * active} and {2, inactive}, give only type 1 at 10f.
     */
    private fun updateRecipeTypePrice(
        recipeTypes: List<RecipeType>,
        recipeTypePrices: List<TypeRecipePrices>
    ): List<RecipeType> {

        // When several types share an id, each of them is replaced by the last one, because
        // associateBy keeps the last value for each key.
        val recipeTypeMap = recipeTypes.associateBy { it.recipeTypeId }
        val typeRecipeList = recipeTypes.map { recipeType ->
            recipeTypeMap[recipeType.recipeTypeId]?.let { fetchTypeRecipes ->
                val recipePrice = recipeTypePrices.find { recipePrices ->
                    recipePrices.idTypeRecipe == recipeType.recipeTypeId
                }
                fetchTypeRecipes.copy(
                    price = recipePrice?.price?.toFloat() ?: recipeType.price ?: 0f
                )
            } ?: recipeType
        }.toMutableList()

        // Removal runs after pricing, so the inactive entries decide the final list regardless of
        // the prices set above.
        recipeTypePrices.forEach {
            if (it.active == false) {
                typeRecipeList.removeIf { recipeType -> recipeType.recipeTypeId == it.idTypeRecipe }
            }
        }

        return typeRecipeList
    }

    /**
     * Resolves the presentation ids for the classification from two concurrent lookups and stops
     * at the first non-success result; a failure that is not an Error only resets the fetch state.
     * Both data lists are null-asserted: null data from the first lookup throws, and null data
     * from the second leaves the id list null, which throws at the !! before parsing.
     */
    private suspend fun getPresentationsById(id: Long) {
        withContext(Dispatchers.IO)
        {
            val async1 =  async { PresentationsByClassificationRequest(this@ComboEditViewModel, id)() }
            val async2 =  async { PresentationsByRecipeTypeRequest(this@ComboEditViewModel, id)() }

            val result1 = async1.await()
            val result2 = async2.await()

            // The first lookup is checked first, so when both fail only its error is shown.
            if (result1 !is DataResult.Success){
                setFetchState(BaseStateViewModel.FetchState.None())
                if (result1 is DataResult.Error){
                    setFetchState(BaseStateViewModel.FetchState.Error(result1.exception.message))
                }
                return@withContext
            }

            if (result2 !is DataResult.Success){
                setFetchState(BaseStateViewModel.FetchState.None())
                if (result2 is DataResult.Error){
                    setFetchState(BaseStateViewModel.FetchState.Error(result2.exception.message))
                }
                return@withContext
            }

            // The order follows the second lookup's data, and duplicate ids collapse into one.
            val presentationIds =
                result2.data()?.intersect(result1.data!!)?.toList()
            setUiState { it.copy(presentationsClassification = presentationIds) }

            // Presentations are loaded only after the intersected ids have been stored.
            parsePresentations(presentationIds!!)
        }
    }
    /**
     * Loads the presentations for the ids, preselects one when it is the only one, prices them
     * from the first recipe's presentationPrices, then picks the next level.
     */
    private suspend fun parsePresentations(recipeTypes: List<Int>) =
        withContext(Dispatchers.IO) {

            when (val r = menuNavRepository.getPresentationsByIds(recipeTypes)) {
                is DataResult.Success -> {
                    // Null data skips both the pricing and the replay below.
                    r.data?.let { data ->
                        setUiState {
                            copy(presentationsSelection = updatePresentationPrices(
                                presentations = if (data.count() > 1) data else data.map { presentation ->
                                    presentation.copy(isSelected = true)
                                },
                                presentationPrices = comboDetail?.recipes?.firstOrNull()?.presentationPrices
                                    ?: emptyList()
                            ))
                        }
                        // si hay varias presentaciones a elegir
                        if (uiState.comboDetail?.recipes?.firstOrNull()?.isFixedPresentation == false) {
                            // When the presentation is not fixed, flavors load only if exactly one
                            // recipe type is offered. A fixed or null isFixedPresentation goes
                            // straight to loading toppings.
                            if (uiState.recipeTypeSelection?.size == 1)
                                filterRecipeFromPresentationSelection()
                        } else
                            filerToppings()

                        uiState.comboDetail?.recipes?.firstOrNull()?.isFixedPresentation

                        // Replays the combo's stored idPresentation when it is offered. The event
                        // sets presentationPrice and loads the flavors for it.
                        uiState.presentationsSelection?.firstOrNull { presentation ->
                            presentation.presentacionId == uiState.comboDetail?.recipes?.firstOrNull()?.idPresentation
                        }?.let { presentation ->
                            onEvent(ComboEditViewModelEvent.OnPresentationSelected(presentation))
                        }
                    }
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(r.exception.message))
                }

                else -> {}
            }

        }

    /**
     * Unlike the other price helpers, a presentation with no matching entry keeps its own price,
     * even a null one, instead of falling back to 0f. Entries with active == false then remove
     * their presentation. Example: presentations 7 (12f) and 8 (no price), with only {8, 3.0,
     * active}, give 7 at 12f and 8 at 3.0.
     */
    fun updatePresentationPrices(
        presentations: List<Presentation>,
        presentationPrices: List<PresentationPrice>
    ): List<Presentation> {

        // Presentations that share an id all become the last one with that id, as in the other
        // price helpers.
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

        // An inactive entry for an id that is not in the list removes nothing.
        presentationPrices.forEach { presentationPrice ->
            // si la presentacion indicada por el servicio ya no esta activa
            // entonces hay que eliminarla de las presentaciones
            if (presentationPrice.active == false)
                finalPresentations.removeIf { presentation -> presentation.presentacionId == presentationPrice.idPresentation }

        }

        return finalPresentations
    }
    // Handles UI events: updates selections and prices in the state and pushes navigation events.
    fun onEvent(event: ComboEditViewModelEvent) {
        // Branches that launch run their work in viewModelScope and return at once. The topping
        // and quantity branches update the state directly on the calling thread.
        when (event) {
            is ComboEditViewModelEvent.OnSelectComboPressed -> {

            }

            is ComboEditViewModelEvent.OnRecipeTypeSelected -> {
                // Marks only the chosen type and clears flavors, grains, milks and toppings;
                // presentations are kept.
                viewModelScope.launch {
                    setUiState {
                        copy(
                            recipeTypeSelection = recipeTypeSelection?.map {
                                it.copy(
                                    isSelected = it.recipeTypeId == event.recipeType.recipeTypeId,
                                )
                            },
                            flavorSelection = null,
                            grainSelection = null,
                            milkSelection = null,
                            enableConfirm = false,
                            toppingSelection = null,
                        )
                    }
                    // This reads the combo decoded from combo_data, not uiState. In plan mode that
                    // combo is null, so presentations are reloaded. isFixedTypeRecipe == false
                    // goes straight to toppings; true or null reloads presentations for the
                    // classification.
                    if (comboDetail?.recipes?.firstOrNull()?.isFixedTypeRecipe == false) {
                        filerToppings()
                    } else {
                        filterRecipeFromRecypeTypeSelection()
                    }
                }
            }

            is ComboEditViewModelEvent.OnPresentationSelected -> {
                // Marks the chosen presentation, keeps the flavor list with every flag cleared,
                // and clears grains, milks and toppings before the flavors are reloaded.
                viewModelScope.launch {
                    setUiState {
                        copy(
                            presentationsSelection = presentationsSelection?.map {
                                it.copy(
                                    isSelected = it.presentacionId == event.presentation.presentacionId
                                )
                            },
                            flavorSelection = flavorSelection?.map {
                                it.copy(
                                    isSelected = false
                                )
                            },
                            grainSelection = null,
                            milkSelection = null,
                            enableConfirm = false,
                            toppingSelection = null,
                        )

                    }
                    // presentationPrice is set only when the event's presentation has a non-null
                    // price. It then comes from the recipe's presentationPrices entry for this id,
                    // or 0f if there is none, and the total is rebuilt. Example: a base of 40.0
                    // and an entry of 10.0 give 50.0 while milkPrice is 0f.
                    event.presentation.price?.let {
                        val price = uiState.comboDetail?.recipes?.firstOrNull()?.presentationPrices?.find {
                            it.idPresentation == event.presentation.presentacionId
                        }
                        setUiState {
                            copy(presentationPrice = price?.price?.toFloat() ?: 0f)
                        }
                        updateRecipePrice()
                    }
                    // Flavors reload whether or not a price was found.
                    filterRecipeFromPresentationSelection()
                }
            }

            // Opening the nutrition screen only pushes a navigation event; the state is not
            // touched.
            ComboEditViewModelEvent.onNutritionalButtonPress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenNutritionalInfoScreen)
                }
            }

            is ComboEditViewModelEvent.OnFlavorSelected -> {
                // Marks the chosen flavor and clears grains, milks and toppings. The second update
                // also resets milkPrice to 0f, so the rebuilt total no longer carries the
                // surcharge of an earlier milk.
                viewModelScope.launch {
                    setUiState {
                        copy(
                            flavorSelection = flavorSelection?.map {
                                it.copy(
                                    isSelected = it.tipoSaborId == event.flavor.tipoSaborId
                                )
                            },
                            grainSelection = null,
                            milkSelection = null,
                            enableConfirm = false,
                            toppingSelection = null,
                        )
                    }
                    setUiState {
                        uiState.copy(
                            milkSelection = null,
                            milkPrice = 0f,
                            enableConfirm = false,
                            toppingSelection = null,
                        )
                    }
                    // Grains, and any single-option levels below them, load first;
                    // updateRecipePrice then rebuilds the total without a milk charge and checks
                    // the confirm button again.
                    filterRecipeFromFlavorSelection()
                    updateRecipePrice()
                }
            }

            is ComboEditViewModelEvent.OnGrainSelected -> {
                // Marks the chosen grain, unmarks every milk and resets milkPrice to 0f. The total
                // is rebuilt before the milk options for this grain are fetched.
                viewModelScope.launch {
                    setUiState {
                        copy(
                            grainSelection = grainSelection?.map {
                                it.copy(
                                    isSelected = it.grainKindId == event.grain.grainKindId
                                )
                            },
                            milkSelection = milkSelection?.map {
                                it.copy(
                                    isSelected = false
                                )
                            },
                            milkPrice = 0f,
                            enableConfirm = false,
                            toppingSelection = null,
                        )

                    }
                    updateRecipePrice()
                    filterRecipeFromGrainSelection()
                }
            }

            is ComboEditViewModelEvent.OnMilkTypeSelected -> {
                // Marks the chosen milk and clears toppings, which are reloaded at the end whether
                // or not the milk has a price.
                viewModelScope.launch {
                    setUiState {
                        copy(
                            milkSelection = milkSelection?.map {
                                it.copy(
                                    isSelected = it.tipoLecheId == event.milk.tipoLecheId
                                )
                            },
                            toppingSelection = null,
                        )
                    }
                    // When the event's milk has a non-null price, milkPrice comes from the
                    // recipe's typeMilkPrices entry for it, or 0f. Every milk in the list is then
                    // repriced from the same table: a listed milk takes its entry's price, which
                    // may be null, and the others get 0f. Example: with only {2, 6.0}, milks 1 and
                    // 2 become 0f and 6f, and choosing 2 adds 6.0 to the total.
                    event.milk.price?.let {
                        val price = uiState.comboDetail?.recipes?.firstOrNull()?.typeMilkPrices?.find {
                            it.idTypeMilk == event.milk.tipoLecheId
                        }
                        setUiState {
                            copy(milkPrice = price?.price?.toFloat() ?: 0f)
                        }
                        setUiState {
                            copy(
                                milkSelection = (milkSelection ?: emptyList()).map { milk ->
                                    val price = comboDetail?.recipes?.firstOrNull()?.typeMilkPrices?.find {
                                        it.idTypeMilk == milk.tipoLecheId
                                    }
                                    if (price != null) {
                                        milk.copy(price = price.price?.toFloat())
                                    } else {
                                        milk.copy(price = 0f)
                                    }
                                }
                            )
                        }
                        updateRecipePrice()
                    }
                    filerToppings()
                }
            }

            // Saving runs in its own coroutine; saveInShoppingCart launches once more inside it.
            ComboEditViewModelEvent.OnAddProductSelected -> {
                viewModelScope.launch {
                    saveInShoppingCart()
                }
            }

            // totalPrice becomes the new quantity times the recipe's base price alone, without
            // milk, presentation or topping charges. Example: quantity 1 and base 45.0 give
            // quantity 2 and total 90.0. A null quantity stays null, and the total becomes null
            // too.
            ComboEditViewModelEvent.OnAddItem -> {
                val price = uiState.comboDetail?.recipes?.firstOrNull()?.price ?: 0.0

                setUiState {
                    copy(
                        selectedQty = selectedQty?.plus(1),
                        totalPrice = selectedQty?.plus(1)?.times(price)
                    )
                }

            }

            // The quantity never drops below 1; at 1 nothing changes. Inside copy, selectedQty
            // still holds the old value, so quantity 3 with base 45.0 gives 2 and 90.0.
            ComboEditViewModelEvent.OnRemoveItem -> {
                uiState.selectedQty?.let { quantity ->
                    val price = uiState.comboDetail?.recipes?.firstOrNull()?.price ?: 0.0

                    if (quantity > 1) {
                        setUiState {
                            copy(
                                selectedQty = quantity.minus(1),
                                totalPrice = selectedQty?.minus(1)?.times(price)
                            )
                        }
                    }
                }
            }

            is ComboEditViewModelEvent.OnToppingAddSelected -> {
                // Only the topping at event.index is increased, and only while its cantidadMax is
                // above the quantity carried by the event. That is the snapshot the screen sent,
                // while the stored quantity is the one incremented. Example: cantidadMax 3 and an
                // event quantity of 2 give 3; a further press carrying 3 does nothing. A null
                // cantidadMax blocks any increase.
                setUiState {
                    copy(
                        toppingSelection = toppingSelection?.mapIndexed { index, it ->
                            if (index == event.index && it.cantidadMax != null && it.cantidadMax > (event.topping.selectedQty ?: 0)) {
                                it.copy(
                                    selectedQty = (it.selectedQty ?: 0) + 1,
                                )


                            } else {
                                it
                            }
                        },
                    )
                }
                // The price is rebuilt right away, so the topping charge and the confirm state
                // follow the new quantity.
                updateRecipePrice()
            }

            is ComboEditViewModelEvent.OnToppingRomeveSelected -> {
                // Decreases the topping at event.index by one when the event's quantity is above
                // 0; the stored quantity is the one decremented.
                setUiState {
                    copy(
                        toppingSelection = toppingSelection?.mapIndexed { index, it ->
                            if (index == event.index && (event.topping.selectedQty ?: 0) > 0) {
                                it.copy(
                                    selectedQty = (it.selectedQty ?: 0) - 1
                                )
                            } else {
                                it
                            }
                        }
                    )
                }
                updateRecipePrice()
            }

            ComboEditViewModelEvent.OnRestrictionButtonPress -> {
                // Like the nutrition button, this only pushes a navigation event.
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenRestrictionInfoScreen)
                }
            }
        }
    }
    /**
     * Rebuilds enableConfirm from the current selections. In plan mode, confirm needs a selected
     * presentation and a selected flavor, plus a selected milk and grain whenever those lists have
     * items; the price is not checked. Otherwise confirm is on when a recipe type is selected and
     * no other level has options, or when presentation, flavor, milk and grain all pass and
     * totalPrice is above 0.
     */
    private fun displayAddProduct(boolean: Boolean) {
        if (uiState.isPlanSelection) {
            if (uiState.presentationsSelection?.any { it.isSelected } == true) {
                // The first selected flavor decides; milk and grain only count when they have options
                uiState.flavorSelection?.forEach { flavor ->
                    if (flavor.isSelected) {
                        if (!uiState.milkSelection.isNullOrEmpty() && uiState.milkSelection?.none { it.isSelected } != false) {
                            setUiState { it.copy(enableConfirm = false) }
                            return
                        }
                        // Grain is checked after milk, and both failures leave the button off.
                        if (!uiState.grainSelection.isNullOrEmpty() && uiState.grainSelection?.none { it.isSelected } != false) {
                            setUiState { it.copy(enableConfirm = false) }
                            return
                        }
                        setUiState { it.copy(enableConfirm = true) }
                        return
                    }
                }
            }
            // Reached when no presentation or no flavor is selected.
            setUiState { it.copy(enableConfirm = false) }
        } else {
            if (uiState.recipeTypeSelection?.any { it.isSelected } == true) {
                // A recipe type that needs no further choices turns confirm on whatever totalPrice
                // is.
                if (uiState.presentationsSelection.isNullOrEmpty() &&
                    uiState.flavorSelection.isNullOrEmpty() &&
                    uiState.milkSelection.isNullOrEmpty() &&
                    uiState.grainSelection.isNullOrEmpty()
                ) {
                    setUiState { it.copy(enableConfirm = true) }
                    return
                }
            }
            if (uiState.presentationsSelection?.any { it.isSelected } == true &&
                uiState.flavorSelection?.any { it.isSelected } == true &&
                // Empty milk or grain options do not block the button. Milk is fetched only once a
                // grain is chosen, so with no grain options it stays null; otherwise a null list is
                // still loading and blocks.
                (uiState.milkSelection?.let { milks -> milks.isEmpty() || milks.any { it.isSelected } }
                    ?: (uiState.grainSelection?.isEmpty() == true)) &&
                uiState.grainSelection?.let { grains -> grains.isEmpty() || grains.any { it.isSelected } } == true
            ) {
                // Example: presentation and flavor selected, grainSelection empty and
                // milkSelection null pass both checks above, and a total of 55.0 turns confirm on;
                // a null or 0.0 total keeps it off.
                if ((uiState.totalPrice ?: 0.00) > 0.00) {
                    setUiState { it.copy(enableConfirm = true) }
                    return
                }
            }
            setUiState { it.copy(enableConfirm = false) }
        }
    }

    /**
     * Rebuilds totalPrice as the first recipe's base price plus milkPrice plus presentationPrice,
     * then adds the cost of toppings beyond their included quantity. Flavor and grain prices are
     * not added, and selectedQty is not applied. A missing base price makes the total null, and
     * topping charges then stay null too. Example: 40.0 + 5 + 10 = 55.0; a topping with cantidad
     * 1, selectedQty 3 and price 6 adds 2 × 6 = 12, giving 67.0.
     */
    private fun updateRecipePrice() {
        setUiState { uiState ->
            uiState.copy(
                totalPrice = uiState.comboDetail?.recipes?.firstOrNull()?.price?.let { price ->
                    uiState.milkPrice?.let { milkPrice ->
                        uiState.presentationPrice?.let { presentationPrice ->
                            price + milkPrice + presentationPrice
                        }
                    }
                }
            )
        }
        Log.e("Receta", uiState.comboDetail?.recipes?.firstOrNull()?.idRecipe.toString())
        // Calcular el precio de los toppings seleccionados
        var toppingsPrice = 0.00
        // Each topping's charge is added in its own state update, so the total grows across
        // toppings even though toppingsPrice is reassigned for each one.
        uiState.toppingSelection?.forEach { topping ->
            if ((topping.selectedQty ?: 0) > 0) {
                if (
                    (topping.selectedQty
                        ?: 0) > (topping.cantidad ?: 0)
                ) {
                    val extraToppings = (topping.selectedQty ?: 0) - (topping.cantidad ?: 0)
                    toppingsPrice = extraToppings.toDouble() * (topping.price ?: 0.0f)
                    // Agrega el precio de los toppings adicionales al precio total
                    setUiState { uiState -> uiState.copy(totalPrice = uiState.totalPrice?.plus(toppingsPrice)) }
                }
            }
        }
        // Runs last so that the confirm button follows the new total.
        displayAddProduct(false)
    }

    // Ids of the selected items, or of all items when none is selected
    private fun <T> filterIdsFromSelection(
        selection: List<T>?,
        isSelectedPredicate: (T) -> Boolean,
        idSelector: (T) -> Int?
    ): List<Int> {
        // Example: [id 1 selected, id 2] gives [1]; with nothing selected it gives [1, 2]; a null
        // list gives an empty list. Null ids are dropped, so the result can be shorter than the
        // list it came from.
        if (selection != null) {
            val selected = selection.filter(isSelectedPredicate)
            if (selected.isEmpty()) {
                return selection.mapNotNull(idSelector)
            }
            return selected.mapNotNull(idSelector)
        }
        return emptyList()
    }

    /**
     * Uses only the first chosen, or first available, recipe type and presentation id to fetch
     * flavors, then checks confirm again even when nothing was fetched.
     */
    private suspend fun filterRecipeFromPresentationSelection() {
        withContext(Dispatchers.IO) {
            val presentationIds = filterIdsFromSelection(
                selection = uiState.presentationsSelection,
                idSelector = { it.presentacionId },
                isSelectedPredicate = { it.isSelected }
            )
            val recipeTypesIds = filterIdsFromSelection(
                selection = uiState.recipeTypeSelection,
                idSelector = { it.recipeTypeId },
                isSelectedPredicate = { it.isSelected }
            )
            // Flavors are fetched only with at least one presentation id and one recipe type id.
            if (recipeTypesIds.isNotEmpty() && presentationIds.isNotEmpty()) {
                getFlavorsById(
                    uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L,
                    recipeTypeId = recipeTypesIds[0],
                    presentationId = presentationIds[0]
                )
            }
            displayAddProduct(true)
        }
    }

  //region Helper Functions
  private suspend fun getFlavorsById(id: Long, recipeTypeId: Int, presentationId: Int) {
    // Runs three lookups at once: recipes that match the classification, recipe type and
    // presentation, each with a recetaId and a saborId; the recipe ids of the classification; and
    // the flavor ids of the classification. A flavor is kept when its recipe appears in the first
    // two lists and its id is in the third. Example: recipes (10, 1), (11, 2), (12, 3), ids {10,
    // 12} and flavors {3, 4} give 1 and 3, then only 3.
    withContext(Dispatchers.IO) {
      val result1Deferred = async {
        fetchFlavorsByClassRecipePresentation(
                id = id,
                recipeTypeId = recipeTypeId,
                presentationId = presentationId,
        )
      }

      val result2Deferred = async { fetchFlavorRecipeIds(id = id) }

      val result3Deferred = async { fetchFlavorsByClassification(id = id) }

      val result1 = result1Deferred.await()
      val result2 = result2Deferred.await()
      val result3 = result3Deferred.await()

      if (result1 is DataResult.Success &&
                      result2 is DataResult.Success &&
                      result3 is DataResult.Success
      ) {
        val recipeIds = result1.data?.map { it.recetaId }
        // Null data in the first lookup makes recipeIds null, and the !! throws.
        val commonIds1 = result2.data?.intersect(recipeIds!!.toSet())

        val filter1 =
                result1.data?.run { filter { commonIds1?.contains(it.recetaId) ?: false } }?.map {
                  it.saborId
                }

        // A null flavor list from the third lookup throws here; null flavor ids are dropped by
        // filterNotNull below.
        val commonFlavorsId = filter1?.intersect(result3.data!!.toList().toSet())

        //region Fixed flavor ids
        setUiState { it.copy(flavorClassification = commonFlavorsId?.filterNotNull()) }
        //endregion

        commonFlavorsId?.let { parseFlavors(flavorIds = it.filterNotNull()) }
      } else {
        // Only errors from the first two lookups set a message; when both fail, the second
        // replaces the first. A failure in the third lookup alone only resets the fetch state.
        setFetchState(FetchState.None())
        if (result1 is DataResult.Error) {
          setFetchState(FetchState.Error(result1.exception.message))
        }
        if (result2 is DataResult.Error) {
          setFetchState(FetchState.Error(result2.exception.message))
        }
        return@withContext
      }
    }
  }

  /**
   * Loads the flavors, preselects one when it is the only one, prices them from typeFlavorPrices
   * and, with one flavor left, moves on to grains. It then replays the combo's stored idTypeFlavor
   * through OnFlavorSelected; the elvis return skips the event when that flavor is not offered.
   */
  private suspend fun parseFlavors(flavorIds: List<Int>) {
    withContext(Dispatchers.IO) {
      when (val flavorResult = menuNavRepository.getFlavorsByIds(flavorIds)) {
        is DataResult.Success -> {
          flavorResult.data?.let { flavors ->
            setUiState {
              it.copy(
                      flavorSelection =
                              updateFlavorPrices(
                                      //region Force selection if is only 1 item
                                      flavors =
                                              if (flavors.size > 1) flavors
                                              else flavors.map { flavor -> flavor.copy(isSelected = true)},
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
          recipe?.isFixedTypeFlavor
          // This replay also runs when the result data was null, using whatever flavor list is
          // already stored.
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
          // This when has no branch for other result kinds, so they pass without any state change.
          setFetchState(FetchState.None())
          setFetchState(FetchState.Error(flavorResult.exception.message))
        }
      }
    }
  }

  /**
   * Each flavor takes its entry's price, otherwise its own price, otherwise 0f; inactive entries
   * then remove their flavor. Example: flavor 4 priced 2f with no entry stays at 2f, and flavor 5
   * with no price becomes 0f.
   */
  private fun updateFlavorPrices(
          flavors: List<Flavor>,
          flavorPrices: List<TypeFlavorPrices>
  ): List<Flavor> {
    // Flavors that share an id become the last one with that id.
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
        updatedFlavors.removeIf { it.tipoSaborId == prices.idTypeFlavor }
      }
    }

    return updatedFlavors
  }
    /**
     * Asks for grains with the first id of each chosen level. It expects presentations and recipe
     * types to be loaded: indexing [0] on an empty id list throws. A null flavor list ends the
     * step before that.
     */
    private suspend fun filterRecipeFromFlavorSelection() {
        withContext(Dispatchers.IO) {
            val presentationIds = filterIdsFromSelection(uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
            val recipeIds = filterIdsFromSelection(uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
            val flavorIds = filterIdsFromSelection(uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })

            uiState.flavorSelection ?: return@withContext

            val classificationId =
                uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L

            getGrainById(classificationId, recipeIds[0], presentationIds[0], flavorIds[0])
            displayAddProduct(true)
        }
    }

    /**
     * Narrows grain kinds the same three-way way as flavors: the grain recipes that match all four
     * chosen ids, the classification's grain recipe ids, and its grain kind ids. It returns Unit
     * on failure; on success it stores the ids in grainClasification and loads them.
     */
    private suspend fun getGrainById(
        id: Long,
        recipeId: Int,
        presentationId: Int,
        flavorId: Int,
    ) = withContext(Dispatchers.IO) {
        val fetchRecipeJob = async {
            fetchGrainRecipe(
                id,
                recipeId,
                presentationId,
                flavorId,
            )
        }
        val fetchRecipeIds = async { fetchGrainRecipeIds(id) }
        val fetchDetail = async { fetchGrainsByClassification(id) }

        val recipeJob = fetchRecipeJob.await()
        val recipeIdsJob = fetchRecipeIds.await()
        val detailJob = fetchDetail.await()

        // Grain kinds of the recipes found in both recipe lookups, limited to the known grain kinds
        val prices = if (recipeJob is DataResult.Success &&
            recipeIdsJob is DataResult.Success &&
            detailJob is DataResult.Success
        ) {
            // Example: recipes (20, 1), (21, 2), ids {21} and grain kinds {2, 5} give {2}. Null
            // data in the first lookup, or a null grain list from the third, throws at its !!.
            recipeJob.data
                .let { recipes -> recipes?.map { it.recetaId } }
                .let { idsRecipe ->
                    recipeIdsJob.data
                        ?.intersect(idsRecipe!!.toSet())
                }
                .let { idsRecipeIntersect ->
                    recipeJob.data?.filter { idsRecipeIntersect?.contains(it.recetaId) ?: false }
                }
                ?.map { it.grainKindId }
                ?.let { grainKindIds ->
                    grainKindIds.intersect(
                        detailJob.data!!
                            .toList()
                            .toSet()
                    )
                }
        } else {
            // As with flavors, only errors from the first two lookups set a message.
            setFetchState(FetchState.None())
            if (recipeJob is DataResult.Error) {
                setFetchState(FetchState.Error(recipeJob.exception.message))
            }
            if (recipeIdsJob is DataResult.Error) {
                setFetchState(FetchState.Error(recipeIdsJob.exception.message))
            }
            return@withContext Unit
        }

        setUiState { oldState -> oldState.copy(grainClasification = prices?.filterNotNull()) }

        // Null ids are dropped before the grains are loaded, which keeps them consistent with the
        // stored grainClasification.
        prices?.filterNotNull()?.let { parseGrains(it) }
    }

    /**
     * Null data ends the step without a state change. A failure sets the error state only when it
     * is an Error. A lone grain is preselected and used at once to load milks.
     */
    private suspend fun parseGrains(grainIds: List<Int>) = withContext(Dispatchers.IO) {
        val grainJob = menuNavRepository.getGrainByIds(grainIds)

        val itemIds = if (grainJob is DataResult.Success) {
            grainJob.data ?: return@withContext null
        } else {
            if (grainJob is DataResult.Error) {
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(grainJob.exception.message))
            }
            return@withContext Unit
        }

        setUiState { oldState ->
            oldState.copy(
                grainSelection = updateGrainPrices(
                    if (itemIds.size > 1) itemIds else itemIds.map { it.copy(isSelected = true) },
                    oldState.comboDetail?.recipes?.firstOrNull()
                        ?.typeGrainPrices.orEmpty()
                ))
        }

        if (uiState.grainSelection?.size == 1) filterRecipeFromGrainSelection()

        uiState.comboDetail?.recipes?.firstOrNull()?.isFixedTypeGrain

        // Replays the combo's stored idTypeGrain through OnGrainSelected, which unmarks the milks
        // and loads them again.
        uiState.grainSelection
            ?.firstOrNull { it.grainKindId == uiState.comboDetail?.recipes?.firstOrNull()?.idTypeGrain }
            ?.let { onEvent(ComboEditViewModelEvent.OnGrainSelected(it)) }
    }
    /**
     * Uses the same pricing rule as flavors: the entry's price, then the grain's own price, then
     * 0f; inactive entries then remove their grain kind.
     */
    private fun updateGrainPrices(
        grains: List<Grain>,
        grainPrices: List<TypeGrainPrices>,
    ): List<Grain> {
        val grainById = grains.associateBy { it.grainKindId }

        val updated = grains.map { grain ->
            grainById[grain.grainKindId]?.let { existing ->
                val newPrice = grainPrices.firstOrNull { it.idTypeGrain == grain.grainKindId }
                    ?.price?.toFloat() ?: grain.price ?: 0f
                existing.copy(price = newPrice)
            } ?: grain
        }.toMutableList()

        grainPrices.forEach { priceInfo ->
            if (priceInfo.active == false) {
                updated.removeIf { it.grainKindId == priceInfo.idTypeGrain }
            }
        }

        return updated
    }


    /**
     * Loads milks only when a grain list exists and every level up to grain gives at least one id;
     * the first id of each is used. Confirm is checked again only in that case.
     */
    private suspend fun filterRecipeFromGrainSelection() = withContext(Dispatchers.IO) {
        val presentationIds = filterIdsFromSelection(
            uiState.presentationsSelection, { it.isSelected }, { it.presentacionId })
        Log.d("Fatal", presentationIds.toString())

        val recipeTypeIds = filterIdsFromSelection(
            uiState.recipeTypeSelection, { it.isSelected }, { it.recipeTypeId })
        Log.d("Fatal", recipeTypeIds.toString())

        val flavorIds = filterIdsFromSelection(
            uiState.flavorSelection, { it.isSelected }, { it.tipoSaborId })
        Log.d("Fatal", flavorIds.toString())

        val grainIds = filterIdsFromSelection(
            uiState.grainSelection, { it.isSelected }, { it.grainKindId })
        Log.d("Fatal", grainIds.toString())

        val categoryId = uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L
        if (
            uiState.grainSelection != null
            && recipeTypeIds.isNotEmpty()
            && presentationIds.isNotEmpty()
            && flavorIds.isNotEmpty()
            && grainIds.isNotEmpty()
        ) {
            getMilksById(
                categoryId,
                recipeTypeIds[0],
                presentationIds[0],
                flavorIds[0],
                grainIds[0]
            )
            displayAddProduct(true)
        }
    }

    /**
     * Keeps the milk type ids of recipes that appear both in the milk-recipe lookup and in the
     * classification's recipe id list, then intersects them with the classification's milk ids.
     * Only an Error from the first lookup sets a message; failures of the other two only reset the
     * fetch state.
     */
    private suspend fun getMilksById(
        id: Long,
        recipeId: Int,
        presentationId: Int,
        flavorId: Int,
        grainId: Int,
    ) = withContext(Dispatchers.IO) {

        val resultRecipe = async { RecipeMilksRequest(this@ComboEditViewModel, id, recipeId, presentationId, flavorId, grainId)() }
        val result2RecipeIds = async { fetchMilkRecipeIds(id) }
        val result3Milk = async { fetchMilksByClassification(id) }

        val resultRecipeData = resultRecipe.await()
        val result2RecipeData = result2RecipeIds.await()
        val resultMilkData = result3Milk.await()

        if (resultRecipeData !is DataResult.Success
            || result2RecipeData !is DataResult.Success
            || resultMilkData !is DataResult.Success
        ) {
            setFetchState(FetchState.None())
            if (resultRecipeData is DataResult.Error) {
                setFetchState(FetchState.Error(resultRecipeData.exception.message))
            }
            return@withContext
        }

        // Keep only the milks of recipes found in both recipe results and in the milk list.
        val matchFirstResult = resultRecipeData.data?.map { it.recetaId }
        // A null first result throws at this !!, and a null milk list throws at the one below.
        // Example: recipes (30, 1), (31, 2), ids {30, 31} and milks {2} give {2}.
        val matchSecondResult = result2RecipeData.data?.intersect(matchFirstResult!!.toSet())
        val recipesByRecipe = resultRecipeData.data?.filter { matchSecondResult?.contains(it.recetaId) ?: false }
        val filteredMilks = recipesByRecipe?.map { it.milkTypeId }
        val matchThirdResult = filteredMilks?.intersect(resultMilkData.data!!.toList().toSet())

        setUiState { it.copy(milkClassification = matchThirdResult?.filterNotNull()) }

        matchThirdResult?.filterNotNull()?.let { parseMilks(it) }
    }

    /**
     * Loads the milks, preselects one when it is the only one and prices them; with one milk,
     * toppings load at once. The combo's stored milk is not replayed, so with several milks none
     * is selected until the user picks one.
     */
    private suspend fun parseMilks(milkIds: List<Int>) = withContext(Dispatchers.IO) {

        val result = menuNavRepository.getMilksByIds(milkIds)
        if (result !is DataResult.Success) {
            if (result is DataResult.Error) {
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(result.exception.message))
            }
            return@withContext
        }

        result.data?.let { milks ->
            setUiState { uiState ->
                uiState.copy(
                    milkSelection = updateMilkPrices(
                        if (milks.size > 1) milks else milks.map { it.copy(isSelected = true) },
                        uiState.comboDetail?.recipes?.firstOrNull()?.typeMilkPrices ?: emptyList()
                    )
                )
            }
            if (uiState.milkSelection?.size == 1) {
                filerToppings()
            }
        }
    }
    // Applies the given milk prices and drops the milks marked as inactive.
    private fun updateMilkPrices(
        milks: List<Milk>,
        milkPrices: List<TypeMilkPrice>
    ): List<Milk> {
        // Each milk takes its entry's price, otherwise its own price, otherwise 0f. Example: milk
        // 3 priced 4f with an inactive entry {3} is priced and then removed.
        val map = milks.associateBy { it.tipoLecheId }

        return milks.map { milk ->
            val milkModel: Milk? = map[milk.tipoLecheId]
            if (milkModel != null) {
                val price = milkPrices.firstOrNull { it.idTypeMilk == milk.tipoLecheId }
                val floatPrice = price?.price?.toFloat() ?: milk.price ?: 0f
                milkModel.copy(price = floatPrice)
            } else milk

        }.toMutableList().let { milks ->
            milkPrices.filter { it.active == false }.map { it.idTypeMilk }
                .forEach { idTypeMilk ->
                    milks.removeIf { it.tipoLecheId == idTypeMilk }
                }
            milks
        }
    }

    /**
     * The presentation level is reached only through this function; a missing classification id is
     * sent as 0.
     */
    private suspend fun filterRecipeFromRecypeTypeSelection() {
        withContext(Dispatchers.IO) {
            val classificationId =
                uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L

            getPresentationsById(classificationId)
        }
    }

    /**
     * Collects the chosen ids of every level, or all ids of a level with nothing selected, asks
     * for the matching recipes and loads their toppings. Confirm is checked right after, which can
     * be before parseToppings' coroutine has stored the toppings.
     */
    private suspend fun filerToppings() {
        withContext(Dispatchers.IO) {
            val recipesTypeIdSelection =
                filterIdsFromSelection(
                    selection = uiState.recipeTypeSelection,
                    isSelectedPredicate = { it.isSelected },
                    idSelector = { it.recipeTypeId }
                )
            val presentationIdsSelection =
                filterIdsFromSelection(
                    selection = uiState.presentationsSelection,
                    isSelectedPredicate = { it.isSelected },
                    idSelector = { it.presentacionId }
                )
            val flavorIdsSelection =
                filterIdsFromSelection(
                    selection = uiState.flavorSelection,
                    isSelectedPredicate = { it.isSelected },
                    idSelector = { it.tipoSaborId }
                )
            val milksIdsSelection =
                filterIdsFromSelection(
                    selection = uiState.milkSelection,
                    isSelectedPredicate = { it.isSelected },
                    idSelector = { it.tipoLecheId }
                )
            val grainsIdsSelection =
                filterIdsFromSelection(
                    selection = uiState.grainSelection,
                    isSelectedPredicate = { it.isSelected },
                    idSelector = { it.grainKindId }
                )

            val classificationId =
                uiState.comboDetail?.recipes?.firstOrNull()?.idClassification ?: 0L

            getRecipesByIds(
                classificationId = classificationId,
                recipeTypeIds = recipesTypeIdSelection,
                presentationIds = presentationIdsSelection,
                milksIds = milksIdsSelection,
                flavorIds = flavorIdsSelection,
                grainIds = grainsIdsSelection
            )
            displayAddProduct(true)
        }
    }


    /**
     * When exactly one presentation, flavor and milk id is passed, whether chosen or the only
     * option, the toppings come from the returned recipes. Otherwise the recipes are fetched again
     * by classification and the first recipe type id. Grain ids filter the query but do not affect
     * this choice, and a null recipe list does nothing.
     */
    private suspend fun getRecipesByIds(
        classificationId: Long,
        recipeTypeIds: List<Int>,
        presentationIds: List<Int>,
        milksIds: List<Int>,
        flavorIds: List<Int>,
        grainIds: List<Int>
    ) = withContext(Dispatchers.IO) {
            when (val response: DataResult<List<Recipe>?> =
                menuNavRepository.getRecipesByIds(
                    classificationId = classificationId,
                    recipeTypeIds = recipeTypeIds,
                    presentation = presentationIds,
                    milksIds = milksIds,
                    flavorIds = flavorIds,
                    grainIds = grainIds
                )) {
                is DataResult.Success -> {
                    response.data?.let {
                        // A single presentation, flavor and milk selected: toppings come from these recipes
                        if (presentationIds.size == 1 && flavorIds.size == 1 && milksIds.size == 1) {
                            parseToppings(it.mapNotNull { recipe -> recipe.recetaId })
                        } else {
                            getRecipesByClassificationIdAndRecipeTypeId(
                                classificationId.toInt(),
                                recipeTypeIds
                            )
                        }
                        Unit
                    }
                }
                is DataResult.Error -> {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(response.exception.message))
                }
                else -> {}
            }
    }

    /**
     * Requires a non-empty recipeTypeIds, since [0] on an empty list throws. Loads all recipes of
     * the classification and that type, and passes their ids to parseToppings.
     */
    private suspend fun getRecipesByClassificationIdAndRecipeTypeId(
        classificationId: Int,
        recipeTypeIds: List<Int>
    ) = withContext(Dispatchers.IO) {
            val types = recipeTypeIds[0]
            when (val response: DataResult<List<Recipe>?> =
                menuNavRepository.getRecipesByClassificationIdAndRecipeTypeId(
                    classificationId = classificationId.toLong(),
                    recipeTypeId = types
                )) {
                is DataResult.Success -> {
                    response.data?.let { classificationRecipes ->
                        val recipesIds = classificationRecipes.mapNotNull { it.recetaId }
                        parseToppings(recipesIds)
                    }
                }
                is DataResult.Error -> {
                    setFetchState(BaseStateViewModel.FetchState.None())
                    setFetchState(BaseStateViewModel.FetchState.Error(response.exception.message))
                }
                else -> {}
            }
    }
    /**
     * Launches its own coroutine and returns at once, so callers go on before the toppings arrive.
     * On success, toppingSelection holds the loaded toppings and recipeIdSelected holds the first
     * recipe id passed in, which becomes the recipeId of cart rows. Null data leaves both
     * unchanged.
     */
    private fun parseToppings(recipeids: List<Int?>) {
        viewModelScope.launch {
          menuNavRepository.getToppingsByIds(
            recipeids.filterNotNull()
          ).let { result ->
            if (result is DataResult.Success) {
              result.data?.let { toppingsResponse ->

                setUiState { copy(toppingSelection = toppingsResponse) }
                setUiState {
                    copy(
                      recipeIdSelected = recipeids.firstOrNull()
                    )
                  }
                
              }
            } else if (result is DataResult.Error) {
              setFetchState(FetchState.None())
              setFetchState(FetchState.Error(result.exception.message))
            }
          }
        }
    }

    /**
     * Deletes the cart entry that matches randomIdCombo, idRecipeCombo and idrelComboReceta (an
     * empty string and 0 when missing), then inserts new rows. totalAmount is totalPrice minus the
     * recipe's base price, so 67.0 with a base of 40.0 stores 27.0; a missing base price throws at
     * the !!.
     */
    private fun saveInShoppingCart() {


        viewModelScope.launch {

            val product = uiState.comboDetail?.recipes?.size

            // Remove the previous entry of this combo recipe before inserting the edited one
            shoppingCartRepository.deleteProductComboByRandomIdComboAndIdRecipeComboAndidRelComboReceta(
                this@ComboEditViewModel.randomIdCombo.orEmpty(),
                uiState.comboDetail?.idRecipeCombo ?: 0,
                uiState.comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta ?: 0
            )

            if (uiState.toppingSelection == null) {

                // Null toppings: one row without a topping. isComboComplete is true only when
                // randomIdCombo equals the literal text "{random_id}". Success and failure both
                // end in Exit, and failure sets the error state first.
                menuNavRepository.insertShoppingCartItem(
                    ShoppingCart(
                            itemId = null,
                            isFavorite = false,
                        recipeId = uiState.recipeIdSelected,
                        toppingId = null,
                        toppingQty = null,
                        totalAmount = uiState.totalPrice?.minus(uiState.comboDetail?.recipes?.getOrNull(0)?.price!!),

                        recipeQty = 1,
                        randomId = uiState.randomId,
                        comboId = uiState.comboDetail?.idCombo,
                        randomIdCombo = this@ComboEditViewModel.randomIdCombo,
                        idrelComboReceta = uiState.comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta,
                        idRecipeCombo =  uiState.comboDetail?.idRecipeCombo,
                        isComboComplete = this@ComboEditViewModel.randomIdCombo == "{random_id}"


                    )
                ).let { result ->
                    if (result is DataResult.Success) {
                        pushNavigationEvent(NavigationEvent.Exit)
                    } else if (result is DataResult.Error) {
                        setFetchState(FetchState.None())
                        setFetchState(FetchState.Error(result.exception.message))

                        pushNavigationEvent(NavigationEvent.Exit)

                    }
                }

            } else {

                // Empty toppings: one row without a topping; Exit is pushed before the result is
                // checked, and once more after an error.
                if (uiState.toppingSelection!!.isEmpty()) {
                    menuNavRepository.insertShoppingCartItem(
                        ShoppingCart(
                            itemId = null,
                            isFavorite = false,
                            recipeId = uiState.recipeIdSelected,
                            toppingId = null,
                            toppingQty = null,
                            totalAmount = uiState.totalPrice?.minus(uiState.comboDetail?.recipes?.getOrNull(0)?.price!!),
                            recipeQty = 1,
                            randomId = uiState.randomId,
                            comboId = uiState.comboDetail?.idCombo,
                            randomIdCombo = this@ComboEditViewModel.randomIdCombo,
                            idrelComboReceta = uiState.comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta,
                            idRecipeCombo =  uiState.comboDetail?.idRecipeCombo,
                            isComboComplete = this@ComboEditViewModel.randomIdCombo == "{random_id}"

                        )
                    ).let { result ->
                        pushNavigationEvent(NavigationEvent.Exit)
                        if (result is DataResult.Error) {
                            setFetchState(FetchState.None())
                            setFetchState(FetchState.Error(result.exception.message))
                            pushNavigationEvent(NavigationEvent.Exit)
                        }
                    }
                } else {


                    // One row for each topping in list order, each with its own toppingId and
                    // quantity but the same totalAmount. Toppings with a quantity of 0 still get a
                    // row. An error on one row is recorded and the loop goes on.
                    for (item in uiState.toppingSelection.orEmpty()) {
                        menuNavRepository.insertShoppingCartItem(
                            ShoppingCart(
                            itemId = null,
                            isFavorite = false,
                                recipeId = uiState.recipeIdSelected,
                                totalAmount = uiState.totalPrice?.minus(uiState.comboDetail?.recipes?.getOrNull(0)?.price!!),
                                toppingId = item.articuloInventarioId,
                                toppingQty = item.selectedQty,
                                recipeQty = 1,
                                randomId = uiState.randomId,
                                comboId = uiState.comboDetail?.idCombo,
                                randomIdCombo = this@ComboEditViewModel.randomIdCombo,
                                idrelComboReceta = uiState.comboDetail?.recipes?.getOrNull(0)?.idrelComboReceta,
                                idRecipeCombo =  uiState.comboDetail?.idRecipeCombo,
                                isComboComplete = this@ComboEditViewModel.randomIdCombo == "{random_id}"
                            )
                        ).let { result->
                            if (result is DataResult.Error) {
                                setFetchState(FetchState.None())
                                setFetchState(FetchState.Error(result.exception.message))

                            }
                        }
                    }

                    // A single Exit follows all the inserts, whatever their results.
                    pushNavigationEvent(NavigationEvent.Exit)
                }
            }

        }
    }
    // The navigation data carries its URLs with slashes encoded as "@regexSlash".
    private fun NavigationData.ComboPlanData.toComboDetail(): ComboDetail = ComboDetail(
        backgroundImage = urlBackground?.replace(
            oldValue = "@regexSlash",
            newValue = "/"
        ),
        description = description,
        discount = null,
        name = title,
        priceTotal = null,
        priceCombo = null,
        shortName = null,
        recipes = listOf(
            recipes?.let {
                // The plan carries a single recipe, which becomes a one-element list with its
                // image URL decoded. A null recipe makes the !! throw during the conversion in
                // load's coroutine.
                listOf(recipes).firstOrNull()?.copy(
                    urlImage = it.urlImage?.replace(
                        oldValue = "@regexSlash",
                        newValue = "/"
                    )
                )
            }!!
        ),
        idCombo = null,
        urlImage = imageUrl?.replace(
            oldValue = "@regexSlash",
            newValue = "/"
        ),
        idRecipeCombo = null,
        idPlan = idPlan,
        urlRestrictions = urlRestrictions?.replace(
            oldValue = "@regexSlash",
            newValue = "/"
        ),
        urlNutrimetal = urlNutrimental?.replace(
            oldValue = "@regexSlash",
            newValue = "/"
        )
    )

    /**
     * Actions the screen sends to onEvent. The selection events carry the chosen item, and its id
     * is matched against the current lists to set isSelected.
     */
    sealed class ComboEditViewModelEvent {
        object OnRemoveItem : ComboEditViewModelEvent()
        object OnAddItem : ComboEditViewModelEvent()
        object OnAddProductSelected : ComboEditViewModelEvent()
        object OnRestrictionButtonPress : ComboEditViewModelEvent()
        object onNutritionalButtonPress : ComboEditViewModelEvent()
        // index is the topping's position in toppingSelection; the topping's selectedQty is the
        // quantity compared against the limit or against 0.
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
     * Navigation requests pushed through pushNavigationEvent: Exit after saving, and the two info
     * screens from their buttons.
     */
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenNutritionalInfoScreen : NavigationEvent()
        object OpenRestrictionInfoScreen : NavigationEvent()
    }

    /**
     * Each level holds a Selection list of items with isSelected flags, and each level up to milk
     * also keeps the intersected id list it was built from. Null means not loaded yet or cleared
     * by a choice at a higher level, which displayAddProduct treats differently from an empty
     * list. milkPrice and presentationPrice default to 0f so updateRecipePrice can add them, and
     * randomId is a new UUID on each load that tags the inserted cart rows.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val comboDetail: ComboDetail? = null,
        val recipeTypeSelection: List<RecipeType>? = null,
        val recipeTypeClasification: List<Int>? = null,
        val presentationsSelection: List<Presentation>? = null,
        val presentationsClassification: List<Int>? = null,
        val flavorClassification: List<Int>? = null,
        val flavorSelection: List<Flavor>? = null,
        val grainSelection: List<Grain>? = null,
        val grainClasification: List<Int>? = null,
        val milkSelection: List<Milk>? = null,
        val milkClassification: List<Int>? = null,
        val totalPrice: Double? = null,
        val selectedQty: Int? = 1,
        val recipeIdSelected: Int? = null,
        val milkPrice: Float? = 0f,
        val presentationPrice: Float? = 0f,
        val discount: Double? = null,
        val randomId: String? = null,
        val enableConfirm: Boolean = false,
        val toppingSelection: List<Topping>? = null,
        val isPlanSelection: Boolean = false
    ): BaseStateViewModel.UiState
}
