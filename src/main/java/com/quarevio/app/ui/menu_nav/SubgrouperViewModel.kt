/*
 * Drives a menu screen that shows one grouper's contents, the shopping cart count and a
 * delivery-type toggle. When the screen loads, it reads the grouper id from saved state and then
 * fetches the catalog version, the menu and the cart count, combining them into UiState. User
 * actions come in through onEvent and become navigation events, a toast or a saved preference.
 * Fetch progress and errors go to the base class through setFetchState, and screen data goes
 * through setUiState.
 */
package com.quarevio.app.ui.menu_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.domain.menu_nav.model.GrouperMenu
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SubgrouperViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuNavRepository: MenuNavRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val shoppingCartRepository: ShoppingCartRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<SubgrouperViewModel.UiState, SubgrouperViewModel.NavigationEvent>(UiState(), applicationContext as SuperApp) {

    /**
     * A grouperId of 0 means no grouper was passed, and menuGrouper stays null until a successful
     * fetch.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val isCheckedDriverType: Boolean = false,
        val grouperId: Long = 0L,
        val menuGrouper: GrouperMenu? = null,
        val shoppingCartProductsCount: Int = 0,
        val version: Long = 0L
    ) : BaseStateViewModel.UiState

    sealed class SubgrouperEvent {
        object OnShoppingCartClick : SubgrouperEvent()
        object OnCheckDeliveryChange : SubgrouperEvent()
        data class OnArticleClick(val article: ArticleMenu) : SubgrouperEvent()
    }

    sealed class NavigationEvent {
        data class OpenSubgrouperScreen(val grouperId: Long) : NavigationEvent()
        data class OpenArticleScreen(val articleId: Long) : NavigationEvent()
        object OpenShoppingCartScreen : NavigationEvent()
    }

    /**
     * A missing "grouper_id" argument becomes 0, which load treats as nothing to fetch.
     */
    private val grouperIdParam: Long = savedStateHandle.get<Long>("grouper_id").run {
        this ?: 0
    }

    /**
     * The delivery toggle is set from preferences before any fetch, so it shows the stored value
     * even when no grouper id was given.
     */
    override fun load() {
        setUiState {
            it.copy(isCheckedDriverType = quarevioPreferences.deliveryCarType)
        }

        // Only positive ids trigger a fetch, so a missing or zero id leaves the screen with no
        // menu data.
        if (grouperIdParam > 0) {
            setUiState { it.copy(grouperId = grouperIdParam)  }

            viewModelScope.launch {
                getMenu()
            }
        }
    }

    /**
     * The version is read first, then the menu and cart count are awaited, and the UI is updated
     * only if both results succeed.
     */
    private suspend fun getMenu() {

        // Mostramos el diálogo de carga
        setFetchState(FetchState.Loading())

        //Devuelve la versión del catálogo
        val versionDeferred = menuNavRepository.getCatalogVersionLocalAppV2()

        val menuDef = withContext(Dispatchers.IO) {
            async { menuNavRepository.getMenu(uiState.grouperId) }
        }
        val shoppingCartCountDef = withContext(Dispatchers.IO) {
            async { shoppingCartRepository.getShoppingCartCount() }
        }
        val menuResult = menuDef.await()
        val shoppingCartCount = shoppingCartCountDef.await()

        // Comprobamos si ambas fueron exitosas
        if (menuResult is DataResult.Success && shoppingCartCount is DataResult.Success) {
            // Ocultamos el diálogo de carga
            setFetchState(FetchState.None())

            // Datos obtenidos con éxito
            setUiState {
                // Only the first entry of the returned menu list is shown, and a null version is
                // stored as 0L.
                it.copy(
                    menuGrouper = menuResult.data?.menu?.get(0),
                    shoppingCartProductsCount = shoppingCartCount.data() ?: 0,
                    version = versionDeferred ?: 0L
                )
            }
        } else {
            // Si una falla, podemos manejar el error (mostrar un mensaje, etc.)
            if (menuResult is DataResult.Error) {
                // Clearing the loading state before posting the error stops the loading dialog. If
                // both requests fail, the cart error is set last and replaces the menu error.
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(menuResult.exception.message))
            }

            if (shoppingCartCount is DataResult.Error) {
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(shoppingCartCount.exception.message))
            }
        }
    }

    /**
     * The cart view is fetched first, and the screen opens only when it holds at least one
     * product. An empty result shows a short toast, and an error does nothing.
     */
    private fun onShoppingCartClick() {
        viewModelScope.launch {
            when (val result = shoppingCartRepository.getProductShoppingCartView()) {
                is DataResult.Success -> {
                    if (result.data?.isNotEmpty() == true) {
                        viewModelScope.launch {
                            pushNavigationEvent(NavigationEvent.OpenShoppingCartScreen)
                        }
                    } else {
                        Toast.makeText(applicationContext, R.string.shoppingcar_empty_cart, Toast.LENGTH_SHORT).show()
                    }
                }
                is DataResult.Error -> {

                }
            }
        }

    }

    /**
     * The preference is written after the toggle and reads the new value back from uiState, so the
     * saved value matches what the screen now shows.
     */
    private fun onCheckDeliveryChange() {
        setFetchState(FetchState.None())
        setUiState { it.copy(isCheckedDriverType = !it.isCheckedDriverType) }
        quarevioPreferences.deliveryCarType = uiState.isCheckedDriverType
    }

    /**
     * A subgrouper article opens this same kind of screen, with its articleId used as the next
     * grouper id, while any other article opens the article screen.
     */
    private fun onArticleClick(article: ArticleMenu) {
        viewModelScope.launch {
            if (article.isSubgrouper) {
                pushNavigationEvent(NavigationEvent.OpenSubgrouperScreen(article.articleId))
            } else {
                pushNavigationEvent(NavigationEvent.OpenArticleScreen(article.articleId))
            }
        }
    }

    /**
     * This is the single entry point for screen events, and each event maps to exactly one
     * handler.
     */
    fun onEvent(event: SubgrouperEvent) {
        when(event) {
            is SubgrouperEvent.OnShoppingCartClick -> onShoppingCartClick()
            is SubgrouperEvent.OnCheckDeliveryChange -> onCheckDeliveryChange()
            is SubgrouperEvent.OnArticleClick -> onArticleClick(event.article)
        }
    }
}
