/*
 * Wraps each sign-up call on SignupDataSource (card validation, email validation, login
 * registration, affiliation) in a result type for the domain layer. validateCard, registerLogin
 * and affiliate are suspend calls whose success and failure both go through ResponseHandler, so
 * they return a DataResult instead of throwing. validateEmail instead returns a cold Flow that
 * emits Loading, then Success or Error.
 */
package com.quarevio.app.data.signup_with_card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.toDomain
import com.quarevio.app.data.signup_with_card.model.AffiliateRequest
import com.quarevio.app.data.signup_with_card.model.ValidateCardRequest
import com.quarevio.app.data.source.SignupDataSource
import com.quarevio.app.domain.create_account_without_card.model.RegisterLogin
import com.quarevio.app.domain.create_account_without_card.model.ValidateEmail
import com.quarevio.app.domain.signup_with_card.SignUpRepository
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SignUpRepositoryImpl @Inject constructor(
    private val signupDataSource: SignupDataSource,
    private val responseHandler: ResponseHandler,
) : SignUpRepository {
    /**
     * Any exception from the data source is caught and handed to handleException, so callers
     * always get a DataResult back.
     */
    override suspend fun validateCard(validateCardRequest: ValidateCardRequest): DataResult<Any?> {
        return try {
            val response = signupDataSource.validateCardCode(validateCardRequest)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Nothing runs until the flow is collected, and each collection sends the request again.
     */
    override fun validateEmail(validateEmailRequest: ValidateEmailRequestDTO): Flow<Resource<ValidateEmail?>> =
        flow {
            emit(Resource.Loading())
            try {
                val response = signupDataSource.validateEmail(validateEmailRequest)
                // A failed result becomes an Error carrying the exception's message, or an empty
                // string if there is none.
                if (response.isSuccess){
                    // getOrThrow cannot throw here because isSuccess was checked first, but the
                    // payload may be null, so Success can carry null data.
                    val domainModel = response.getOrThrow()?.toDomain()
                    emit(Resource.Success(data = domainModel))
                }else{
                    emit(Resource.Error(message = response.exceptionOrNull()?.message?:""))
                }
            } catch (e: HttpException) {
                emit(Resource.Error(message = "Opps, something went wrong"))
            } catch (e: IOException) {
                emit(Resource.Error(message = "Could't reach server, check your internet connection"))
            }
        }

    override suspend fun registerLogin(registerLoginRequestDTO: RegisterLoginRequestDTO): DataResult<RegisterLogin> {
        return try {
            val response = signupDataSource.registerLogin(registerLoginRequestDTO).toDomain()
            responseHandler.handleSuccess(response)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }

    override suspend fun affiliate(affiliateRequest: AffiliateRequest): DataResult<Any?> {
        return try {
            val response = signupDataSource.affiliate(affiliateRequest)
            responseHandler.handleSuccess(response)
        }catch (e:Exception){
            responseHandler.handleException(e)
        }
    }
}
