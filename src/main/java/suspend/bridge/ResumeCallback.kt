/*
 * Completes the waiting continuation with a value; if resuming throws, the continuation is failed
 * with that exception instead.
 */
package suspend.bridge

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class ResumeCallback(
    private val continuation: CancellableContinuation<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        continuation.runCatching {
            // Skipped once the continuation is completed or cancelled.
            if (this.isActive) this.resume(p1)
        }.onFailure {
            if (continuation.isActive) continuation.resumeWithException(it)
        }
    }

}
