/*
 * Loads a menu list from MenuRepository and exposes it as UI state, with one language chip built
 * per menu entry, through the base class's state and fetch-state setters. load runs the fetch in
 * viewModelScope, moving the fetch state from Loading to Success or Error. onAction turns user
 * actions into state updates or navigation events. Choosing a language only records its id and
 * does not refetch or filter the stored items.
 */
package com.quarevio.app.ui.menu

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu.MenuRepository
import com.quarevio.app.domain.menu.model.Article
import com.quarevio.app.domain.menu.model.Bundler
import com.quarevio.app.domain.menu.model.ChipsItemContent
import com.quarevio.app.domain.menu.model.MenuItemList
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CheckMenuViewModel @Inject constructor(
    private val menuRepository: MenuRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<CheckMenuViewModel.UiState, CheckMenuViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {

    /**
     * State starts visible, with empty item and chip lists, language id 1 and no articles; nothing
     * in this class sets articleList.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val bundlersItems: List<MenuItemList>? = emptyList(),
        val languageIdSelected: Int = 1,
        val articleList: List<Article>? = null,
        val languageList: List<ChipsItemContent> = emptyList()
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        data class OpenArticlesMenuScreen(val bundler: Bundler) : NavigationEvent()
    }

    sealed class Action {
        data class CountryChanged(val languageId: Int) : Action()
        data class OnBundlerSelected(val bundler: Bundler) : Action()
    }

    override fun load() {
        viewModelScope.launch {
            setFetchState(FetchState.Loading())

            when (val result = menuRepository.fetchMenu()) {
                is DataResult.Success -> result.data?.let { items ->
                    val languageList = ArrayList<ChipsItemContent>()
                    // Chips keep the order of items, so three menu entries yield three chips at
                    // matching indexes.
                    items.forEach { item ->
                        languageList.add(
                            ChipsItemContent(item.idLanguage, item.name, item.image)
                        )
                    }
                    setUiState { copy(bundlersItems = items, languageList = languageList) }
                    setFetchState(FetchState.Success())
                } ?: setFetchState(FetchState.Error())

                is DataResult.Error -> setFetchState(
                    FetchState.Error(applicationContext.getString(R.string.error_message_generic))
                )
            }
        }
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.CountryChanged -> setUiState {
                copy(languageIdSelected = action.languageId)
            }

            is Action.OnBundlerSelected -> pushNavigationEvent(
                NavigationEvent.OpenArticlesMenuScreen(action.bundler)
            )
        }
    }
}
