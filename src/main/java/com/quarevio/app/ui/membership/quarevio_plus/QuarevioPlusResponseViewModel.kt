/*
 * Drives a membership response screen by decoding plan renewal data, passed as a JSON string
 * through the saved state, copying it into UiState on load, and turning screen events into
 * navigation events or a cancellation request. Cancellation reads membershipId from the current
 * UiState, so it relies on load having filled that state first; otherwise the id sent is the
 * default 0. Fetch state moves to Loading before the repository call and is then set from the
 * result, and a non-null success body is stored in UiState with isResult set to true.
 */
package com.quarevio.app.ui.membership.quarevio_plus

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.extension.isJson
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuarevioPlusResponseViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<QuarevioPlusResponseViewModel.UiState,
        QuarevioPlusResponseViewModel.NavigationEvent>(UiState(), applicationContext as SuperApp) {

    /**
     * Null when the saved value is not JSON; otherwise the Moshi adapter, built with
     * KotlinJsonAdapterFactory, maps the string onto the data class by reflection, and the
     * non-null assertion is reached only in that JSON branch.
     */
    private val renewMembershipData: NavigationData.PlanRenewalMembershipData? =
        savedStateHandle.get<String>("renwal_membership_screen_data").let {
            if (it.isJson()) {
                Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(NavigationData.PlanRenewalMembershipData::class.java)
                    .fromJson(it!!)
            } else {
                null
            }
        }

    /**
     * Each missing value falls back to a fixed default: suspendRenovation to true, the ids to 0,
     * the strings to empty, and the other flags to false, so after load none of the nullable
     * Booleans in UiState is still null.
     */
    override fun load() {
        setUiState {
            it.copy(
                suspendRenovation = renewMembershipData?.suspendRenovation ?: true,
                membershipId = renewMembershipData?.membershipId ?: 0,
                membershipTypeId = renewMembershipData?.membershipTypeId ?: 0,
                isResult = renewMembershipData?.showResult ?: false,
                message = renewMembershipData?.message ?: "",
                title = renewMembershipData?.title ?: "",
                dateRenovation = renewMembershipData?.dateRenovation ?: "",
                imageUrl = renewMembershipData?.imageUrl ?: "",
                comeCardScreen = renewMembershipData?.comeCardScreen ?: false,
                isSuccess = renewMembershipData?.isSuccess ?: false
            )
        }
    }

    /**
     * The when is exhaustive over the three sealed event objects, so adding an event forces a
     * branch here.
     */
    fun onEvent(event: QuarevioPlusResponseEvent) {
        when (event) {
            QuarevioPlusResponseEvent.OnCancelMembership -> cancelMembership()
            QuarevioPlusResponseEvent.OnOpenTermsClick -> openTerms()
            QuarevioPlusResponseEvent.OnActiveMembershipClick -> openCards()
        }
    }

    private fun openTerms() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.OpenTerms)
        }
    }

    private fun openCards() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.OpenCards)
        }
    }

    private fun cancelMembership() {
        // Loading is set synchronously, before the coroutine starts, so the screen shows progress
        // even before the request is issued.
        setFetchState(FetchState.Loading())

        viewModelScope.launch {

            // The id is sent as its decimal text, for example 1234 becomes "1234".
            when (val response = membershipRepository.cancelMembership(uiState.membershipId.toString())) {

                is DataResult.Success -> {
                    setFetchState(FetchState.None())
                    val body = response.data
                    // A null body still clears the loading state but leaves UiState unchanged, so
                    // no result is shown.
                    if (body != null) {
                        setUiState {
                            it.copy(
                                isResult = true,
                                generalResponse = body
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.Error(response.exception.message))

                }

                else -> Unit
            }
        }
    }

    /**
     * These defaults describe the screen before load runs; generalResponse is filled only by a
     * successful cancellation.
     */
    data class UiState(
        override val isVisible: Boolean = true,

        val suspendRenovation: Boolean? = null,
        val membershipId: Int = 0,
        val membershipTypeId: Int = 0,
        val isResult: Boolean? = null,
        val message: String = "",
        val title: String = "",
        val dateRenovation: String = "",
        val imageUrl: String = "",
        val comeCardScreen: Boolean? = null,
        val isSuccess: Boolean? = null,
        val generalResponse: GeneralResponse? = null

    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenTerms : NavigationEvent()
        object OpenCards : NavigationEvent()
    }

    sealed class QuarevioPlusResponseEvent {
        object OnCancelMembership : QuarevioPlusResponseEvent()
        object OnOpenTermsClick : QuarevioPlusResponseEvent()
        object OnActiveMembershipClick : QuarevioPlusResponseEvent()
    }
}
