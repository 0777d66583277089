/*
 * Drives a combos list screen. On load it copies a required background URL from the saved
 * navigation arguments into the UI state, then asks the repository for combos. The fetch state
 * moves from Loading to None on success, or to Error with the exception message on failure. Clicks
 * come in through onEvent and become a navigation event that carries the chosen combo.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.quarevio.app.domain.menu_nav.model.Combo
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CombosViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val menuNavRepository: MenuNavRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<CombosViewModel.UiState, CombosViewModel.NavigationEvent>(
    initialUiState = UiState(),
    application = applicationContext as SuperApp
) {
    /**
     * Read once at construction; a missing "combo_url_bg" argument throws IllegalStateException
     * before load can run.
     */
    private val urlBackground = checkNotNull(savedStateHandle.get<String>("combo_url_bg"))

    override fun load() {
        // The qualifier picks the view model's field, because inside copy the bare name would mean
        // the state's own urlBackground.
        setUiState { copy(urlBackground = this@CombosViewModel.urlBackground) }
        getCombos()
    }

    fun onEvent(event: CombosEvent) {
        when (event) {
            is CombosEvent.OnComboClick -> onComboClick(event.combo)
        }
    }

    private fun onComboClick(combo: Combo) {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.OpenCombosDetailScreen(combo))
        }
    }

    private fun getCombos() {
        // Loading is set before the coroutine starts, so the screen shows progress even before the
        // repository call suspends.
        setFetchState(FetchState.Loading())

        viewModelScope.launch {
            when (val result = menuNavRepository.getCombos()) {
                is DataResult.Success -> {
                    // A successful result with null data is stored as an empty list, so the UI
                    // never receives a null combos list.
                    setUiState { copy(combos = result.data ?: emptyList()) }
                    setFetchState(FetchState.None())
                }

                is DataResult.Error -> setFetchState(FetchState.Error(result.exception.message))
            }
        }
    }

    data class UiState(
        override val isVisible: Boolean = true,
        val combos: List<Combo> = emptyList(),
        val urlBackground: String = ""
    ) : BaseStateViewModel.UiState

    sealed class CombosEvent {
        data class OnComboClick(val combo: Combo) : CombosEvent()
    }

    sealed class NavigationEvent {
        data class OpenCombosDetailScreen(val combo: Combo) : NavigationEvent()
        object Exit : NavigationEvent()
    }

}
