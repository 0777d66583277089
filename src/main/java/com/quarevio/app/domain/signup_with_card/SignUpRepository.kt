/*
 * Declares the sign-up contract. Affiliation and card validation return a star-projected
 * DataResult, so callers get no typed payload without a cast, while login registration returns a
 * typed RegisterLogin result.
 */
package com.quarevio.app.domain.signup_with_card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.data.signup_with_card.model.AffiliateRequest
import com.quarevio.app.data.signup_with_card.model.ValidateCardRequest
import com.quarevio.app.domain.create_account_without_card.model.RegisterLogin
import com.quarevio.app.domain.create_account_without_card.model.ValidateEmail
import kotlinx.coroutines.flow.Flow

interface SignUpRepository {
    suspend fun affiliate(affiliateRequest: AffiliateRequest): DataResult<*>
    suspend fun validateCard(validateCardRequest: ValidateCardRequest): DataResult<*>
    
    /**
     * This is the only member that is not a suspend call: callers collect a Flow of Resource
     * states instead of awaiting one result, and the ValidateEmail payload may be null.
     */
    fun validateEmail(validateEmailRequest: ValidateEmailRequestDTO): Flow<Resource<ValidateEmail?>>
    suspend fun registerLogin(registerLoginRequestDTO: RegisterLoginRequestDTO): DataResult<RegisterLogin>
}
