/*
 * Gives Java callers the fingerprint service's suspending session-id generation as a
 * CompletableFuture, which runs in the scope passed to the constructor.
 */
package mx.com.quavito.sdk_fingerprint

import app.fingerprint.FingerprintService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.future
import mx.com.quavito.sdk_fingerprint.domain.model.SdkFingerprintResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools
import java.util.concurrent.CompletableFuture

/**
 * Implementa [KoinComponent] para poder usar las inyección de dependencias
 * Implementa [SdkFingerprint] implementación las dependencias funcionales.
 * */
class SdkFingerprintImpl internal constructor(private val scope: CoroutineScope) : KoinComponent, SdkFingerprint {

    /**
     * This is resolved from Koin on first access, so Koin must be started before getTmxFingerprint
     * is called.
     */
    val fingerprintService: FingerprintService by inject(mode = KoinPlatformTools.defaultLazyMode())

    override fun getTmxFingerprint(): CompletableFuture<SdkFingerprintResult<String>> {
        // The future is a child of scope, so cancelling that scope also cancels any future still
        // pending.
        return scope.future { fingerprintService.generateSessionIdTmxFingerprint() }
    }
}
