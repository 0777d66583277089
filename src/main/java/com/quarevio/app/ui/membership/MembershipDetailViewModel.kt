package com.quarevio.app.ui.membership

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.SuperApp
import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.card.RechargeRepository
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Detail of the membership chosen in SelectMembershipPlanScreen ("membership_detail_screen" JSON):
 * its price, period and benefits, the address when the membership needs one (kept in the session
 * cache by MembershipInfoScreen), and the way on to the receipt and payment.
 */
@HiltViewModel
class MembershipDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    private val rechargeRepository: RechargeRepository,
    private val quarevioSessionCache: QuarevioSessionCache,
    @ApplicationContext private val applicationContext: Context,
    private val quarevioPreferences: QuarevioPreferences
) : BaseStateViewModel<MembershipDetailViewModel.UiState, MembershipDetailViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {

    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    private val membershipDetail: NavigationData.MembershipDetail? =
        savedStateHandle.get<String>("membership_detail_screen")?.let {
            moshi.adapter(NavigationData.MembershipDetail::class.java).fromJson(it)
        }

    data class UiState(
        override val isVisible: Boolean = true,
        val membershipDetail: NavigationData.MembershipDetail? = null,
        val address: NavigationData.UserAdressData? = null,
        val isContinueEnabled: Boolean = false
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object OpenAddressForm : NavigationEvent()
        data class OpenReceipt(val receiptData: String) : NavigationEvent()
        object Exit : NavigationEvent()
    }

    sealed class MembershipDetailEvent {
        object OnAddressClick : MembershipDetailEvent()
        object OnContinueClick : MembershipDetailEvent()
        object OnBackClick : MembershipDetailEvent()
    }

    /** Re-reads the cached address, so coming back from the address form enables Continue. */
    override fun load() {
        val address = quarevioSessionCache.getAdress()?.let {
            moshi.adapter(NavigationData.UserAdressData::class.java).fromJson(it)
        }
        // Read outside the state lambda, where a bare membershipDetail is the state's own field.
        val detail = membershipDetail
        setUiState {
            copy(
                membershipDetail = detail,
                address = address,
                isContinueEnabled = detail != null && (detail.neededAddress != true || address != null)
            )
        }
    }

    fun onEvent(event: MembershipDetailEvent) {
        when (event) {
            MembershipDetailEvent.OnAddressClick -> pushNavigationEvent(NavigationEvent.OpenAddressForm)
            MembershipDetailEvent.OnContinueClick -> if (uiState.isContinueEnabled) {
                pushNavigationEvent(
                    NavigationEvent.OpenReceipt(
                        moshi.adapter(NavigationData.MembershipDetail::class.java).toJson(membershipDetail)
                    )
                )
            }
            MembershipDetailEvent.OnBackClick -> pushNavigationEvent(NavigationEvent.Exit)
        }
    }
}
