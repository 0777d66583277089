/*
 * Domain-side contract for three password-recovery operations. Each takes a request DTO from the
 * data layer and returns a Flow of Resource-wrapped domain models, which callers collect to see
 * the outcome.
 */
package com.quarevio.app.domain.forgot_password

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.forgot_password.model.ChangePasswordRequestDTO
import com.quarevio.app.data.forgot_password.model.RecoveryPasswordCodeRequestDTO
import com.quarevio.app.data.forgot_password.model.ValidateAuthCodeRequestDTO
import com.quarevio.app.domain.forgot_password.models.ChangePassword
import com.quarevio.app.domain.forgot_password.models.RecoveryPasswordCode
import com.quarevio.app.domain.forgot_password.models.ValidateAuthCode

import kotlinx.coroutines.flow.Flow

interface ForgotPasswordRepository  {

    /**
     * The RecoveryPasswordCode this emits carries a requestChangePassId, a field that
     * ChangePassword also holds.
     */
    fun requesteRecoveryPasswordCode(recoveryPasswordCodeRequestDTO: RecoveryPasswordCodeRequestDTO) : Flow<Resource<RecoveryPasswordCode>>

    fun validateAuthCode(validateAuthCodeRequestDTO: ValidateAuthCodeRequestDTO) : Flow<Resource<ValidateAuthCode>>

    fun changePassword(changePasswordRequestDTO: ChangePasswordRequestDTO) : Flow<Resource<ChangePassword>>

}
