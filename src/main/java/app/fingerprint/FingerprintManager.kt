package app.fingerprint

import android.content.Context
import com.dalsalio.TrustDefender.TrustDefender
import kotlinx.coroutines.suspendCancellableCoroutine
import mx.com.quavito.sdk_fingerprint.domain.model.SdkFingerprintResult
import kotlin.coroutines.resume

/**
 * Wraps the ThreatMetrix profiling: initTrustDefender once, then one profile request per session id.
 */
class FingerprintManager(private val context: Context, private val debug: Boolean) : FingerprintService {

    fun initTrustDefender() {
        TrustDefender.getInstance().init(context, if (debug) ORG_ID_TEST else ORG_ID, null)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun generateSessionIdTmxFingerprint(): SdkFingerprintResult<String> =
        suspendCancellableCoroutine { continuation ->
            TrustDefender.getInstance().doProfileRequest { result ->
                val sessionId = result.sessionID
                continuation.resume(
                    if (sessionId.isNullOrEmpty()) SdkFingerprintResult.Error("No se obtuvo el fingerprint: ${result.status}")
                    else SdkFingerprintResult.Success(sessionId) as SdkFingerprintResult<String>
                )
            }
        }

    companion object {
        private const val ORG_ID = "YOUR_TMX_ORG_ID"
        private const val ORG_ID_TEST = "YOUR_TMX_ORG_ID_TEST"
    }
}
