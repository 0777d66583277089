package mx.com.quavito.sdk_fingerprint.domain.model

/**
 * Success extends the nullable form, so its value may be null even on success.
 */
sealed class SdkFingerprintResult<out T> {

    /**
     * @param       [value] es el valor de tipo **T** que retornará la función.
     *              En caso de la función [FingerprintService.generateSessionIdTmxFingerprint]
     *              regresará un valor de tipo String.
     * */
    data class Success<out T>(val value: T?) : SdkFingerprintResult<T?>()

    /**
     * @param       [message] es el valor String que contendrá algún mensaje de error.
     * */
    data class Error<out T>(val message: String) : SdkFingerprintResult<T>()
}
