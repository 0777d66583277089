package com.quarevio.app.data.forgot_password

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.forgot_password.model.ChangePasswordRequestDTO
import com.quarevio.app.data.forgot_password.model.toDomain
import com.quarevio.app.data.forgot_password.model.RecoveryPasswordCodeRequestDTO
import com.quarevio.app.data.forgot_password.model.ValidateAuthCodeRequestDTO
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository
import com.quarevio.app.domain.forgot_password.models.ChangePassword
import com.quarevio.app.domain.forgot_password.models.RecoveryPasswordCode
import com.quarevio.app.domain.forgot_password.models.ValidateAuthCode

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

/**
 * The class keeps only the injected API client, so calls share no state.
 */
class ForgotPasswordRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi
): ForgotPasswordRepository {

    override fun requesteRecoveryPasswordCode(recoveryPasswordCodeRequestDTO: RecoveryPasswordCodeRequestDTO): Flow<Resource<RecoveryPasswordCode>> = flow {

        // Loading is emitted before the request, so collectors see it even when the call then
        // fails.
        emit(Resource.Loading())

        try {
            val result = quarevioApi.recoveryPasswordCode(recoveryPasswordCodeRequestDTO)
            if (result.isSuccess){
                // The isSuccess check above means getOrThrow cannot throw here.
                emit(Resource.Success(result.getOrThrow().toDomain()))
            } else {
                // A missing exception or a null message yields an empty error string.
                emit(Resource.Error(result.exceptionOrNull()?.message ?: ""))
            }
        } catch (e: HttpException){
            // Retrofit throws this for non-2xx responses; other exception types are not caught and
            // reach the collector.
            emit(Resource.Error("Opps, something went wrong"))
        } catch (e: IOException){
            // IOException covers transport failures such as no connectivity or timeouts.
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }

    }

    /**
     * Follows the same Loading, Success or Error sequence, but reads localizedMessage on failure.
     */
    override fun validateAuthCode(validateAuthCodeRequestDTO: ValidateAuthCodeRequestDTO): Flow<Resource<ValidateAuthCode>> = flow {

        emit(Resource.Loading())

        try {
            val result = quarevioApi.validateCodeRecoveryPassword(validateAuthCodeRequestDTO)
            if (result.isSuccess){
                emit(Resource.Success(result.getOrThrow().toDomain()))
            } else {
                emit(Resource.Error(result.exceptionOrNull()?.localizedMessage ?: ""))
            }
        } catch (e: HttpException){
            emit(Resource.Error("Opps, something went wrong"))
        } catch (e: IOException){
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }

    }

    /**
     * Same sequence again, for the change-password endpoint.
     */
    override fun changePassword(changePasswordRequestDTO: ChangePasswordRequestDTO): Flow<Resource<ChangePassword>> = flow {
        
        emit(Resource.Loading())

        try {
            val result = quarevioApi.changePassword(changePasswordRequestDTO)
            if (result.isSuccess){
                emit(Resource.Success(result.getOrThrow().toDomain()))
            } else {
                emit(Resource.Error(result.exceptionOrNull()?.localizedMessage ?: ""))
            }
        } catch (e: HttpException){
            emit(Resource.Error("Opps, something went wrong"))
        } catch (e: IOException){
            emit(Resource.Error("Could't reach server, check your internet connection"))
        }
        
    }
}
