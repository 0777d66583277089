/*
 * Backs a screen where the user picks a membership plan. load reads the client's current
 * membership and the plan catalogue from the repository, then stores a filtered catalogue in
 * UiState and requests update info for the current plan. A plan press builds a benefit list from
 * that plan's promotions and requests update info for it. The result of that request decides which
 * NavigationEvent is pushed. Fetch state moves from Loading to None, and to Error on failure, so
 * the screen always leaves its loading state.
 */
package com.quarevio.app.ui.membership

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.MembershipTypes
import com.quarevio.app.domain.membership.model.UpdateMembership
import com.quarevio.app.domain.membership.model.quarevio_plus.ClientMembership
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsResume
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SelectMembershipPlanViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<
        SelectMembershipPlanViewModel.UiState,
        SelectMembershipPlanViewModel.NavigationEvent
        >(UiState(), applicationContext as SuperApp) {

    // isUpgradeFlow stays null on the onboarding path and becomes true otherwise; showPrices is
    // true only when the client has no upgrade targets.
    data class UiState(
        override val isVisible: Boolean = true,
        val membershipTypes: List<MembershipTypes>? = null,
        val enableSave: Boolean = false,
        val clientMembership: ClientMembership? = null,
        val benefitsList: List<PlanBenefitsResume>? = null,
        val updateMembershipInfo: UpdateMembership? = null,
        val isUpgradeFlow: Boolean? = null,
        val showPrices: Boolean = false
    ) : BaseStateViewModel.UiState

    // Navigation requests pushed by getMembershipInfo once the update-info request for a pressed
    // plan finishes.
    sealed class NavigationEvent {
        object Exit : NavigationEvent()

        data class OpenMembershipDetail(val membership: MembershipTypes) : NavigationEvent()

        data class OpenUpdateMembershipConfirmation(
            val updateMembershipInfo: UpdateMembership,
            val membership: MembershipTypes
        ) : NavigationEvent()
    }

    sealed class SelectMembershipPlanViewModelEvent {
        data class OnMembershipPress(val membership: MembershipTypes) : SelectMembershipPlanViewModelEvent()
    }

    companion object {
        const val MONTHLY = 3
        const val BIANNUAL = 2
        const val ANUAL = 1
    }

    private val navId: String? = savedStateHandle["select_plan_screen"]

    override fun load() {
        setFetchState(FetchState.Loading())

        // Any other route value, including a missing one (null), is treated as the upgrade flow.
        if (navId != "membership_onboarding") {
            setUiState {
                it.copy(isUpgradeFlow = true)
            }
        }

        viewModelScope.launch {
            loadMembershipData()
        }
    }

    private suspend fun loadMembershipData() {
        setFetchState(FetchState.Loading())
        val clientMembershipResults = withContext(Dispatchers.IO) { async { membershipRepository.getClientMembership() } }
        val membershipTypesResults = withContext(Dispatchers.IO) { async { membershipRepository.getMembershipTypes() } }

        val membershipClient = clientMembershipResults.await()
        val membershipTypes = membershipTypesResults.await()

        // Both requests must succeed; if either fails, the catalogue is left unset and only the
        // fetch state changes.
        if (membershipTypes is DataResult.Success && membershipClient is DataResult.Success) {
            // A missing client record, upgrade info or next-membership list all collapse to an
            // empty list, which selects the non-upgrade branch below.
            val upgradeMembershipIds =
                membershipClient.data?.upgradeInfo?.nextMembreships?.map { it.membershipId }
                    ?: emptyList()

            setFetchState(FetchState.None())

            // Example: upgrade ids [4, 5] show only plans 4 and 5 with prices hidden. With no
            // upgrade ids and a current plan of 2, every plan except 2 is shown with prices. With
            // no client record, the whole catalogue is shown.
            setUiState {
                it.copy(
                    showPrices = upgradeMembershipIds.isEmpty(),
                    // Offer only the upgrade targets, or else every plan except the client's current one
                    membershipTypes = membershipTypes.data?.filter { membership ->
                        if (upgradeMembershipIds.isNotEmpty()) {
                            upgradeMembershipIds.contains(membership.membershipId)
                        } else membershipClient.data == null || membership.membershipId != membershipClient.data.membershipIdType
                    },
                    clientMembership = membershipClient.data
                )
            }
            // Passing no selected plan means this request only stores updateMembershipInfo and
            // never navigates.
            membershipClient.data?.membershipIdType?.let {
                getMembershipInfo(it, null)
            }
        } else {
            // None is set first, then each error in turn, so when both requests fail the
            // client-membership message is the one left showing.
            setFetchState(FetchState.None())
            if(membershipTypes is DataResult.Error)
                setFetchState(FetchState.Error(membershipTypes.exception.message))
            if (membershipClient is DataResult.Error)
                setFetchState(FetchState.Error(membershipClient.exception.message))
        }
    }

    fun onEvent(event: SelectMembershipPlanViewModelEvent) {
        when (event) {
            is SelectMembershipPlanViewModelEvent.OnMembershipPress -> {
                viewModelScope.launch {

                    // Benefits are written to state before the update-info request starts, so the
                    // destination screen can read them.
                    createBenefitList(event.membership)

                    getMembershipInfo(
                        event.membership.membershipId,
                        event.membership
                    )
                }
            }
        }
    }

    // Lets the screen clear a shown error or leftover state back to None.
    fun resetFetchState() {
        setFetchState(FetchState.None())
    }

    private fun getMembershipInfo(
        membershipTypeId: Int,
        selectedMembership: MembershipTypes?
    ) {
        setFetchState(FetchState.Loading())

        viewModelScope.launch {
            // A success with null data sends the user to the plan detail. A success with data
            // stores the data, rewriting "/" to "-" in imageUrl, and then opens the update
            // confirmation. An error opens the detail and then reports the message.
            when (val result = membershipRepository.updateMembershipInfo(membershipTypeId)) {
                is DataResult.Success -> {
                    if (result.data == null) {
                        setFetchState(FetchState.None())
                        selectedMembership?.let {
                            this@SelectMembershipPlanViewModel
                                .pushNavigationEvent(NavigationEvent.OpenMembershipDetail(it))
                        }
                    }
                    result.data?.let { updateMembership ->

                        setFetchState(FetchState.None())
                        setUiState {
                            it.copy(
                                updateMembershipInfo = updateMembership.copy(
                                    imageUrl = updateMembership.imageUrl?.replace("/", "-")
                                )
                            )
                        }

                        // The confirmation receives the value read back from uiState rather than
                        // updateMembership itself; if that value is null, the user goes to the
                        // plan detail instead.
                        selectedMembership?.let { membership ->
                            uiState.updateMembershipInfo?.let {
                                this@SelectMembershipPlanViewModel
                                    .pushNavigationEvent(
                                        NavigationEvent.OpenUpdateMembershipConfirmation(
                                            updateMembershipInfo = it,
                                            membership
                                        )
                                    )
                            } ?: this@SelectMembershipPlanViewModel
                                .pushNavigationEvent(NavigationEvent.OpenMembershipDetail(membership))
                        }

                    }
                }
                is DataResult.Error -> {
                    // Navigation to the detail still happens on failure, before the error state is
                    // raised.
                    selectedMembership?.let {
                        this@SelectMembershipPlanViewModel
                            .pushNavigationEvent(NavigationEvent.OpenMembershipDetail(it))
                    }
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    // Each promotion becomes "description quantity" with every "%" replaced by "-". For example,
    // description "Save 10%" and quantity 2 give "Save 10- 2". Every entry gets id 0.
    private fun createBenefitList(membership: MembershipTypes) {
        setUiState { state ->
            state.copy(
                benefitsList = membership.promotions.map { promotion ->
                    val info = "${promotion.description} ${promotion.quantity}"
                    val cleanedInfo = info.replace("%", "-")
                    PlanBenefitsResume(description = cleanedInfo, planBenefitResumeId = 0)
                }
            )
        }

    }

}
