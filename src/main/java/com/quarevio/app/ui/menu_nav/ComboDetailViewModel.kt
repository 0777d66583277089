/*
 * Drives a combo detail screen: the combo arrives as JSON in the saved-state handle, is decoded
 * with Moshi, and load() publishes it, then fetches the cart view, the combo detail and its recipe
 * price on the IO dispatcher. After the fetch, fixed recipes missing from the cart are inserted,
 * the cart is read again and filtered to this combo's random id, and the pay total appears once
 * the row count equals the recipe count. UI actions enter through onEvent and leave as state
 * changes or navigation events. comboDetail is narrowed per selection while originalComboDetail
 * keeps the full fetched detail.
 */
package com.quarevio.app.ui.menu_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Combo
import com.quarevio.app.domain.menu_nav.model.ShoppingCart
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.menu_nav.model.combos.Recipe
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.base.BaseStateViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ComboDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuNavRepository: MenuNavRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    @ApplicationContext private val applicationContext: Context,
) :
    BaseStateViewModel<ComboDetailViewModel.UiState, ComboDetailViewModel.NavigationEvent>(
        UiState(),
        applicationContext as SuperApp,
    ) {

    /**
     * checkNotNull throws IllegalStateException when the argument is absent; a present string is
     * parsed as Combo through Moshi's reflective Kotlin adapter, and fromJson can still yield
     * null, which is why later reads fall back to id 0.
     */
    private val comboData: Combo? = checkNotNull(savedStateHandle.get<String>("combo_data"))
        .let {
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val adapter = moshi.adapter(Combo::class.java)
            adapter.fromJson(it)
        }

    /**
     * Identifies this combo instance among cart rows; the same value is copied into uiState in
     * load() and used directly for deletion, filtering and the insert flag.
     */
    private val randomIdCombo = checkNotNull(savedStateHandle.get<String>("random_id"))

    override fun load() {
        setUiState {
            // Restore the slashes that were escaped in the navigation argument
            val newComboData = comboData?.copy(
                backgroundImage = comboData.backgroundImage?.replace("@regexSlash", "/"),
                urlImage = comboData.urlImage?.replace("@regexSlash", "/"),
            )

            it.copy(comboData = newComboData, randomComboId = randomIdCombo)
        }

        viewModelScope.launch(Dispatchers.IO) { loadData() }
    }

    fun onEvent(event: ComboDetailEvent) {
        when (event) {
            is ComboDetailEvent.OnComboSelected -> {
                // Narrows uiState.comboDetail to the selected recipe (a null relation id becomes
                // 0) before the launch reads it. From here on, comboDetail holds only that recipe
                // with name and description blanked; originalComboDetail keeps the full one, and
                // each selection narrows from it.
                parseComboData(event.recipe.idrelComboReceta ?: 0)
                viewModelScope.launch {
                    uiState.comboDetail
                        ?.let { pushNavigationEvent(NavigationEvent.OpenCombosEditScreen(it)) }
                }
            }

            is ComboDetailEvent.OnShowCancelComboAlert -> onShowCancelComboAlert(event.showAlert)
            ComboDetailEvent.OnCancelComboAlertClick -> onCancelComboAlertClick()
            ComboDetailEvent.OnValidBackClick -> onValidBackClick()
            ComboDetailEvent.OnPayComboClick -> onPayComboClick()
            ComboDetailEvent.OnAddMoreClick -> onAddMoreClick()
        }
    }

    private fun onPayComboClick() {
        viewModelScope.launch {
            // The completion call's result is not inspected; navigation to the cart follows either
            // way. Before load() sets randomComboId, the empty string is passed.
            shoppingCartRepository.comboIsComplete(uiState.randomComboId ?: "")
            pushNavigationEvent(NavigationEvent.OpenShoppingCart)
        }
    }

    private fun onValidBackClick() {
        viewModelScope.launch {
            val result = shoppingCartRepository.checkIfComboIsComplete(uiState.randomComboId ?: "")
            // Only an explicit false on the first returned row raises the cancel alert; an empty
            // list, a null flag or a result without data falls to the else branch, which marks the
            // combo complete and exits.
            if (result.data()?.firstOrNull()?.isComboComplete == false) {
                setUiState { it.copy(isCancelCombo = true) }
            } else {
                shoppingCartRepository.comboIsComplete(uiState.randomComboId ?: "")
                pushNavigationEvent(NavigationEvent.Exit)
            }
        }
    }

    private fun onAddMoreClick() {
        viewModelScope.launch {
            // Rows are deduplicated by randomId and counted against the full recipe list: with 3
            // recipes and rows for 3 distinct ids the combo completes and the screen exits; with
            // 2, nothing happens.
            val products =
                uiState.shoppingCartProducts?.filter { it.randomIdCombo == uiState.randomComboId }
                    ?.distinctBy { it.randomId }
            val recipes = uiState.originalComboDetail?.recipes?.size ?: 0

            if (products?.size == recipes) {
                shoppingCartRepository.comboIsComplete(uiState.randomComboId ?: "")
                pushNavigationEvent(NavigationEvent.Exit)
            }
        }
    }

    private fun onCancelComboAlertClick() {
        viewModelScope.launch {
            // Uses the saved-state id directly, so deletion does not depend on
            // uiState.randomComboId having been set.
            shoppingCartRepository.deleteProductsComboByRandomIdCombo(randomIdCombo)
            pushNavigationEvent(NavigationEvent.Exit)
        }
    }

    private fun onShowCancelComboAlert(showDialog: Boolean) {
        setUiState { it.copy(isCancelCombo = showDialog) }
    }

    private suspend fun loadData() {
        setFetchState(FetchState.Loading())
        // withContext returns only after its async child finishes, so each Deferred is already
        // complete when awaited below and the three fetches run one after another.
        val fixedComboRecipes =
            withContext(Dispatchers.IO) { async { shoppingCartRepository.getProductShoppingCartView() } }
        val comboDetails =
            withContext(Dispatchers.IO) { async { menuNavRepository.getComboDetail(comboData?.idCombo ?: 0) } }
        val recipePrices =
            withContext(Dispatchers.IO) { async { menuNavRepository.getRecipePrice(comboData?.idRecipeCombo ?: 0) } }

        val fixedComboRecipeResult = fixedComboRecipes.await()
        val comboDetailsResult = comboDetails.await()
        val recipePriceResult = recipePrices.await()

        // Proceeds when either the cart or the combo detail succeeded. If the cart failed, its
        // data() reaches saveFixedRecipe as null, so every fixed recipe counts as missing and is
        // inserted.
        if (fixedComboRecipeResult is DataResult.Success || comboDetailsResult is DataResult.Success) {
            val comboDetails = comboDetailsResult.data()
            // priceCombo is set on the one instance stored in both comboDetail and
            // originalComboDetail, so both carry the price.
            comboDetails?.priceCombo = recipePriceResult.data()
            setUiState {
                it.copy(
                    comboDetail = comboDetails,
                    originalComboDetail = comboDetails,
                )
            }
        } else {
            (fixedComboRecipeResult as? DataResult.Error)?.exception?.let {
                setFetchState(FetchState.Error(it.message))
            }
            (comboDetailsResult as? DataResult.Error)?.exception?.let {
                setFetchState(FetchState.Error(it.message))
            }
            return
        }
        // Must follow the state update above, because saveFixedRecipe iterates the recipes of
        // uiState.comboDetail.
        saveFixedRecipe(fixedComboRecipeResult.data())

        // The cart is read again so rows just inserted are counted.
        val result =
            withContext(Dispatchers.IO) { shoppingCartRepository.getProductShoppingCartView() }

        setUiState { uiState ->
            val shoppingCarts =
                result.data()?.filter { it.randomIdCombo == randomIdCombo }

            uiState.copy(shoppingCartProducts = shoppingCarts)
        }

        // Example: 3 recipes, 3 rows for this id at 4.0, 0.0 and 2.5, and priceCombo 10.0 give a
        // total of 16.5 and show the pay button; a null product list never equals the count, so
        // the button stays hidden.
        val comboTotal = uiState.comboDetail?.recipes?.size ?: 0
        val productSize = uiState.shoppingCartProducts?.size
        val total = (uiState.shoppingCartProducts?.sumOf { it.totalAmount ?: 0.0 } ?: 0.0) +
                (uiState.comboDetail?.priceCombo ?: 0.0)

        if (productSize == comboTotal) {
            setUiState {
                it.copy(
                    comboTotal = total,
                    isShowPay = true,
                )
            }
        }

        // Reached only on the success path; the error branch returns before it.
        setFetchState(FetchState.None())
    }

    private fun parseComboData(recipeId: Int) {
        setUiState { uiState ->
            val newComboDetail = uiState.originalComboDetail?.let {
                val r = it.recipes?.filter { recipe -> recipe.idrelComboReceta == recipeId }?.map { r ->
                    r.copy(
                        urlImage = r.urlImage?.replace("/", "@regexSlash"),
                    )
                }
                it.copy(
                    recipes = r,
                    backgroundImage = uiState.originalComboDetail.backgroundImage?.replace("/", "@regexSlash"),
                    name = "",
                    description = "",
                    urlImage = uiState.originalComboDetail.urlImage?.replace("/", "@regexSlash"),
                )
            }

            uiState.copy(comboDetail = newComboDetail)
        }
    }

    // Adds the combo's fixed recipes that are not in the cart yet
    private suspend fun saveFixedRecipe(data: List<ShoppingProductsView>?) {
        withContext(Dispatchers.IO) {
            uiState.comboDetail?.recipes?.forEach { r ->
                val contain = data?.any {
                    // A recipe counts as present only when a row has its recipe id and this
                    // combo's random id; rows of other combo instances don't count. A null
                    // isFixedRecipe is treated as not fixed.
                    it.recetaId == r.idRecipe && it.randomIdCombo == uiState.randomComboId
                } ?: false

                if (r.isFixedRecipe == true && !contain) {
                    // A fixed recipe is added at amount 0.0 and quantity 1, with a new UUID as its
                    // row id. Each row carries its own recipe's relation id. The last
                    // flag is true only when random_id is the literal text "{random_id}".
                    val shoppingCart = ShoppingCart(
                        null,
                        r.idRecipe,
                        null,
                        null,
                        0.0,
                        1,
                        UUID.randomUUID().toString(),
                        uiState.comboDetail?.idCombo,
                        uiState.randomComboId,
                        r.idrelComboReceta,
                        uiState.comboDetail?.idRecipeCombo,
                        false,
                        randomIdCombo == "{random_id}",
                    )
                    // One insert is issued per missing fixed recipe, in recipe order, inside the
                    // IO context.
                    menuNavRepository.insertShoppingCartItem(shoppingCart)
                }
            }
        }
    }

    /**
     * Each screen action maps to one branch of onEvent; the two data classes carry the chosen
     * recipe or the wanted alert visibility.
     */
    sealed class ComboDetailEvent {
        data class OnComboSelected(val recipe: Recipe) : ComboDetailEvent()
        data class OnShowCancelComboAlert(val showAlert: Boolean) : ComboDetailEvent()
        object OnCancelComboAlertClick : ComboDetailEvent()
        object OnValidBackClick : ComboDetailEvent()
        object OnPayComboClick : ComboDetailEvent()
        object OnAddMoreClick : ComboDetailEvent()
    }

    sealed class NavigationEvent {
        /**
         * Carries the narrowed, slash-escaped detail built by parseComboData.
         */
        data class OpenCombosEditScreen(val combo: ComboDetail) : NavigationEvent()
        object OpenShoppingCart : NavigationEvent()
        object Exit : NavigationEvent()
    }

    /**
     * comboTotal stays null and isShowPay false until loadData finds as many cart rows as recipes;
     * isCancelCombo drives the cancel alert.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val comboDetail: ComboDetail? = null,
        val comboData: Combo? = null,
        val randomComboId: String? = null,
        val isCancelCombo: Boolean = false,
        val shoppingCartProducts: List<ShoppingProductsView>? = null,
        val comboTotal: Double? = null,
        val isShowPay: Boolean = false,
        val originalComboDetail: ComboDetail? = null,
    ) : BaseStateViewModel.UiState
}
