/*
 * Declares the suspend login operations: requesting and validating a code, the two-step versions
 * of both, the login itself and the area-code list. Parameters are data-layer request types, while
 * results are domain models wrapped in DataResult.
 */
package com.quarevio.app.domain.login

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.login.model.CodeRequest
import com.quarevio.app.data.login.model.LoginRequest
import com.quarevio.app.data.login.model.TwoStepCodeRequest
import com.quarevio.app.data.login.model.TwoStepValidateCodeRequest
import com.quarevio.app.data.login.model.ValidateCodeRequest
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.domain.login.model.CodeResponse
import com.quarevio.app.domain.login.model.LoginModel
import com.quarevio.app.domain.login.model.TwoStepCodeResponse
import com.quarevio.app.domain.login.model.TwoStepValidateCodeResponse
import com.quarevio.app.domain.login.model.ValidateCodeResponse

interface LoginRepository {
    suspend fun requestCode(codeRequest: CodeRequest): DataResult<CodeResponse?>
    suspend fun validateCode(validateCodeRequest: ValidateCodeRequest): DataResult<ValidateCodeResponse?>
    suspend fun twoStepRequestCode(twoStepCodeRequest: TwoStepCodeRequest): DataResult<TwoStepCodeResponse?>
    suspend fun twoStepValidateCode(twoStepvalidateCodeRequest: TwoStepValidateCodeRequest): DataResult<TwoStepValidateCodeResponse?>
    /**
     * This is the only call whose payload type is non-null; the other five may yield a null
     * payload that callers must check.
     */
    suspend fun fetchLogin(loginRequest: LoginRequest): DataResult<LoginModel>
    suspend fun fetchAreaCodes(): DataResult<List<AreaCode>?>
}
