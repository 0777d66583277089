/*
 * Drives the menu navigation screen by loading venue, catalog, product and cart data into one
 * StateFlow of UiState, and by turning user actions into state changes or one-shot events. load
 * calls loadInfo, which picks one of two catalog paths from the venue drive result and then writes
 * either a Content.Data or an error state. Actions arrive through onAction. Most of them copy a
 * changed Content.Data through updateDataState, or launch a coroutine that emits an Event on a
 * shared flow for the screen to collect. All state writes go through updateUiState, so each is an
 * atomic update of the same MutableStateFlow.
 */
package com.quarevio.app.ui.menu_nav

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.BuildConfig
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.FeatureProducts
import com.quarevio.app.domain.menu_nav.model.GrouperFilter
import com.quarevio.app.domain.menu_nav.model.GrouperMenu
import com.quarevio.app.domain.menu_nav.model.Menu
import com.quarevio.app.domain.menu_nav.model.OtherMenu
import com.quarevio.app.domain.menu_nav.model.RecommendedProducts
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

/**
 * The three repositories are internal and the preferences are private. Only onCheckDeliveryChange
 * writes to the preferences.
 */
@HiltViewModel
class MenuNavViewModel @Inject constructor(
    internal val menuNavRepository: MenuNavRepository,
    internal val homeRepository: HomeRepository,
    internal val shoppingCartRepository: ShoppingCartRepository,
    private val quarevioPreferences: QuarevioPreferences,
) : ViewModel() {

    /**
     * Starts at Content.Default with no dialog. The data property stays null until loadInfo or an
     * updateDataState call installs a Content.Data.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(UiState.Content.Default))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * The flow has no replay and no buffer. An event emitted while nothing collects is dropped,
     * and emit suspends until every current collector has received it.
     */
    internal val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Loading is set in a coroutine of its own, and loadInfo runs in a second one. Once loadInfo
     * returns, the first job is cancelled, which only has an effect if it has not run yet. Nothing
     * stores or cancels an earlier load, so calling load again starts a full second fetch.
     */
    fun load() {
        val loadingJob = viewModelScope.launch { updateContentState { UiState.Content.Loading } }
        viewModelScope.launch {
            loadInfo()
            loadingJob.cancel()
        }
    }

    /**
     * Each action either edits state synchronously or launches a coroutine in viewModelScope that
     * emits an Event.
     */
    fun onAction(action: Action) {
        when (action) {
            Action.OnCheckDeliveryChange -> onCheckDeliveryChange()
            is Action.OnProductPressed -> viewModelScope.launch {
                // Looks up the pressed id among the classifications. With no Data or no match, the
                // coroutine returns and nothing is emitted. In the V2 path loadInfo sets
                // classifications to an empty list, so this lookup never matches there.
                val classification = uiState.value.data?.classifications
                    ?.firstOrNull { it.clasificacionId == action.productId }
                    ?: return@launch
                // The classification is passed through encodeClassification, so its url fields
                // reach the event with slashes replaced.
                _event.emit(Event.NavigationEvent.OpenProductDetailScreen(encodeClassification(classification)))
            }
            is Action.OnPlansAndCombosClick -> onPlansAndCombosClick(action.classificationItem)
            Action.OnShoppingCartClick -> onShoppingCartClick()
            is Action.OnShowFilterBottomSheet -> onShowFilterBottomSheet(action.show)
            is Action.OnUpdateFiltersSelected -> onUpdateFiltersSelected(action.filtersSelected)
            is Action.OnArticleClick -> onArticleClick(this, action.article)
            // The dialog lives beside content in UiState, so opening or closing it keeps the
            // loaded data.
            Action.CloseDialog -> updateUiState { copy(dialog = null) }
            is Action.ShowDialog -> updateUiState { copy(dialog = action.dialog) }
            // Only the navigation event is emitted. The dialog stays set until a CloseDialog
            // action clears it.
            Action.ChangeDriveConfirm -> emitEvent(Event.NavigationEvent.OpenChangeLocationScreen)
        }
    }

    /**
     * In the v2 flavor a count below 1 emits EmptyCart instead of opening the cart. For example, a
     * null count becomes 0 and gives EmptyCart. Other flavors never emit EmptyCart and always open
     * the older cart screen. On an Error result the screen for the current flavor opens without
     * any count check.
     */
    private fun onShoppingCartClick() {
        viewModelScope.launch {
            when (val result = shoppingCartRepository.getShoppingCartCountV2()) {
                is DataResult.Success -> {
                    val intCart = result.data ?: 0
                    // a comparative operator is used to validate if there are more than 0 products
                    if (BuildConfig.APP_FLAVOR == "v2" && intCart < 1) {
                        emitEvent(Event.EmptyCart)
                    } else {
                        if (BuildConfig.APP_FLAVOR == "v2") {
                            emitEvent(Event.NavigationEvent.OpenShoppingCartV2Screen)
                        } else {
                            emitEvent(Event.NavigationEvent.OpenShoppingCartScreen)
                        }
                    }
                }
                is DataResult.Error -> {
                    if (BuildConfig.APP_FLAVOR == "v2") {
                        emitEvent(Event.NavigationEvent.OpenShoppingCartV2Screen)
                    } else {
                        emitEvent(Event.NavigationEvent.OpenShoppingCartScreen)
                    }
                }
            }
        }
    }

    private fun onCheckDeliveryChange() {
        // The new value is the negation of the current flag, so it is true when there is no Data
        // yet. The preference and the UI state always receive the same value.
        val isDriverTypeChecked = uiState.value.data?.isCheckedDriverType == true
        quarevioPreferences.deliveryCarType = !isDriverTypeChecked
        // When content is not Data, updateDataState builds a default Data, so every other field
        // starts empty.
        updateDataState { copy(isCheckedDriverType = !isDriverTypeChecked) }
    }

    /**
     * Id 108 emits OpenPlansScreen. Id 46 emits OpenCombosScreen with the encoded background url,
     * or an empty string when it is null. Any other id emits nothing.
     */
    private fun onPlansAndCombosClick(classificationItem: Classification) {
        when (classificationItem.clasificacionId) {
            108L -> {
                viewModelScope.launch { _event.emit(Event.NavigationEvent.OpenPlansScreen) }
            }

            46L -> {
                viewModelScope.launch {
                    _event.emit(
                        Event.NavigationEvent.OpenCombosScreen(
                            encodeClassification(classificationItem).urlBackground.orEmpty()
                        )
                    )
                }
            }
        }
    }

    /**
     * Keeps the groupers whose grouperId appears among the selected filters, in menu order. An
     * empty selection returns the list unchanged. Example: menu grouperIds 1, 2, 5 and filters 5,
     * 2 give the groupers 2 and 5, in that order.
     */
    private fun filterMenu(menuList: List<GrouperMenu>, filtersSelected: List<GrouperFilter>): List<GrouperMenu> {
        return if (filtersSelected.isEmpty()) {
            menuList
        } else {
            val filterIds = filtersSelected.map { it.grouperId }.toSet()
            menuList.filter { it.grouperId in filterIds }
        }
    }

    private fun onShowFilterBottomSheet(show: Boolean) {
        updateDataState { copy(isShowFilterBottomSheet = show) }
    }

    /**
     * The given ids are matched against menuV2.filters, so ids missing there are dropped. Example:
     * ids [3, 9] with filters whose grouperIds are 3 and 4 leave only the filter for 3. Without
     * menuV2 the selection and menuList both become empty. The bottom sheet closes in the same
     * update.
     */
    private fun onUpdateFiltersSelected(filtersSelected: List<Long>) {
        val filtersSelectedAux = uiState.value.data?.menuV2?.filters?.filter { it.grouperId in filtersSelected } ?: listOf()
        updateDataState {
            copy(
                menuList = filterMenu(menuV2?.menu ?: emptyList(), filtersSelectedAux),
                filtersSelected = filtersSelectedAux,
                isShowFilterBottomSheet = false
            )
        }
    }

    private fun onArticleClick(article: ArticleMenu) {
        viewModelScope.launch { _event.emit(Event.NavigationEvent.OpenArticleScreen(article.articleId)) }
    }

    /**
     * MutableStateFlow.update reruns the block if another writer changes the value first. The
     * block must therefore compute only the new state and do nothing else.
     */
    internal fun updateUiState(block: UiState.() -> UiState) {
        _uiState.update { block(it) }
    }

    /**
     * Replaces only content and leaves dialog as it is.
     */
    internal fun updateContentState(block: UiState.Content.() -> UiState.Content) {
        updateUiState { copy(content = block(content)) }
    }

    /**
     * If content is Default, Loading or an Error, the block runs on a fresh Data() with all
     * defaults. For example, showing the filter sheet during loading replaces Loading with an
     * empty Data.
     */
    internal fun updateDataState(block: UiState.Content.Data.() -> UiState.Content) {
        updateContentState {
            if (this is UiState.Content.Data) block() else UiState.Content.Data().block()
        }
    }

    /**
     * Returns the launched Job. The callers here ignore it.
     */
    internal fun emitEvent(event: Event) = viewModelScope.launch { _event.emit(event) }

    /**
     * Screen state: content holds the loading stage or the loaded data, and dialog is changed only
     * by the dialog actions.
     */
    data class UiState(
        val content: Content,
        val dialog: Dialog? = null,
    ) {
        sealed interface Content {

            /**
             * Holds the fields for both catalog paths. In each load, loadInfo fills only one set.
             * The V2 path empties classifications and plansAndCombos and leaves menu as it was.
             * The other path leaves menuV2, menuList and filtersSelected untouched.
             */
            data class Data(
                val isVisible: Boolean = true,
                val isCheckedDriverType: Boolean = true,
                val featureProducts: List<FeatureProducts> = emptyList(),
                val recommendedProducts: List<RecommendedProducts> = emptyList(),
                val classifications: List<Classification> = emptyList(),
                val plansAndCombos: List<Classification> = emptyList(),
                val menu: List<Classification> = emptyList(),
                val otherMenu: List<OtherMenu> = emptyList(),
                val venueDrive: VenueDrive? = null,
                val shoppingCartProducts: List<ShoppingProductsView>? = null,
                val shoppingCartProductsCount: Int = 0,
                val version: Long? = 0,
                // V2 Data
                val menuV2: Menu? = null,
                val menuList: List<GrouperMenu> = emptyList(),
                val filtersSelected: List<GrouperFilter> = emptyList(),
                val isShowFilterBottomSheet: Boolean = false,
            ) : Content

            data object Loading : Content

            data object Default : Content

            sealed interface Error : Content {
                data class General(val message: String?) : Error
            }
        }

        /**
         * Null unless content is Data, which lets readers use safe calls instead of type checks.
         */
        val data: Content.Data?
            get() = content as? Content.Data

        sealed interface Dialog {
            data object ShowChangeDrive : Dialog
        }
    }

    /**
     * The inputs the screen sends to onAction. Objects carry no payload, and data classes carry
     * the ids or items the handler needs.
     */
    sealed interface Action {
        object OnCheckDeliveryChange : Action
        data class OnProductPressed(val productId: Long) : Action
        data class OnPlansAndCombosClick(val classificationItem: Classification) : Action
        object OnShoppingCartClick : Action
        data class OnShowFilterBottomSheet(val show: Boolean) : Action
        data class OnUpdateFiltersSelected(val filtersSelected: List<Long>) : Action
        data class OnArticleClick(val article: ArticleMenu) : Action
        data object CloseDialog : Action
        data class ShowDialog(val dialog: UiState.Dialog) : Action
        object ChangeDriveConfirm : Action
    }

    /**
     * EmptyCart sits outside NavigationEvent, so a collector can handle it apart from screen
     * changes.
     */
    sealed interface Event {
        sealed interface NavigationEvent : Event {
            data class OpenProductDetailScreen(val classification: Classification) : NavigationEvent
            object OpenShoppingCartScreen : NavigationEvent
            object OpenShoppingCartV2Screen : NavigationEvent
            object Exit : NavigationEvent
            class OpenCombosScreen(val urlBackground: String) : NavigationEvent
            object OpenPlansScreen : NavigationEvent
            data class OpenArticleScreen(val articleId: Long) : NavigationEvent
            data class OpenSubgrouperScreen(val grouperId: Long) : NavigationEvent
            data object OpenChangeLocationScreen : NavigationEvent
        }

        data object EmptyCart : Event
    }

    internal suspend fun loadInfo() {
        // If the venue drive result below is not a Success, loadInfo sets an error state and
        // returns.
        val getVenueDriveDeferred = withContext(Dispatchers.IO) {
            async { homeRepository.getDrive() }
        }

        val getFeatureProducts = withContext(Dispatchers.IO) {
            async { menuNavRepository.getFeatureProducts() }
        }

        val getRecommendedProducts = withContext(Dispatchers.IO) {
            async { menuNavRepository.getRecommendedProducts() }
        }

        val dataResultGetVenueDrive = getVenueDriveDeferred.await()
        val dataResultGetFeatureProducts = getFeatureProducts.await()
        val dataResultGetRecommendedProducts = getRecommendedProducts.await()

        if (dataResultGetVenueDrive !is DataResult.Success) {
            // The message stays null for a result that is neither Success nor Error.
            val errorMessage = if (dataResultGetVenueDrive is DataResult.Error) dataResultGetVenueDrive.exception.message else null
            updateContentState { UiState.Content.Error.General(errorMessage) }
            return
        }
        val driverTypeServer = dataResultGetVenueDrive.data()

        // The V2 path needs restructure to be true and locationGuid to be non-null. Every other
        // case, including null drive data, takes the classification path below, which uses the
        // other version and cart count calls.
        if (driverTypeServer?.restructure == true && driverTypeServer.locationGuid != null) {
            // The local catalog version is read before the remote requests and is stored in Data
            // unchanged.
            val version = menuNavRepository.getCatalogVersionLocalAppV2()

            val asyncMenu = withContext(Dispatchers.IO) { async { menuNavRepository.getInfoMenuByDrive() } }
            val getShoppingCartProductsCount = withContext(Dispatchers.IO) {
                async { shoppingCartRepository.getShoppingCartCountV2() }
            }

            // A failed getMenuV2 ends loading with an error state. getMenuByGuidV2 is
            // only requested after it succeeds.
            val resultMenuByDrive = asyncMenu.await()
            if (resultMenuByDrive !is DataResult.Success) {
                val errorMessage = if (resultMenuByDrive is DataResult.Error) resultMenuByDrive.exception.message else null
                updateContentState { UiState.Content.Error.General(errorMessage) }
                return
            }

            val asyncGetMenuV2 = withContext(Dispatchers.IO) { async { menuNavRepository.getMenu() } }

            val getMenuV2 = asyncGetMenuV2.await()
            val resultShoppingCartProductsCount = getShoppingCartProductsCount.await()

            // Data is shown when at least one of the four results succeeded. Each failed part
            // falls back to an empty list, a count of 0 or a null menuV2. Example: if only the
            // cart count succeeds, the screen shows empty product lists, an empty menuList and
            // that count.
            if (getMenuV2 is DataResult.Success ||
                dataResultGetFeatureProducts is DataResult.Success ||
                dataResultGetRecommendedProducts is DataResult.Success ||
                resultShoppingCartProductsCount is DataResult.Success
            ) {
                val menuV2Success = getMenuV2.data()
                // The filters already held in Data are applied again to the new menu, so a reload
                // keeps the user's selection.
                updateDataState {
                    val featureProductsSuccess = dataResultGetFeatureProducts.data() ?: listOf()
                    val getRecommendedProductsSuccess = dataResultGetRecommendedProducts.data() ?: listOf()
                    val getShoppingCartProductsCountSuccess = resultShoppingCartProductsCount.data() ?: 0

                    copy(
                        featureProducts = featureProductsSuccess,
                        recommendedProducts = getRecommendedProductsSuccess,
                        classifications = listOf(),
                        plansAndCombos = listOf(),
                        venueDrive = driverTypeServer,
                        shoppingCartProductsCount = getShoppingCartProductsCountSuccess,
                        version = version,
                        // V2 Data
                        menuV2 = menuV2Success,
                        menuList = filterMenu(menuV2Success?.menu ?: emptyList(), this.filtersSelected)
                    )
                }
            } else {
                // All four results failed here. The message comes from the first Error in this
                // order, and is null when none of them is an Error.
                val errorMessage = when {
                    getMenuV2 is DataResult.Error -> getMenuV2.exception.message
                    dataResultGetFeatureProducts is DataResult.Error -> dataResultGetFeatureProducts.exception.message
                    dataResultGetRecommendedProducts is DataResult.Error -> dataResultGetRecommendedProducts.exception.message
                    resultShoppingCartProductsCount is DataResult.Error -> resultShoppingCartProductsCount.exception.message
                    else -> null
                }

                updateContentState { UiState.Content.Error.General(errorMessage) }
            }
        } else {
            // Classification path: classifications, feature products, recommended products and
            // cart count together decide between Data and error.
            val version = menuNavRepository.getCatalogVersionLocalApp()

            val asyncClasifications = withContext(Dispatchers.IO) {
                async { menuNavRepository.getCatalogClassificationsByDrive() }
            }

            val getShoppingCartProductsCount = withContext(Dispatchers.IO) {
                async { shoppingCartRepository.getShoppingCartCount() }
            }

            val resultClassifications = asyncClasifications.await()
            val resultShoppingCartProductsCount = getShoppingCartProductsCount.await()

            // As in the V2 path, one success among the four is enough to show Data. Failed parts
            // become empty lists or 0.
            if (resultClassifications is DataResult.Success ||
                dataResultGetFeatureProducts is DataResult.Success ||
                dataResultGetRecommendedProducts is DataResult.Success ||
                resultShoppingCartProductsCount is DataResult.Success
            ) {
                updateDataState {
                    val classificationList = resultClassifications.data()
                    // Example: classifications with ids 46 and 108 sort to [46, 108], and
                    // reversing gives [108, 46], so 108 comes first.
                    val plansAndCombos = classificationList
                        ?.filter { it.clasificacionId == 108L || it.clasificacionId == 46L }
                        ?.sortedBy { it.clasificacionId }
                        ?.reversed() ?: emptyList()

                    val featureProductsSuccess = dataResultGetFeatureProducts.data() ?: listOf()
                    val getRecommendedProductsSuccess = dataResultGetRecommendedProducts.data() ?: listOf()
                    val getShoppingCartProductsCountSuccess = resultShoppingCartProductsCount.data() ?: 0
                    // The menu is the full classification list minus ids 108 and 46, in server
                    // order. The classifications field keeps all of them for the OnProductPressed
                    // lookup.
                    val menu = classificationList?.toMutableList()?.apply {
                        removeAll {
                            it.clasificacionId == 108L || it.clasificacionId == 46L
                        }
                    } ?: emptyList()

                    copy(
                        featureProducts = featureProductsSuccess,
                        recommendedProducts = getRecommendedProductsSuccess,
                        classifications = classificationList ?: emptyList(),
                        plansAndCombos = plansAndCombos,
                        menu = menu,
                        venueDrive = driverTypeServer,
                        shoppingCartProductsCount = getShoppingCartProductsCountSuccess,
                        version = version,
                    )
                }
            } else {
                // Same order of precedence as in the V2 path, with the classification result
                // checked first.
                val errorMessage = when {
                    resultClassifications is DataResult.Error -> resultClassifications.exception.message
                    dataResultGetFeatureProducts is DataResult.Error -> dataResultGetFeatureProducts.exception.message
                    dataResultGetRecommendedProducts is DataResult.Error -> dataResultGetRecommendedProducts.exception.message
                    resultShoppingCartProductsCount is DataResult.Error -> resultShoppingCartProductsCount.exception.message
                    else -> null
                }

                updateContentState { UiState.Content.Error.General(errorMessage) }
            }
        }
    }

    internal fun encodeClassification(classification: Classification): Classification {
        val encodedUrlBackground = classification.urlBackground?.replace("/", "@123")
        val encodedUrlIcon = classification.urlIcon?.replace("/", "@123")
        val encodedUrlIconMenu = classification.urlIconMenu?.replace("/", "@123")
        val encodedUrlImagen = classification.urlImagen?.replace("/", "@123")
        val encodedUrlNutrimental = classification.urlNutrimental?.replace("/", "-")

        return classification.copy(
            urlBackground = encodedUrlBackground,
            urlIcon = encodedUrlIcon,
            urlIconMenu = encodedUrlIconMenu,
            urlImagen = encodedUrlImagen,
            urlNutrimental = encodedUrlNutrimental,
        )
    }

}
