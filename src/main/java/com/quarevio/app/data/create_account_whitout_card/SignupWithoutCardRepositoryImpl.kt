package com.quarevio.app.data.create_account_whitout_card

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.create_account_whitout_card.model.PreRegisterRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RequestAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateCountriesRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository
import com.quarevio.app.domain.create_account_without_card.model.Country
import com.quarevio.app.domain.create_account_without_card.model.PreRegister
import com.quarevio.app.domain.create_account_without_card.model.RegisterLogin
import com.quarevio.app.domain.create_account_without_card.model.RequestAuthCodeSMS
import com.quarevio.app.domain.create_account_without_card.model.ValidateAuthCodeSMS
import com.quarevio.app.domain.create_account_without_card.model.ValidateEmail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

/**
 * Built by the injector; it declares no mutable fields, so each returned flow runs independently
 * of the others.
 */
class SignupWithoutCardRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val preferences: QuarevioPreferences
): SignupWithoutCardRepository {

    /**
     * Maps every country in the response in order; an empty list from the server still ends in
     * Success with an empty list.
     */
    override fun validateCountries(validateCountriesRequestDTO: ValidateCountriesRequestDTO): Flow<Resource<List<Country>>> = flow{
        // Loading is always the first emission and comes before the request, so a collector sees
        // it even when the call then fails.
        emit(Resource.Loading())

        try {
            val result = quarevioApi.validateCountries(validateCountriesRequestDTO = validateCountriesRequestDTO)
            // getOrThrow cannot throw here because this branch runs only when isSuccess is true.
            val countries = if (result.isSuccess) {
                result.getOrThrow().countries
            } else {
                // If the failed Result's exception has no message, the Error carries an empty
                // string, so the text shown may be blank.
                emit(Resource.Error(result.exceptionOrNull()?.message ?: ""))
                // return@flow ends the builder, so Success is never emitted after this Error; its
                // Nothing type also lets the if expression yield the countries list.
                return@flow
            }

            emit(Resource.Success(data = countries.map { it.toDomain() }))

        }catch (e: HttpException) {
            // An HTTP error status is reduced to this fixed message; the status code and body held
            // by e are discarded.
            emit(Resource.Error("Opps, something went wrong"))
        }catch (e: IOException){
            // IOException covers transport failures such as lost connectivity or a socket timeout.
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
    }

    override fun validateAuthCodeSms(validateAuthCodeSMSRequestDTO: ValidateAuthCodeSMSRequestDTO): Flow<Resource<ValidateAuthCodeSMS>> = flow {
        emit(Resource.Loading())

        try {
           val result = quarevioApi.validateAuthCodeSMS(validateAuthCodeSMSRequestDTO = validateAuthCodeSMSRequestDTO)
            val sms = if (result.isSuccess) {
                result.getOrThrow().toDomain()
            } else {
                emit(Resource.Error(result.exceptionOrNull()?.message ?: ""))
                return@flow
            }

            emit(Resource.Success(data = sms))

        }catch (e: HttpException) {
            emit(Resource.Error("Opps, something went wrong"))
        }catch (e: IOException){
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
    }

    /**
     * Collecting the returned flow twice sends the SMS code request twice, because each collection
     * reruns the builder.
     */
    override fun requestAuthCodeSms(requestAuthCodeSMSRequestDTO: RequestAuthCodeSMSRequestDTO): Flow<Resource<RequestAuthCodeSMS>> = flow {
        emit(Resource.Loading())

        try {
            val result = quarevioApi.requestAuthCodeSMS(requestAuthCodeSMSRequestDTO = requestAuthCodeSMSRequestDTO)
            val sms = if (result.isSuccess) {
                result.getOrThrow().toDomain()
            } else {
                emit(Resource.Error(result.exceptionOrNull()?.message ?: ""))
                return@flow
            }

            emit(Resource.Success(data = sms))

        }catch (e: HttpException) {
            emit(Resource.Error("Opps, something went wrong"))
        }catch (e: IOException){
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
    }

    /**
     * A failed Result and a caught network exception both end as Error, so a collector only has to
     * handle the three Resource states.
     */
    override fun validateEmail(validateEmailRequestDTO: ValidateEmailRequestDTO): Flow<Resource<ValidateEmail>> = flow {
        emit(Resource.Loading())

        try {
            val result = quarevioApi.validateEmail(validateEmailRequestDTO = validateEmailRequestDTO)
            val email = if (result.isSuccess) {
                result.getOrThrow().toDomain()
            } else {
                emit(Resource.Error(result.exceptionOrNull()?.message ?: ""))
                return@flow
            }

            emit(Resource.Success(data = email))

        }catch (e: HttpException) {
            emit(Resource.Error("Opps, something went wrong"))
        }catch (e: IOException){
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
    }

    /**
     * The mapped pre-registration response is passed on unchanged as the Success data.
     */
    override fun preRegister(preRegisterRequestDTO: PreRegisterRequestDTO): Flow<Resource<PreRegister>> = flow {
        emit(Resource.Loading())

        try {
            val result = quarevioApi.preRegister(preRegisterRequestDTO = preRegisterRequestDTO)
            val gistered = if (result.isSuccess) {
                result.getOrThrow().toDomain()
            } else {
                emit(Resource.Error(result.exceptionOrNull()?.message ?: ""))
                return@flow
            }

            emit(Resource.Success(data = gistered))

        }catch (e: HttpException) {
            emit(Resource.Error("Opps, something went wrong"))
        }catch (e: IOException){
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
    }

    /**
     * After Loading, exactly one terminal emission follows, either Success or Error, unless an
     * uncaught exception ends the flow.
     */
    override fun registerLogin(registerLoginRequestDTO: RegisterLoginRequestDTO): Flow<Resource<RegisterLogin>> = flow {
        emit(Resource.Loading())

        try {
            val result = quarevioApi.registerLogin(registerLoginRequestDTO = registerLoginRequestDTO)
            val logged = if (result.isSuccess) {
                result.getOrThrow().toDomain()
            } else {
                emit(Resource.Error(result.exceptionOrNull()?.message ?: ""))
                return@flow
            }

            emit(Resource.Success(data = logged))

        }catch (e: HttpException) {
            emit(Resource.Error("Opps, something went wrong"))
        }catch (e: IOException){
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
    }
}
