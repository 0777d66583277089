/*
 * Defines the signup operations that need no card. Each takes a request DTO from the data layer
 * and returns a Flow of Resource-wrapped domain models, so callers collect the Flow to observe
 * each result. The operations cover country lookup, email checking, sending and checking an SMS
 * auth code, pre-registration and a registration login. Nothing in the interface ties the calls to
 * an order, so any sequencing lives with callers or implementations.
 */
package com.quarevio.app.domain.create_account_without_card

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.create_account_whitout_card.model.PreRegisterRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RequestAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateCountriesRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.domain.create_account_without_card.model.Country
import com.quarevio.app.domain.create_account_without_card.model.PreRegister
import com.quarevio.app.domain.create_account_without_card.model.RegisterLogin
import com.quarevio.app.domain.create_account_without_card.model.RequestAuthCodeSMS
import com.quarevio.app.domain.create_account_without_card.model.ValidateAuthCodeSMS
import com.quarevio.app.domain.create_account_without_card.model.ValidateEmail
import kotlinx.coroutines.flow.Flow

interface SignupWithoutCardRepository {
    /**
     * Yields the whole List of Country inside one Resource, not one country per emission.
     */
    fun validateCountries(
        validateCountriesRequestDTO: ValidateCountriesRequestDTO,
    ): Flow<Resource<List<Country>>>

    fun validateEmail(validateEmailRequestDTO: ValidateEmailRequestDTO): Flow<Resource<ValidateEmail>>
    fun requestAuthCodeSms(requestAuthCodeSMSRequestDTO: RequestAuthCodeSMSRequestDTO): Flow<Resource<RequestAuthCodeSMS>>
    fun validateAuthCodeSms(validateAuthCodeSMSRequestDTO: ValidateAuthCodeSMSRequestDTO): Flow<Resource<ValidateAuthCodeSMS>>
    fun preRegister(preRegisterRequestDTO: PreRegisterRequestDTO): Flow<Resource<PreRegister>>
    fun registerLogin(registerLoginRequestDTO: RegisterLoginRequestDTO): Flow<Resource<RegisterLogin>>
}
