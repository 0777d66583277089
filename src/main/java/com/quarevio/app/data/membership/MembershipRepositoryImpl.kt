package com.quarevio.app.data.membership

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.membership.model.CodeRequestDTO
import com.quarevio.app.data.membership.model.MembershipRequestDTO
import com.quarevio.app.data.membership.model.quarevio_plus.ActiveMembershipRequestDTO
import com.quarevio.app.data.membership.model.quarevio_plus.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.network.model.GeneralResponse
import com.quarevio.app.data.network.model.toDomain
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.MembershipOnboarding
import com.quarevio.app.domain.membership.model.MembershipResponse
import com.quarevio.app.domain.membership.model.MembershipTypes
import com.quarevio.app.domain.membership.model.Promo
import com.quarevio.app.domain.membership.model.UpdateMembership
import com.quarevio.app.domain.membership.model.UpdateResponse
import com.quarevio.app.domain.membership.model.quarevio_plus.ClientMembership
import com.quarevio.app.domain.membership.model.quarevio_plus.MembershipClientInfo
import javax.inject.Inject

/**
 * Implementation of [MembershipRepository] that fetches membership related information.
 */
class MembershipRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val responseHandler: ResponseHandler
) : MembershipRepository {

    /**
     * Here try is used as an expression. The value of the let block and the value of the catch
     * branch are both DataResult<MembershipOnboarding>, and whichever runs becomes the return
     * value.
     */
    override suspend fun fetchOnboarding(): DataResult<MembershipOnboarding> {
        return try {
            quarevioApi.getMembershipOnboarding().let { result ->
                responseHandler.handleSuccess(
                    result.toModel()
                )
            }
        } catch (e: Exception) {
            // This catches failures from both getMembershipOnboarding and toModel, because the
            // conversion runs inside the try.
            responseHandler.handleException(e)
        }
    }


    override suspend fun getMembershipTypes(): DataResult<List<MembershipTypes>> {
        // The methods from here on use a block body instead. Because let is inline, the return
        // inside the lambda leaves the whole function, and the catch branch has its own return.
        try {
            quarevioApi.getMembershipTypes().let { result ->
                return responseHandler.handleSuccess(result.map {
                    it.toModel()
                })
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    /**
     * The request DTO goes to contractMembership unchanged. The caller builds it, and this class
     * adds nothing to it.
     */
    override suspend fun subscribeMembership(membershipRequestDTO: MembershipRequestDTO): DataResult<MembershipResponse> {
        try {
            quarevioApi.contractMembership(membershipRequestDTO).let { result ->
                return responseHandler.handleSuccess(
                    result.toModel()
                )
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    override suspend fun upgradeMembership(membershipRequestDTO: MembershipRequestDTO): DataResult<MembershipResponse> {
        try {
            quarevioApi.upgradeMembership(membershipRequestDTO).let { result ->
                return responseHandler.handleSuccess(
                    result.toModel()
                )
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    /**
     * No conversion happens here: the List<String> from the API is the domain value itself.
     */
    override suspend fun membershipCountry(): DataResult<List<String>> {
        try {
            quarevioApi.membershipCountry().let { result ->
                return responseHandler.handleSuccess(
                    result
                )
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    override suspend fun membershipStates(): DataResult<List<String>> {
        try {
            quarevioApi.membershipState().let { result ->
                return responseHandler.handleSuccess(result)
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }

    }

    /**
     * The state string is forwarded as given. This layer does not check whether it is empty or
     * matches an entry from membershipStates.
     */
    override suspend fun membershipCities(state: String): DataResult<List<String>> {
        try {
            quarevioApi.membershipCities(state).let { result ->
                return responseHandler.handleSuccess(
                    result
                )
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }

    }

    override suspend fun getClientMembership(): DataResult<ClientMembership> {
        try {
            quarevioApi.getClientMembership().let { result ->
                return responseHandler.handleSuccess(result.toDomain())
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    override suspend fun activeMembership(activeMembershipRequestDTO: ActiveMembershipRequestDTO): DataResult<GeneralResponse> {
        try {
            quarevioApi.activeMembership(activeMembershipRequestDTO).let { result ->
                return responseHandler.handleSuccess(result.toDomain())
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    /**
     * The String id is passed straight to the endpoint, with no format check in this class.
     */
    override suspend fun cancelMembership(membershipId: String): DataResult<GeneralResponse> {
        try {
            quarevioApi.cancelMembership(membershipId).let { result ->
                return responseHandler.handleSuccess(result.toDomain())
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    override suspend fun getMembershipClientInfo(): DataResult<MembershipClientInfo> {
        try {
            quarevioApi.getMembershipClientInfo().let { result ->
                return responseHandler.handleSuccess(result.toDomain())
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    override suspend fun getPromotions(): DataResult<List<Promo>> {
        try {
            // The mapping to Promo runs before let, so handleSuccess receives the already
            // converted list. A mapping exception is still caught below.
            quarevioApi.getPromotions().map { it.toModel() }.let { result ->
                return responseHandler.handleSuccess(result)
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    override suspend fun sendPromoCode(promoCode: CodeRequestDTO): DataResult<UpdateResponse> {
        try {
            // The conversion runs first here too, and let only wraps the UpdateResponse that is
            // already built.
            quarevioApi.addPromoCode(promoCode).toModel().let { result ->
                return responseHandler.handleSuccess(result)
            }
        } catch (e: Exception) {
            return responseHandler.handleException(e)
        }
    }

    /**
     * The Int id is forwarded unchanged, and the response is converted to UpdateMembership.
     */
    override suspend fun updateMembershipInfo(membershipId: Int): DataResult<UpdateMembership> {
        try {
            // This calls membershipUpgrade, which is a different call from the
            // quarevioApi.upgradeMembership used by upgradeMembership. It takes an Int id, while
            // cancelMembership takes a String.
            quarevioApi.membershipUpgrade(membershipId).toModel().let { result ->
                return responseHandler.handleSuccess(result)
            }
        } catch (e: Exception) {
            // This is the same error path as every other method, so a failed update reaches
            // callers as a DataResult and is never thrown.
            return responseHandler.handleException(e)
        }
    }
}
