/*
 * Exposes the login flow's network calls: sign-in, area-code lookup, and one-step and two-step
 * code request and validation. Each method forwards its argument to one QuarevioApi call and
 * returns that call's result as is. The class holds no state and imposes no order between calls.
 */
package com.quarevio.app.data.source

import com.quarevio.app.data.login.model.AreaCodeDTO
import com.quarevio.app.data.login.model.CodeRequest
import com.quarevio.app.data.login.model.CodeResponseDTO
import com.quarevio.app.data.login.model.LoginRequest
import com.quarevio.app.data.login.model.LoginResponseDTO
import com.quarevio.app.data.login.model.TwoStepCodeRequest
import com.quarevio.app.data.login.model.TwoStepCodeResponseDTO
import com.quarevio.app.data.login.model.TwoStepValidateCodeRequest
import com.quarevio.app.data.login.model.TwoStepValidateCodeResponseDTO
import com.quarevio.app.data.login.model.ValidateCodeRequest
import com.quarevio.app.data.login.model.ValidateCodeResponseDTO
import com.quarevio.app.data.network.QuarevioApi
import javax.inject.Inject

/**
 * Thin pass-through to QuarevioApi that adds no mapping, retry or error handling, so callers get
 * exactly the shapes the API declares.
 */
class LoginRemoteDataSource @Inject constructor(
    private val apiService: QuarevioApi
) {

    /**
     * Returns a bare DTO rather than a Result, and nothing here catches, so any exception from the
     * API call reaches the caller.
     */
    suspend fun getLogin(loginRequest : LoginRequest): LoginResponseDTO = apiService.getLogin(loginRequest)

    /**
     * Failures arrive wrapped in Result, as the API declares, unlike getLogin, requestCode and
     * requestCodeTwoStep.
     */
    suspend fun getAreaCodes(): Result<List<AreaCodeDTO>> = apiService.getAreaCodes()

    suspend fun requestCode (codeRequest: CodeRequest): CodeResponseDTO = apiService.requestCode(codeRequest)

    suspend fun validateCode (validateCodeRequest: ValidateCodeRequest): Result<ValidateCodeResponseDTO> = apiService.validateCode(validateCodeRequest)

    suspend fun requestCodeTwoStep (twoStepcodeRequest: TwoStepCodeRequest): TwoStepCodeResponseDTO = apiService.twoStepRequestCode(twoStepcodeRequest)

    suspend fun twoStepvalidateCode (twoStepvalidateCodeRequest: TwoStepValidateCodeRequest): Result<TwoStepValidateCodeResponseDTO> = apiService.twoStepValidateCode(twoStepvalidateCodeRequest)

}
