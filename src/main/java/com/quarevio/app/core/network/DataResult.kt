/*
 * Sealed result type that holds either decoded data or an ApiException. Its helpers read the data
 * or map it, and errors pass through unchanged.
 */
package com.quarevio.app.core.network

import com.quarevio.app.core.network.DataResult.Error
import com.quarevio.app.core.network.DataResult.Success

import unnamed.ApiErrorType
import unnamed.ApiException

sealed class DataResult<out R> {

    data class Success<out T>(val data: T) : DataResult<T>()
    data class Error(val exception: ApiException) : DataResult<Nothing>() {
        fun isApiError(): Boolean {
            return exception.errorType == ApiErrorType.API_ERROR
        }
    }

    fun data(): R? = (this as? Success<R>)?.data

    // transform is only applied to non-null data
    inline fun <T> mapData(transform: (R) -> T): DataResult<T?> {
        // Error extends DataResult<Nothing>, which is a subtype of every DataResult<T?>, so it can
        // be returned as is without rebuilding.
        return when (this) {
            is Success -> Success(data?.let { transform(it) })
            is Error -> this
        }
    }
}
