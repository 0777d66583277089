/*
 * Loads one article's detail for the article id carried in the navigation route and exposes it
 * through UI state. load() hands the route's articleId to fetchArticleDetail, which asks
 * MenuRepository for the article from a coroutine in viewModelScope, passing the id as a string. A
 * success copies the article into state. An error sets an error fetch state with the generic error
 * message.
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
import com.quarevio.app.domain.menu.model.ArticleDetail
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The injected application context must be a SuperApp, because the constructor casts it for the
 * base class and the cast fails otherwise.
 */
@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    savedStateHandle: SavedStateHandle, @ApplicationContext private val applicationContext: Context
) :
    BaseStateViewModel<ArticleDetailViewModel.UiState, ArticleDetailViewModel.NavigationEvent>(
        UiState(isVisible = true), applicationContext as SuperApp
    ) {

    /**
     * Decoded once from the SavedStateHandle as the AuthRoute.ArticleDetail route arguments, so
     * load() always fetches the id the screen was opened with.
     */
    private val data = savedStateHandle.toRoute<AuthRoute.ArticleDetail>()

    data class UiState(
        override val isVisible: Boolean = true, val articleDetail: ArticleDetail? = null
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
    }

    override fun load() {
        fetchArticleDetail(data.articleId)
    }

    fun fetchArticleDetail(articleId: Int) {
        viewModelScope.launch {
            when (val articleDetail = menuRepository.getArticleById(articleId.toString())) {
                is DataResult.Success -> {
                    // A Success whose data is null changes nothing, so articleDetail stays null
                    // and no error state is set.
                    articleDetail.data?.let { article ->
                        setUiState {
                            copy(
                                articleDetail = article
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    // Any article already in state is kept; only the fetch state switches to the
                    // generic error string.
                    setFetchState(BaseStateViewModel.FetchState.Error(applicationContext.getString(R.string.error_message_generic)))
                }
            }
        }
    }
}
