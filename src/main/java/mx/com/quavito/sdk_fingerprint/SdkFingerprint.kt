package mx.com.quavito.sdk_fingerprint

import mx.com.quavito.sdk_fingerprint.domain.model.SdkFingerprintResult
import java.util.concurrent.CompletableFuture

/**
 * @property    [getTmxFingerprint] devuelve el resultado del TMX Fingerprint.
 * */
interface SdkFingerprint {

    /**
     * Devuelve [CompletableFuture] con el resultado del TMX Fingerprint.
     * @return CompletableFuture<SdkFingerprintResult<String>>.
     * */
    fun getTmxFingerprint(): CompletableFuture<SdkFingerprintResult<String>>
}
