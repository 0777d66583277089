/*
 * Wraps a result as loading, success with data, or error with message.
 */
package com.quarevio.app.core.network.api

sealed class Resource<T> {
    class Loading<T> : Resource<T>()
    class Success<T>(val data: T) : Resource<T>()
    class Error<T>(val message: String, val data: T? = null) : Resource<T>()
}
