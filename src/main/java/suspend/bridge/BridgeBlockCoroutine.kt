/*
 * Runs a callback-style suspend block, handing it two callbacks that both complete the same
 * waiting continuation.
 */
package suspend.bridge

import kotlinx.coroutines.CancellableContinuation

internal suspend fun BridgeBlockCoroutine(
    block: suspend ((Any?) -> Unit, (Throwable?) -> Unit) -> Unit,
    continuation: CancellableContinuation<Any?>
) {
    block(
        ResumeCallback(continuation),
        FailCallback(continuation)
    )
}
