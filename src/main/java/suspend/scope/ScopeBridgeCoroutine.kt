/*
 * Suspends the caller until the block reports a value or an error through its callbacks.
 */
package suspend.scope

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CoroutineScope.ScopeBridgeCoroutine(
    block: suspend ((Any?) -> Unit, (Throwable?) -> Unit) -> Unit
): Any? {
    return suspendCancellableCoroutine<Any?> { continuation: CancellableContinuation<Any?> ->
        launch { BlockBridgeCoroutine(block, continuation) }
    }
}
