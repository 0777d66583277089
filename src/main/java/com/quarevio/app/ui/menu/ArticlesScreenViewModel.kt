/*
 * Shows the articles of the bundler named in the navigation route and turns screen actions into
 * state changes or navigation events. load() calls fetchArticles, which requests the bundler's
 * items from MenuRepository in viewModelScope, with bundlerId sent as a string. On success it
 * stores the list with main articles first, copies the bundler name and description from the route
 * and enables the FAB. onAction maps an article tap to opening its detail, a FAB click to the
 * login route, and visibility hints to showFab.
 */
package com.quarevio.app.ui.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu.MenuRepository
import com.quarevio.app.domain.menu.model.Article
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ArticlesScreenViewModel @Inject constructor(
    private val menuRepository: MenuRepository, savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context,
) :
    BaseStateViewModel<ArticlesScreenViewModel.UiState, ArticlesScreenViewModel.NavigationEvent>(
        UiState(), applicationContext as SuperApp
    ) {

    /**
     * Route arguments supplying bundlerId for the request and the name and desc shown once
     * articles load.
     */
    val data = savedStateHandle.toRoute<AuthRoute.ArticlesMenu>()

    /**
     * Events sent by the screen to onAction; each one maps to exactly one state change or
     * navigation event.
     */
    sealed interface Action {

        data class OnArticleSelected(
            val id: Int,
        ) : Action

        data class HasToShowFab(
            val isVisible: Boolean,
        ) : Action

        data object OnFabClicked : Action
    }

    /**
     * showFab starts true and follows HasToShowFab actions, while displayFab stays false until a
     * successful load sets it. The two flags are therefore independent.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val articleList: List<Article> = emptyList(),
        val showFab: Boolean = true,
        val displayFab: Boolean = false,
        val bundlerName: String? = null,
        val bundlerDesc: String? = null,
    ) : BaseStateViewModel.UiState


    sealed class NavigationEvent {
        data class OpenArticleDetail(val id: Int) : NavigationEvent()
        object NavigateToLogin : NavigationEvent()
    }


    override fun load() {
        fetchArticles()
    }


    fun onAction(action: Action) {
        when (action) {
            is Action.OnArticleSelected -> {
                // The selected id is forwarded unchanged for the detail screen to read from its
                // own route.
                pushNavigationEvent(NavigationEvent.OpenArticleDetail(action.id))
            }

            is Action.HasToShowFab -> {
                // Only showFab changes here; displayFab and the list are untouched.
                setUiState { copy(showFab = action.isVisible) }
            }

            Action.OnFabClicked -> {
                pushNavigationEvent(NavigationEvent.NavigateToLogin)
            }
        }


    }

    fun fetchArticles() {
        viewModelScope.launch {
            when (val articlesList =
                menuRepository.getDrinksByBundler(data.bundlerId.toString())) {
                is DataResult.Success -> {
                    // A Success whose data is null leaves state unchanged, so displayFab stays
                    // false and the bundler name is not filled in.
                    articlesList.data?.let { articles ->
                        setUiState {
                            // Booleans sort with true above false, and the stable sort keeps
                            // repository order within each group. For example, [A(isMain=false),
                            // B(true), C(false)] becomes [B, A, C].
                            copy(
                                articleList = articles.sortedByDescending { it.isMain },
                                displayFab = true,
                                bundlerName = data.name,
                                bundlerDesc = data.desc,
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    // Any list shown before is kept; only the fetch state switches to the generic
                    // error string.
                    setFetchState(
                        BaseStateViewModel.FetchState.Error(
                            applicationContext.getString(R.string.error_message_generic)
                        )
                    )
                }
            }
        }
    }

}
