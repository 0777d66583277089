package app.fingerprint

import mx.com.quavito.sdk_fingerprint.domain.model.SdkFingerprintResult

/**
 * The ThreatMetrix session id of this device, as SdkFingerprintImpl asks for it.
 */
interface FingerprintService {
    suspend fun generateSessionIdTmxFingerprint(): SdkFingerprintResult<String>
    suspend fun collectFingerprint(): SdkFingerprintResult<String> = generateSessionIdTmxFingerprint()
}
