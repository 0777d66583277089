/*
 * Backs a screen that shows a membership result passed in through navigation as a JSON string. At
 * construction the "result_data" saved-state entry is parsed into a MembershipDetailResult. load()
 * puts that result into UiState and, three seconds later, sets returnDisabled. onEvent turns back
 * and continue presses into ExitSuccess or ExitFailed navigation events. Back presses do nothing
 * until the delayed flag is set.
 */
package com.quarevio.app.ui.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MembershipResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context,

    ) :
    BaseStateViewModel<MembershipResultViewModel.UiState, MembershipResultViewModel.NavigationEvent>(
        UiState(),
        applicationContext as SuperApp
    ) {
    /**
     * checkNotNull throws IllegalStateException if "result_data" is missing. If Moshi returns
     * null, later success checks read it as a failure.
     */
    private val resultData: NavigationData.MembershipDetailResult? =
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            .adapter(NavigationData.MembershipDetailResult::class.java)
            .fromJson(checkNotNull(savedStateHandle.get<String>("result_data")))

    override fun load() {
        setUiState {
            copy(membershipResponse = resultData)
        }
        viewModelScope.launch {
            // The flag changes only after 3000 ms. Because the coroutine runs in viewModelScope,
            // it is cancelled if the ViewModel is cleared first.
            delay(3000)
            setUiState {
                copy(returnDisabled = true)
            }
        }
    }

    fun onEvent(event: MembershipResultViewModelEvent) {
        when (event) {
            MembershipResultViewModelEvent.BackPressed -> {
                viewModelScope.launch {
                    if (uiState.returnDisabled) {
                        // Comparing with true sends a null response to ExitFailed.
                        if (uiState.membershipResponse?.isSuccess == true)
                            pushNavigationEvent(NavigationEvent.ExitSuccess)
                        else
                            pushNavigationEvent(NavigationEvent.ExitFailed)
                    }
                }
            }

            // Unlike BackPressed, continue is not gated by the timer.
            MembershipResultViewModelEvent.OnContinuePressed -> {
                viewModelScope.launch {
                    if (uiState.membershipResponse?.isSuccess == true)
                        pushNavigationEvent(NavigationEvent.ExitSuccess)
                    else
                        pushNavigationEvent(NavigationEvent.ExitFailed)
                }
            }
        }
    }

    /**
     * returnDisabled stays false until the timer in load() fires.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val membershipResponse: NavigationData.MembershipDetailResult? = null,
        val returnDisabled: Boolean = false,
    ) : BaseStateViewModel.UiState

    sealed class MembershipResultViewModelEvent {
        object BackPressed : MembershipResultViewModelEvent()
        object OnContinuePressed : MembershipResultViewModelEvent()
    }

    sealed class NavigationEvent {
        object ExitSuccess : NavigationEvent()
        object ExitFailed : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }
}
