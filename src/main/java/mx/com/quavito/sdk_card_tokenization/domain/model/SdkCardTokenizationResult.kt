/*
 * Holds a tokenization outcome as a typed value or error message.
 */
package mx.com.quavito.sdk_card_tokenization.domain.model

sealed class SdkCardTokenizationResult<T> {
    data class Success<T>(val value: T): SdkCardTokenizationResult<T>()
    data class Error<T>(val message: String): SdkCardTokenizationResult<T>()
}
