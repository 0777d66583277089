/*
 * Rebuilds a membership update summary and the membership it belongs to from two JSON navigation
 * arguments, then exposes them for a confirmation screen. Decoding happens once in init. Load then
 * publishes two successive state updates, the second splitting the price. Confirming sends the
 * user on to the membership detail, carrying the decoded membership as it arrived.
 */
package com.quarevio.app.ui.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.UpdateMembership
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UpdateMembershipConfirmationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<UpdateMembershipConfirmationViewModel.UiState, UpdateMembershipConfirmationViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {

    private val resultData: UpdateMembership?
    private var membershipDetail: NavigationData.MembershipDetail?

    init {
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()

        // checkNotNull throws IllegalStateException when the argument is absent, so construction
        // fails at once. A present JSON null literal still decodes to a null resultData.
        val json = checkNotNull(savedStateHandle.get<String>("membership_update_info"))
        val adapter = moshi.adapter(UpdateMembership::class.java)
        resultData = adapter.fromJson(json)

        val jsonMembership = checkNotNull(savedStateHandle.get<String>("membership_detail_screen"))
        val adapterMembership =
            moshi.adapter(NavigationData.MembershipDetail::class.java)
        membershipDetail = adapterMembership.fromJson(jsonMembership)
    }

    override fun load() {
        // Every hyphen in the image URL becomes a slash, so "a-b-c.png" turns into "a/b/c.png".
        // Without update data the state field stays null.
        setUiState { uiState ->
            val newUpdateMembership = resultData?.copy(
                imageUrl = resultData.imageUrl?.replace("-", "/")
            )
            uiState.copy(
                updateMembership = newUpdateMembership
            )
        }

        // The price arrives as "start-end"
        val prices = membershipDetail?.price?.split("-")
        // For a price of "100-250", startPrice becomes "100" and endPrice "250". The private
        // membershipDetail field keeps the unsplit price.
        setUiState { uiState ->
            uiState.copy(
                membershipDetail = this@UpdateMembershipConfirmationViewModel.membershipDetail?.copy(
                    startPrice = prices?.get(0),
                    endPrice = prices?.get(1),
                )
            )
        }

    }


    fun onEvent(event: UiEvent) {
        when (event) {
            UiEvent.OnConfirmPress -> {
                viewModelScope.launch {
                    // Without a decoded membership the press does nothing. The event carries the
                    // private field, not the state copy with split prices.
                    membershipDetail?.let {
                        pushNavigationEvent(
                            NavigationEvent.OpenMembershipDetail(
                                membership = it
                            )
                        )
                    }

                }
            }
        }
    }


    sealed class UiEvent {
        object OnConfirmPress : UiEvent()
    }


    /**
     * isVisible defaults to true, so the screen shows before load fills either field.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val updateMembership: UpdateMembership? = null,
        val membershipDetail: NavigationData.MembershipDetail? = null,
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()

        data class OpenMembershipDetail(val membership: NavigationData.MembershipDetail) :
            NavigationEvent()
    }

}
