/*
 * Adapts each login call of the remote data source into a DataResult for the domain layer. Each
 * method calls the data source, maps the data-layer response to a domain model with toModel and
 * hands it to responseHandler.handleSuccess. Any exception thrown along the way, including one
 * from the mapping, goes to handleException instead. Some data source calls return a Kotlin Result
 * that is unwrapped before mapping, while others return the response directly. The class keeps no
 * state beyond its two injected collaborators, so calls need no set order.
 */
package com.quarevio.app.data.login

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.data.converter.toModel
import com.quarevio.app.data.login.model.CodeRequest
import com.quarevio.app.data.login.model.LoginRequest
import com.quarevio.app.data.login.model.TwoStepCodeRequest
import com.quarevio.app.data.login.model.TwoStepValidateCodeRequest
import com.quarevio.app.data.login.model.ValidateCodeRequest
import com.quarevio.app.data.source.LoginRemoteDataSource
import com.quarevio.app.domain.login.LoginRepository
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.domain.login.model.CodeResponse
import com.quarevio.app.domain.login.model.LoginModel
import com.quarevio.app.domain.login.model.TwoStepCodeResponse
import com.quarevio.app.domain.login.model.TwoStepValidateCodeResponse
import com.quarevio.app.domain.login.model.ValidateCodeResponse
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val loginRemoteDataSource: LoginRemoteDataSource,
    private val responseHandler: ResponseHandler
) : LoginRepository {
    override suspend fun fetchLogin(loginRequest: LoginRequest): DataResult<LoginModel> {
        return try {
            // No safe call is used on getLogin's response, so a throw from either the request or
            // toModel ends in handleException.
            responseHandler.handleSuccess(loginRemoteDataSource.getLogin(loginRequest).toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * A successful Result that holds null gives a success with null data rather than an empty
     * list.
     */
    override suspend fun fetchAreaCodes(): DataResult<List<AreaCode>?> {
        return try {
            val result = loginRemoteDataSource.getAreaCodes()
            // A failed result is rethrown by getOrThrow and ends in handleException.
            responseHandler.handleSuccess(data = result.getOrThrow()?.map { it.toModel() })
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun requestCode(codeRequest: CodeRequest): DataResult<CodeResponse?> {
        return try {
            // A null response from requestCode becomes a success carrying null data, not an error.
            responseHandler.handleSuccess(loginRemoteDataSource.requestCode(codeRequest)?.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun validateCode(validateCodeRequest: ValidateCodeRequest): DataResult<ValidateCodeResponse?> {
        return try {
            // As with area codes, a failed result is rethrown and reaches callers as an error.
            responseHandler.handleSuccess(loginRemoteDataSource.validateCode(validateCodeRequest).getOrThrow()?.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun twoStepRequestCode(twoStepcodeRequest: TwoStepCodeRequest): DataResult<TwoStepCodeResponse?> {
        return try {
            // As with requestCode, a null reply is passed on as a success with null data.
            responseHandler.handleSuccess(loginRemoteDataSource.requestCodeTwoStep(twoStepcodeRequest)?.toModel())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    override suspend fun twoStepValidateCode(twoStepValidateCodeRequest: TwoStepValidateCodeRequest): DataResult<TwoStepValidateCodeResponse?> {
        return try {
            val result = loginRemoteDataSource.twoStepvalidateCode(twoStepValidateCodeRequest)
            // A failed call is reported as a successful result carrying the error message and status 400
            val res = result.exceptionOrNull()
                ?.let { TwoStepValidateCodeResponse(0L, "", "", null, false, it.message, 400) }
            responseHandler.handleSuccess(
                if (result.isFailure) res else {
                    // A successful Result holding null still gives a success with null data, so
                    // the catch below is reached only by a throw from the call or from toModel.
                    result.getOrNull()?.toModel()
                }
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
