/*
 * Suspends the caller until the block reports a value or an error through its callbacks.
 */
package suspend.bridge

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CoroutineScope.SuspendBridgeCoroutine(
    block: suspend ((Any?) -> Unit, (Throwable?) -> Unit) -> Unit
): Any? {
    return suspendCancellableCoroutine<Any?> { continuation: CancellableContinuation<Any?> ->
        launch { BridgeBlockCoroutine(block, continuation) }
    }
}
