/*
 * Drives the Quarevio Plus membership screen by loading the client's membership and turning user
 * events into navigation events. load calls getClientMembership, which marks the fetch as loading
 * and then asks the repository. On success it stores any non-null membership in UiState, and on
 * error it records the exception message as the fetch state. onEvent maps each QuarevioPlusEvent
 * to one NavigationEvent, pushed from a viewModelScope coroutine.
 */
package com.quarevio.app.ui.membership.quarevio_plus

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.quarevio_plus.ClientMembership
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuarevioPlusViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
  private val membershipRepository: MembershipRepository,
        private val quarevioSessionCache: QuarevioSessionCache,
        @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<QuarevioPlusViewModel.UiState, QuarevioPlusViewModel.NavigationEvent>(
  initialUiState = QuarevioPlusViewModel.UiState(),
  application = applicationContext as SuperApp
) {

  /**
   * clientMembership stays null until a fetch returns a non-null membership, and nothing here
   * resets it afterwards.
   */
  data class UiState(
    override val isVisible: Boolean = true,
    val clientMembership: ClientMembership? = null,
  ) : BaseStateViewModel.UiState

  /**
   * Each call starts a fresh membership request.
   */
  override fun load() {
    getClientMembership()
  }

  /**
   * These are pushed through pushNavigationEvent rather than held in UiState.
   */
  sealed class NavigationEvent {
    object OpenWebView : NavigationEvent()
    object OpenMembershipAddress : NavigationEvent()
    object OpenPromotionsScreen : NavigationEvent()
    object OpenPlanTypeScreen : NavigationEvent()
    object OpenQuarevioPlusResponseScreen : NavigationEvent()
    object Exit : NavigationEvent()
  }

  /**
   * Each event yields exactly one navigation push, and only OnPlanRenewPressed pushes inline
   * instead of through a helper.
   */
  fun onEvent(event: QuarevioPlusEvent) {
    when (event) {
      QuarevioPlusEvent.OnOpenWebViewClick -> {
        onOpenWebViewClick()
      }

      QuarevioPlusEvent.OnOpenMembershipAddressClick -> {
        openMembershipAddress()
      }

      QuarevioPlusEvent.OnOpenPromotionClick -> {
        openPromotionsScreen()
      }

      QuarevioPlusEvent.OnChangePlanTypeClick -> {
        openPlanTypeScreen()
      }

      QuarevioPlusEvent.OnPlanRenewPressed -> {
        // The push runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
          pushNavigationEvent(NavigationEvent.OpenQuarevioPlusResponseScreen)
        }
      }
    }
  }


  sealed class QuarevioPlusEvent {
    object OnOpenWebViewClick : QuarevioPlusEvent()
    object OnOpenMembershipAddressClick : QuarevioPlusEvent()
    object OnOpenPromotionClick : QuarevioPlusEvent()
    object OnChangePlanTypeClick : QuarevioPlusEvent()
    object OnPlanRenewPressed : QuarevioPlusEvent()
  }

  private fun onOpenWebViewClick() {
    viewModelScope.launch {
      pushNavigationEvent(NavigationEvent.OpenWebView)
    }
  }

    private fun openMembershipAddress() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.OpenMembershipAddress)
        }
    }

    private fun openPromotionsScreen() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.OpenPromotionsScreen)
        }
    }

    private fun openPlanTypeScreen() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.OpenPlanTypeScreen)
        }
    }

  private fun getClientMembership() {
    // Loading is set synchronously, so it is in place before the repository call begins.
    setFetchState(FetchState.Loading())
    viewModelScope.launch {
      when (val result = membershipRepository.getClientMembership()) {
        is DataResult.Success<ClientMembership?> -> {
          // Loading is cleared even when the data is null, and a null result keeps any earlier
          // clientMembership unchanged.
          setFetchState(FetchState.None())
          result.data?.let { clientMembership ->
            setUiState { uiState ->
              uiState.copy(
                clientMembership = clientMembership
              )
            }
          }
        }

        is DataResult.Error -> {
          setFetchState(FetchState.None())
          // The state is reset to None before Error is set, and the message may be null.
          setFetchState(FetchState.Error(result.exception.message))
        }
      }
    }
  }
}
