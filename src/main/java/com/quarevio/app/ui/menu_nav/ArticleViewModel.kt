/*
 * Drives the screen where a user configures one menu article and adds it to the shopping cart. On
 * load it fetches the article, currency and presentations from MenuNavRepository on
 * Dispatchers.IO. Picking a presentation loads that presentation's modifiers and toppings. Picking
 * modifier details decides whether the order can be confirmed and which toppings are shown. Every
 * handler writes the shared UiState through setUiState and then recomputes the total with
 * updateTotal, so later steps read what earlier steps stored. Saving turns the current selections
 * into a ShoppingCartItem before any navigation event is pushed.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu.MenuRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.Modifier
import com.quarevio.app.domain.menu_nav.model.ModifierDetail
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import com.quarevio.app.domain.menu_nav.model.toShoppingCartFormat
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built by Hilt; the application context is cast with as to SuperApp, so construction throws
 * ClassCastException if the application is of another type.
 */
@HiltViewModel
class ArticleViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    internal val menuNavRepository: MenuNavRepository,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context,
) :
    BaseStateViewModel<ArticleViewModel.UiState, ArticleViewModel.NavigationEvent>(
        UiState(), applicationContext as SuperApp
    ) {

    /**
     * Read once at construction; checkNotNull throws IllegalStateException when the saved state
     * has no article_id entry.
     */
    private val articleIdParam: Long = checkNotNull(savedStateHandle["article_id"])

    /**
     * Only positive ids start a fetch; for zero or a negative id the state keeps its defaults.
     */
    override fun load() {
        if (articleIdParam > 0L)
            viewModelScope.launch {
                getArticle(articleIdParam)
            }
    }

    /**
     * presentations and each modifier's details carry isSelected flags that hold the user's
     * choices. toppingsByPresentations is every topping for the chosen presentation, and toppings
     * is the filtered subset the user can change. qty stays between 1 and 100 through OnAddItem
     * and OnRemoveItem.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val article: ArticleMenu? = null,
        val presentations: List<PresentationV2>? = null,
        val modifiers: List<Modifier>? = null,
        val toppingsByPresentations: List<ToppingDetail>? = null,
        val toppings: List<ToppingDetail>? = null,
        val totalPrice: Double? = null,
        val randomId: String? = null,
        val enableConfirm: Boolean = false,
        val isCancelArticleAlert: Boolean = false,
        val qty: Int = 1,
        val showConfirmationDialog: Boolean = false,
        val currency: String = "",
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object OpenPrivacyScreen : NavigationEvent()
        object OpenNutritionalInfoScreen : NavigationEvent()
        object OpenShoppingCartScreen : NavigationEvent()
        object Exit : NavigationEvent()
    }

    /**
     * UI actions sent to onEvent, which is the only entry point that changes selections,
     * quantities and cart saving.
     */
    sealed class ArticleViewModelEvent {
        data class OnPresentationSelected(
            val presentation: PresentationV2,
        ) : ArticleViewModelEvent()

        data class OnModifierDetailSelected(
            val modifierDetail: ModifierDetail,
        ) : ArticleViewModelEvent()

        data class OnToppingSelected(
            val topping: ToppingDetail,
        ) : ArticleViewModelEvent()

        data class OnToppingAddSelected(
            val index: Int,
            val topping: ToppingDetail,
        ) : ArticleViewModelEvent()

        data class OnToppingRemoveSelected(
            val index: Int,
            val topping: ToppingDetail,
        ) : ArticleViewModelEvent()

        data class OnShowCancelProductAlert(
            val showAlert: Boolean,
        ) : ArticleViewModelEvent()

        object OnNutritionalButtonPress : ArticleViewModelEvent()
        object OnAddProductSelected : ArticleViewModelEvent()
        object OnOpenShoppingCart : ArticleViewModelEvent()
        object OnAddItem : ArticleViewModelEvent()
        object OnRemoveItem : ArticleViewModelEvent()
    }

    fun onEvent(event: ArticleViewModelEvent) {
        when (event) {
            is ArticleViewModelEvent.OnShowCancelProductAlert -> onShowCancelProductAlert(
                event.showAlert
            )

            is ArticleViewModelEvent.OnPresentationSelected -> {
                // ifEmpty turns an empty list into null, so an absent list and one with nothing
                // selected both take the reload branch below.
                val selectedPresentation =
                    uiState.presentations?.filter { it.isSelected }.let { selectedTopping ->
                        selectedTopping?.ifEmpty { null }
                    }
                // Tapping the presentation that is already selected does nothing. For example, if
                // id 5 is selected and the event carries id 5, nothing is reloaded.
                if (selectedPresentation == null || event.presentation.presentationId != selectedPresentation[0].presentationId) {
                    // Only the tapped presentation stays selected. Confirm is disabled until the
                    // new modifiers are checked.
                    setUiState { state ->
                        state.copy(
                            presentations = state.presentations?.map {
                                it.copy(isSelected = it.presentationId == event.presentation.presentationId)
                            },
                            enableConfirm = false,
                        )
                    }
                    // Modifiers and toppings must be stored before validation and filtering,
                    // because both read them from uiState.
                    viewModelScope.launch {
                        val presentationId = event.presentation.presentationId
                        getModifiersByPresentation(presentationId)
                        getArticleToppingsByPresentation(presentationId)
                        setUiState { state -> state.copy(enableConfirm = validateIsAllItemsSelected()) }
                        // While a required selection is still missing, the visible toppings are
                        // emptied, so none can be changed or priced.
                        if (uiState.enableConfirm) filterToppingsByModifierDetailSelected()
                        else setUiState { state -> state.copy(toppings = listOf()) }
                        updateTotal()
                    }
                }
            }

            is ArticleViewModelEvent.OnModifierDetailSelected -> {
                // Starts at the list size, so no modifier is cleared when none matches the event,
                // because a position is never greater than the size. Once the match is found at
                // position p, every later modifier loses its selections. For example, with three
                // modifiers and a detail chosen in modifier 1, modifier 0 is kept, modifier 1 gets
                // a single selection and modifier 2 is cleared.
                var maxPosition: Int? = uiState.modifiers?.size
                setUiState { state ->
                    val filteredModifiers = state.modifiers?.mapIndexed { position, modifier ->
                        if (event.modifierDetail.modifierId != null
                            && modifier.modifierId == event.modifierDetail.modifierId
                        ) {
                            maxPosition = position
                            // Only one detail per modifier can be selected: the one whose id
                            // matches the event.
                            modifier.copy(details = modifier.details.map {
                                it.copy(isSelected = it.modifierDetailId == event.modifierDetail.modifierDetailId)
                            })
                        } else {
                            if (position > maxPosition!!) {
                                modifier.copy(details = modifier.details.map { it.copy(isSelected = false) })
                            } else {
                                modifier
                            }
                        }
                    }
                    state.copy(modifiers = filteredModifiers)
                }
                // Follows the same validate, filter and total sequence as the presentation branch,
                // so a changed detail can hide or reveal toppings.
                setUiState { state -> state.copy(enableConfirm = validateIsAllItemsSelected()) }
                if (uiState.enableConfirm) filterToppingsByModifierDetailSelected()
                else setUiState { state -> state.copy(toppings = listOf()) }
                updateTotal()
            }

            is ArticleViewModelEvent.OnToppingSelected -> {
                setUiState { state -> state.copy() }
            }

            is ArticleViewModelEvent.OnToppingAddSelected -> {
                setUiState { state ->
                    val filteredToppings = state.toppings?.mapIndexed { position, topping ->
                        if (position == event.index && topping.maximum > event.topping.quantity)
                            topping.copy(quantity = topping.quantity + 1)
                        else {
                            topping
                        }
                    }
                    state.copy(toppings = filteredToppings)
                }
                updateTotal()
            }


            is ArticleViewModelEvent.OnToppingRemoveSelected -> {
                setUiState { state ->
                    val filteredToppings = state.toppings?.mapIndexed { position, topping ->
                        if (position == event.index && event.topping.quantity > 0)
                            topping.copy(quantity = topping.quantity - 1)
                        else {
                            topping
                        }
                    }
                    state.copy(toppings = filteredToppings)
                }
                updateTotal()

            }


            ArticleViewModelEvent.OnNutritionalButtonPress -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenNutritionalInfoScreen)
            }

            ArticleViewModelEvent.OnAddProductSelected -> viewModelScope.launch {
                // saveInShoppingCart suspends until the save finishes, so Exit is pushed after
                // the save.
                saveInShoppingCart()
                // The cancel alert flag is cleared before leaving, so it is not shown over the
                // exit.
                setUiState { state -> state.copy(isCancelArticleAlert = false) }
                pushNavigationEvent(NavigationEvent.Exit)
            }

            // The current configuration is saved first, so the cart screen opens after the save
            // returns.
            ArticleViewModelEvent.OnOpenShoppingCart -> viewModelScope.launch {
                saveInShoppingCart()
                pushNavigationEvent(NavigationEvent.OpenShoppingCartScreen)
            }

            ArticleViewModelEvent.OnAddItem -> {
                // Quantity is capped at 100: 99 becomes 100, and 100 stays 100.
                if (uiState.qty < 100) {
                    setUiState { it.copy(qty = it.qty + 1) }
                    updateTotal()
                }
            }

            ArticleViewModelEvent.OnRemoveItem -> {
                // Quantity never goes below 1.
                if (uiState.qty > 1) {
                    setUiState { it.copy(qty = it.qty - 1) }
                    updateTotal()
                }
            }
        }
    }

    private fun fetchArticleModifiers() {

    }



    /**
     * Each repository call is wrapped in withContext on Dispatchers.IO. The three results are then
     * awaited, and the state is updated only when all three succeed.
     */
    private suspend fun getArticle(articleId: Long) {
        val itemDeferred =
            withContext(Dispatchers.IO) {
                async {
                    menuNavRepository.getArticleById(articleId)
                }
            }
        val currencyDeferred = withContext(Dispatchers.IO) {
            async {
                menuNavRepository.getCurrencyMenu()
            }
        }
        val presentationDeferred = withContext(Dispatchers.IO) {
            async {
                menuNavRepository.getPresentationsByArticleId(articleId)
            }
        }

        val articleInfo = itemDeferred.await()
        val presentations = presentationDeferred.await()
        val currencyInfo = currencyDeferred.await()

        // All three results must succeed. Any failure sets an error.
        if (articleInfo is DataResult.Success && presentations is DataResult.Success && currencyInfo is DataResult.Success) {
            // A successful but null or empty presentation list counts as an error, because the
            // article cannot be configured without one.
            if (!presentations.data.isNullOrEmpty()) {
                setUiState {
                    it.copy(
                        article = articleInfo.data,
                        presentations = presentations.data,
                        currency = currencyInfo.data,
                    )
                }
                // With exactly one presentation and an article flagged isUnique, that presentation
                // is selected automatically. This runs the same modifier and topping loading as a
                // user tap.
                if (presentations.data.size == 1 && articleInfo.data?.isUnique!!) {
                    onEvent(ArticleViewModelEvent.OnPresentationSelected(presentations.data[0]))
                }
            } else setFetchState(FetchState.Error(applicationContext.getString(R.string.error_message_generic)))
        } else {
            setFetchState(FetchState.Error(applicationContext.getString(R.string.error_message_generic)))
        }
    }

    /**
     * When no article is loaded yet, result is null and the else branch leaves the state
     * unchanged.
     */
    private suspend fun getModifiersByPresentation(presentationId: Long) {
        when (val result =
            uiState.article?.let {
                menuNavRepository.getModifiersByPresentationId(
                    it.articleId,
                    presentationId,
                )
            }) {
            is DataResult.Success -> setUiState{ uiState -> uiState.copy(modifiers = result.data) }
            is DataResult.Error -> {
                // On error only the fetch state changes; any modifiers already stored stay in
                // place.
                setFetchState(FetchState.Error(result.exception.message))
            }
            else -> {}
        }
    }

    /**
     * On error, toppingsByPresentations is cleared and an error is set.
     */
    private suspend fun getArticleToppingsByPresentation(presentationId: Long) {
        when (val result =
            uiState.article?.let {
                menuNavRepository.getToppingsByPresentationId(
                    it.articleId,
                    presentationId,
                )
            }) {
            is DataResult.Success -> setUiState{ uiState -> uiState.copy(toppingsByPresentations = result.data) }
            is DataResult.Error -> {
                setUiState { uiState -> uiState.copy(toppingsByPresentations = null) }
                setFetchState(FetchState.Error(result.exception.message))
            }
            else -> {}
        }
    }

    /**
     * Toppings with a null or 0 modifierDetailId are always offered. The others are offered only
     * when their detail is selected. For example, with selected details [7], toppings linked to
     * null, 0, 7 and 9 give the first three.
     */
    private fun filterToppingsByModifierDetailSelected() {
        val filteredModifiersDetailSelected = uiState.modifiers
            ?.flatMap { it.details }
            ?.filter { it.isSelected }
            ?.map { it.modifierDetailId }

        val filteredToppings = uiState.toppingsByPresentations?.filter {
            it.modifierDetailId == null || it.modifierDetailId == 0L || (
                    filteredModifiersDetailSelected != null &&
                            filteredModifiersDetailSelected.contains(it.modifierDetailId)
                    )
        }
        setUiState { it.copy(toppings = filteredToppings) }
    }

    /**
     * Total is (presentation price + selected detail prices + paid toppings) times qty. For
     * example, presentation 10, one detail 2, and a topping priced 1.5 with quantity 3 and
     * maximumFree 1 give 10 + 2 + 3 = 15, and with qty 2 the total is 30.
     */
    private fun updateTotal() {
        // Uses the first selected presentation, or 0.0 when none is selected.
        val presentationPrice =
            uiState.presentations?.firstOrNull { it.isSelected }?.price ?: 0.0

        var modifiersDetailsPrice = uiState.modifiers?.sumOf { modifier ->
            modifier.details.filter { it.isSelected }.sumOf {
                // A detail price that is null or NaN counts as 0.0, so it cannot turn the whole
                // total into NaN.
                if (it.price == null || it.price!!.isNaN()) 0.0 else it.price!!
            }
        } ?: 0.0

        var toppingsPrice = 0.0

        // Only the units above maximumFree are charged, and a topping with no price adds 0.
        uiState.toppings?.also { list ->
            list.forEach { topping ->
                if (topping.quantity > 0 && topping.quantity > topping.maximumFree)
                    toppingsPrice += ((topping.quantity - topping.maximumFree) * (topping.price
                        ?: 0.0))
            }
        }

        setUiState { state -> state.copy(totalPrice = (presentationPrice + modifiersDetailsPrice + toppingsPrice) * state.qty) }
    }

    /**
     * Returns true only when a presentation is selected and every modifier has at least one
     * selected detail, or when there are no modifiers. For example, two modifiers with a selection
     * in only one give a count of 1 against a size of 2, which is false.
     */
    private fun validateIsAllItemsSelected(): Boolean {
        if (uiState.presentations.isNullOrEmpty() ||
            uiState.presentations?.none { it.isSelected } == true
        ) {
            return false
        } else {
            uiState.presentations?.onEach { presentation ->
                if (presentation.isSelected) {
                    // Returns at the first selected presentation found, so the modifier check runs
                    // once.
                    return if (!uiState.modifiers.isNullOrEmpty()) {
                        val filteredModifiers = uiState.modifiers
                        val modifiersCount =
                            filteredModifiers?.count { modifier -> modifier.details.any { detail -> detail.isSelected } }
                        modifiersCount == filteredModifiers?.size
                    } else true
                }
            }
        }
        return false
    }

    private suspend fun saveInShoppingCart() {
        // Runs on Dispatchers.IO and returns once the save finishes.
        withContext(Dispatchers.IO) {
            // Each selected detail across all modifiers is converted to cart format.
            val modifiers =
                uiState.modifiers?.flatMap { it.details }?.filter { it.isSelected }
                    ?.map { shoppingCartItem ->
                        shoppingCartItem.toShoppingCartFormat()
                    }

            // Toppings left at quantity 0 are not sent to the cart.
            val toppings = uiState.toppings?.filter { it.quantity > 0 }?.map {
                it.toShoppingCartFormat()
            }

            // Article id falls back to 0. Nothing is saved when no presentation is selected.
            val shoppingCartItem = ShoppingCartItem(
                null,
                uiState.article?.articleId ?: 0,
                "",
                "",
                uiState.presentations?.firstOrNull { it.isSelected }?.presentationId ?: return@withContext,
                "",
                "",
                0.0,
                0.0,
                uiState.qty,
                false,
                null,
                modifiersDetails = modifiers,
                toppings = toppings,
            )

            // Success changes no state. On error the fetch state is set to None before it carries
            // the error message.
            when (val result = menuNavRepository.addShoppingCartItem(shoppingCartItem)) {
                is DataResult.Success -> {
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
                else -> {}
            }
        }
    }

    /**
     * Stores whether the cancel-article alert should be shown.
     */
    private fun onShowCancelProductAlert(showDialog: Boolean) {
        setUiState { state -> state.copy(isCancelArticleAlert = showDialog) }
    }
}
