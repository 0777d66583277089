/*
 * Network source for signup: card code validation, email validation, affiliation and login
 * registration, each forwarded to the injected QuarevioApi with its result returned as is.
 */
package com.quarevio.app.data.source

import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginResponseDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailResponseDTO
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.signup_with_card.model.AffiliateRequest
import com.quarevio.app.data.signup_with_card.model.ValidateCardRequest
import javax.inject.Inject

/**
 * Delegates to QuarevioApi and has no error handling of its own.
 */
class SignupDataSource @Inject constructor(
    private val apiService: QuarevioApi
) {
    /**
     * The return type is inferred from apiService.validateCard, so a change there also changes
     * this signature; the same holds for affiliate.
     */
    suspend fun validateCardCode(validateCardRequest: ValidateCardRequest) =
        apiService.validateCard(validateCardRequest)

    /**
     * Only this method declares a Result, and the value inside that Result may itself be null.
     */
    suspend fun validateEmail(dto: ValidateEmailRequestDTO): Result<ValidateEmailResponseDTO?> =
        apiService.validateEmail(dto)

    suspend fun affiliate(affiliateRequest: AffiliateRequest) =
        apiService.affiliate(affiliateRequest)

    suspend fun registerLogin(registerLoginRequestDTO: RegisterLoginRequestDTO): RegisterLoginResponseDTO =
        apiService.registerLoginWithCard(registerLoginRequestDTO)
}
