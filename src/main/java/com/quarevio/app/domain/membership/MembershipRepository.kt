/*
 * Declares the membership operations as suspending calls, each wrapping its outcome in DataResult.
 * They cover reading the client's membership, its info and the available types; upgrading,
 * subscribing, activating, updating and cancelling; country, state and city lists; promo codes,
 * onboarding and promotions. Callers must run them inside a coroutine. Requests use data-layer
 * DTOs, while results are domain models or GeneralResponse.
 */
package com.quarevio.app.domain.membership

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.membership.model.CodeRequestDTO
import com.quarevio.app.data.membership.model.MembershipRequestDTO
import com.quarevio.app.data.membership.model.quarevio_plus.ActiveMembershipRequestDTO
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.domain.membership.model.MembershipOnboarding
import com.quarevio.app.domain.membership.model.MembershipResponse
import com.quarevio.app.domain.membership.model.MembershipTypes
import com.quarevio.app.domain.membership.model.Promo
import com.quarevio.app.domain.membership.model.UpdateMembership
import com.quarevio.app.domain.membership.model.UpdateResponse
import com.quarevio.app.domain.membership.model.quarevio_plus.ClientMembership
import com.quarevio.app.domain.membership.model.quarevio_plus.MembershipClientInfo

interface MembershipRepository {
    suspend fun getClientMembership(): DataResult<ClientMembership>
    suspend fun getMembershipTypes(): DataResult<List<MembershipTypes>>
    suspend fun upgradeMembership(membershipRequestDTO: MembershipRequestDTO): DataResult<MembershipResponse>
    suspend fun activeMembership(activeMembershipRequestDTO: ActiveMembershipRequestDTO): DataResult<GeneralResponse>
    suspend fun subscribeMembership(membershipRequestDTO: MembershipRequestDTO): DataResult<MembershipResponse>
    /**
     * Takes the membership id as a String, whereas updateMembershipInfo takes an Int.
     */
    suspend fun cancelMembership(membershipId: String): DataResult<GeneralResponse>
    suspend fun getMembershipClientInfo(): DataResult<MembershipClientInfo>
    suspend fun updateMembershipInfo(membershipId: Int): DataResult<UpdateMembership>
    suspend fun membershipCountry(): DataResult<List<String>>
    suspend fun membershipStates(): DataResult<List<String>>
    /**
     * Takes a state name as plain text; the country and state lookups take no argument.
     */
    suspend fun membershipCities(state: String): DataResult<List<String>>
    suspend fun sendPromoCode(promoCode: CodeRequestDTO): DataResult<UpdateResponse>
    suspend fun fetchOnboarding(): DataResult<MembershipOnboarding>
    suspend fun getPromotions(): DataResult<List<Promo>>
}
