/*
 * Holds a 3DS outcome as a typed value or error message.
 */
package mx.com.quavito.sdk_3ds.domain.model

sealed class Sdk3dsResult<T> {
    data class Success<T>(val value: T): Sdk3dsResult<T>()
    data class Error<T>(val message: String): Sdk3dsResult<T>()
}
