/*
 * Loads referral data for a recommendation screen into UiState and sends navigation events.
 * Construction runs load, which marks the fetch as loading and starts a viewModelScope coroutine
 * that calls MiQuarevioRepository.fetchReferral. The result then sets the fetch state and, on
 * success with data, the recommended field.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.mi_quarevio_nav.model.Recommended
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RecommendedViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val quarevioRepository: MiQuarevioRepository,
  @ApplicationContext private val applicationContext: Context
) :
  BaseStateViewModel<RecommendedViewModel.UiState, RecommendedViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
  ) {

  init {
    load()
  }

  override fun load() {
    setFetchState(FetchState.Loading())
    fetchReferral()
  }

  fun onEvent(event: RecommendedViewModelEvent) {
    when(event) {
      // This is the only event handled. It emits OpenHowItWorksScreen from a coroutine in
      // viewModelScope.
      RecommendedViewModelEvent.onHowItWorksPress -> viewModelScope.launch {
        pushNavigationEvent(NavigationEvent.OpenHowItWorksScreen)
      }
    }

  }

  sealed class RecommendedViewModelEvent {
    object onHowItWorksPress : RecommendedViewModelEvent()
  }

  private fun fetchReferral() {
    viewModelScope.launch {
      val data = quarevioRepository.fetchReferral()
      if (data is DataResult.Success) {
        // On success the loading state clears even when data is null; then the let block is
        // skipped and recommended keeps its previous value.
        setFetchState(FetchState.None())
        data.data?.let {
          setUiState { state ->
            state.copy(recommended = it)
          }
        }
      } else if (data is DataResult.Error) {
        // The state goes to None and then at once to Error. The message comes from the exception
        // and may be null.
        setFetchState(FetchState.None())
        setFetchState(FetchState.Error(data.exception.message))
      }
    }
  }





  sealed class NavigationEvent {
    object Exit : NavigationEvent()
    object OpenPrivacyScreen : NavigationEvent()
    object OpenHowItWorksScreen : NavigationEvent()
  }

  /**
   * recommended stays null until a successful fetch returns non-null data.
   */
  data class UiState(override val isVisible: Boolean = true, val recommended: Recommended? = null) : BaseStateViewModel.UiState
}
