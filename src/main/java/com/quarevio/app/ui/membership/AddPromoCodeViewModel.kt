/*
 * Collects a promotion code typed by the user and submits it to the membership repository, with
 * progress and errors shown through the base class fetch state and the server reply through
 * UiState. Text changes arrive through onEvent and are copied into UiState.code. A submit press
 * reads that stored code, so without an earlier change event it only produces the required-code
 * error. Submission runs in viewModelScope: it sets Loading first, then on success sets None and
 * stores the reply, or on failure sets an Error carrying the exception message.
 */
package com.quarevio.app.ui.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.membership.model.CodeRequestDTO
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.UpdateResponse
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AddPromoCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<AddPromoCodeViewModel.UiState, AddPromoCodeViewModel.NavigationEvent>(UiState(), applicationContext as SuperApp) {
    /**
     * responseMessage stays null until a successful submission returns non-null data.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val code: String? = null,
        val responseMessage: UpdateResponse? = null
    ): BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit: NavigationEvent()
    }

    sealed class AddPromoCodeViewModelEvent {
        data class onCodeChanged(val code: String) : AddPromoCodeViewModelEvent()
        object onAddPromotionCodePress: AddPromoCodeViewModelEvent()
    }

    /**
     * Nothing is fetched when the screen opens, so the state starts from the UiState defaults with
     * code null.
     */
    override fun load() {
    }

    fun onEvent(event: AddPromoCodeViewModelEvent) {
        when (event) {
            is AddPromoCodeViewModelEvent.onAddPromotionCodePress -> {
                // Null input (no change event yet) and empty input give the same required-code
                // error. Only isNotEmpty is checked, so a code of " " is sent while "" is not.
                uiState.code?.let { promoCode ->
                    if (promoCode.isNotEmpty()) {
                        sendPromoCode(promoCode)
                    } else {
                        setFetchState(FetchState.Error(applicationContext.getString(R.string.promotions_code_required)))
                    }
                } ?: run {
                    setFetchState(FetchState.Error(applicationContext.getString(R.string.promotions_code_required)))
                }
            }
            is AddPromoCodeViewModelEvent.onCodeChanged -> {
                setUiState {
                    it.copy(code = event.code)
                }
            }
        }
    }

    private fun sendPromoCode(promoCode: String) {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when (val response = membershipRepository.sendPromoCode(CodeRequestDTO(promoCode))) {
                is DataResult.Success -> {
                    // UiState and the fetch state change here only when the success carries
                    // non-null data.
                    response.data?.let {
                        setFetchState(FetchState.None())
                        setUiState { it.copy(responseMessage = response.data) }
                    }
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(response.exception.message))
                }
            }
        }
    }
}
