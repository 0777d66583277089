package com.quarevio.app.core.network.api

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.ui.extension.isJson
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import unnamed.ApiErrorType
import unnamed.ApiException
import unnamed.ErrorMessage
import java.net.SocketTimeoutException

class ResponseHandler(val moshi: Moshi) {

    fun <T> handleSuccess(data: T): DataResult<T> {
        return DataResult.Success(data)
    }

    /**
     * A 404 or an empty body both become Success with null data, although the repositories declare
     * DataResult<T>: their callers check the data for null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> handleException(e: Throwable): DataResult<T> {
        return when (e) {
            is HttpException -> parseHttpException(e)
            is SocketTimeoutException -> DataResult.Error(
                ApiException(
                    errorType = ApiErrorType.SOCKET_TIME_OUT
                )
            )
            else -> {
                // An empty body ends in "End of input"; treat it as success without data
                if (e.message == "End of input") {
                    DataResult.Success(data = null)
                } else {
                    // Any other throwable, including a parse failure with another message, becomes
                    // GENERIC_IO_ERROR.
                    DataResult.Error(
                        ApiException(
                            errorType = ApiErrorType.GENERIC_IO_ERROR
                        )
                    )
                }
            }
        } as DataResult<T>
    }

    private fun <T> parseHttpException(httpException: HttpException): DataResult<T?> {
        return when (httpException.code()) {
            401 -> {
                // OkHttp's string() consumes the error body, so it can be read only once.
                val errorMessage = httpException.response()?.errorBody()?.string()
                    ?.takeIf { it.isJson() }?.toErrorMessage(moshi)
                // Only the message field is kept on a 401. A missing or unparsable body gives an
                // empty message.
                val message = errorMessage?.message ?: ""
                DataResult.Error(
                    ApiException(
                        errorMessage = message,
                        errorType = ApiErrorType.AUTHORIZATION_ERROR
                    )
                )
            }
            // Here call onSuccess with null value
            404 -> DataResult.Success(data = null)
            // A 500 takes the HTTP status message, not the body.
            500 -> DataResult.Error(
                ApiException(
                    errorMessage = httpException.message(),
                    errorType = ApiErrorType.HTTP_INTERNAL_ERROR
                )
            )
            else -> {
                /**
                 * The fun isJson is added to check if the returned string from the api is a JSON or
                 * a String. Only a JSON body is parsed.
                 */
                val response = httpException.response()?.errorBody()?.string()
                val isJson = response.isJson()
                // A non-JSON body yields an ErrorMessage with empty fields, so the raw text is
                // dropped. A JSON null yields null, and the defaults below apply.
                val errorMessage = if (isJson) {
                    response?.toErrorMessage(moshi)
                } else {
                    ErrorMessage(imageUrl = "", message = "", success = false, title = "")
                }
                val message = errorMessage?.message ?: ""
                val imageUrl = errorMessage?.imageUrl ?: ""
                val title = errorMessage?.title ?: ""
                val success = errorMessage?.success ?: false
                // No errorType is passed here, unlike the other branches.
                DataResult.Error(
                    ApiException(
                        imageUrl = imageUrl,
                        errorMessage = message,
                        titleMessage = title,
                        successRes = success
                    )
                )
            }
        }
    }
}
