/*
 * Lets callers run fingerprint collection as one suspending call and get back whatever
 * collectFingerprint yields, typed as Any?.
 */
package fingerprint

import mx.com.quavito.sdk_fingerprint.SdkFingerprintImpl

/**
 * Suspend wrapper of the call to:
 * `SdkFingerprintImpl.fingerprintService.collectFingerprint()`.
 */
class FingerprintServiceCall(
    private val fingerprintImpl: SdkFingerprintImpl,
) {
    suspend operator fun invoke(): Any? {
        return fingerprintImpl.fingerprintService.collectFingerprint()
    }
}
