/*
 * Fails the waiting continuation with the given error, but only while that continuation is still
 * active.
 */
package suspend.scope

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class FailCallback(
    private val continuation: CancellableContinuation<Any?>
) : Function1<Throwable?, Unit> {

    override fun invoke(p1: Throwable?) {
        // A null error does nothing.
        if (continuation.isActive) p1?.let { continuation.resumeWithException(it) }
    }

}
